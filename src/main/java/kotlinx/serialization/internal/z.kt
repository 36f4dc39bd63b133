/*
 * Growable FloatArray builder: b at least doubles storage when it is too small, d reports the
 * filled count and a returns a copy trimmed to size.
 */
package kotlinx.serialization.internal

class z : f1() {
    lateinit var buffer: FloatArray
    var size: Int = 0

    override fun d() = size

    override fun b(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun a(): Any = buffer.copyOf(size)
}
