/*
 * Runs a block and returns its value, or null if it throws an Exception.
 */
package unnamed

/**
 * Runs a block and gives null in place of its exception.
 */
object SafeCall {
    /**
     * Being inline, the block may return from the calling function. Only Exception is caught, so
     * Errors still propagate, and a block that returns null looks the same as a failure.
     */
    inline fun <T> tryOrNull(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
