/*
 * Serializes Unit as an empty structure: both directions open a structure with the descriptor and
 * close it at once. The descriptor comes from y0 kind 0 and is built on first use.
 */
package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Unit has only one value, so its serialization doesn't require writing anything.
 */
class z0 : KSerializer<Unit> {

    /**
     * PUBLICATION mode may run the initializer on several threads at once, but every caller sees
     * the first stored value.
     */
    @JvmField
    val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, y0(this, 0))
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun deserialize(decoder: Decoder): Unit = decoder.a(descriptor).run {
        var index: Int
        // The structure has no elements, so the decoder must report -1 straight away; any other
        // index means the input holds a field.
        index = n(descriptor)
        if (index != -1) {
            throw kotlinx.serialization.g("Unexpected index $index")
        }
        // Ends the structure only after the index check passes.
        b(descriptor)
    }

    override fun serialize(encoder: Encoder, value: Unit): Unit = encoder.a(descriptor).run {
        b(descriptor)
    }
}
