/*
 * Growable LongArray builder with the same growth and trimming as z, returning the filled values
 * as a ULongArray.
 */
package kotlinx.serialization.internal

class z1 : f1() {
    lateinit var buffer: LongArray
    var size: Int = 0

    override fun d() = size

    override fun b(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun a(): Any {
        // The trimmed copy is wrapped, so the result does not share storage with buffer.
        return buffer.copyOf(size).asULongArray()
    }
}
