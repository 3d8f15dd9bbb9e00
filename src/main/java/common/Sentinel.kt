/*
 * A single shared placeholder object; test a value against it with ===.
 */
package common

/**
 * Marks a value that is not set yet; compared by identity only.
 */
object Sentinel {
    @JvmField
    val UNINITIALIZED_VALUE = Any()
}
