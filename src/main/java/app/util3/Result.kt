/*
 * Wraps a Throwable in Failure, whose equality and hash follow the exception. The static helper
 * gives back that exception for a Failure and null for any other object, including null.
 */
package app.util3

import java.io.Serializable

class Result<out T> : Serializable {
    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Result.Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @JvmStatic
        fun exceptionOrNull(obj: Any?): Throwable? =
            when (obj)  {
                is Result.Failure -> obj.exception
                else -> null
            }
    }
}
