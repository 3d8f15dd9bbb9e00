/*
 * An immutable, serializable holder for two values that prints as "(first, second)".
 */
package app.util3

import java.io.Serializable

public data class Pair<out A, out B>(
    val first: A,
    val second: B
    ) : Serializable {
    override fun toString(): String = "($first, $second)"
}
