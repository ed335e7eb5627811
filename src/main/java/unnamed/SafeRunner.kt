/*
 * Runs a block and returns its value, or null if it throws an Exception.
 */
package unnamed

/**
 * Runs a block and gives its result, or null when it throws (input that does not parse, say).
 */
object SafeRunner {
    @JvmStatic
    fun <T> run(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
