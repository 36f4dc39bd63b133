/*
 * Tracks retry attempts and a growing delay: a() counts one attempt and doubles the stored delay
 * b, and b() compares the count with the limit held by the options object h. The first constructor
 * seeds b from the options. The URL constructor sets count, c and delay directly, but b() needs c
 * to be an h.
 */
package androidx.media3.exoplayer.image

import androidx.media3.exoplayer.upstream.h
import com.facebook.appevents.codeless.i
import java.net.URL
import kotlin.ranges.j
import kotlin.reflect.l0

class f {
    @JvmField
    var a_4 = 0
    @JvmField
    var c: Any? = null
    @JvmField
    var b: Long = 0

    constructor(retryManagerOptions: h) {
        c = retryManagerOptions
        b = retryManagerOptions.b
    }

    constructor(a_4: Int, c: URL?, b: Long) {
        this.a_4 = a_4
        this.c = c
        this.b = b
    }

    constructor()

    // Counts an attempt and doubles the stored delay, saturating to the infinite values on overflow.
    fun a() {
        a_4++
        var delay = this.b
        val negativeInfinite = kotlin.time.a.f
        val infinite = kotlin.time.a.e
        // When kotlin.time.a.f is true for the stored value, b is written back unchanged.
        if (!kotlin.time.a.f(delay)) {
            val value = delay shr 1
            val factor = 2L
            val product = value * factor
            // The low bit picks the path. For example, raw 2000 gives value 1000, which lies in
            // int range, so l0.s(2000) is used.
            if ((1 and delay.toInt()) == 0) {
                if (-2147483647L <= value && value < 2147483648L) {
                    delay = l0.s(product)
                } else if (product / factor == value) {
                    delay = if (-4611686018426999999L <= product && product < 4611686018427000000L) l0.s(product) else l0.q(product / 1000000)
                } else {
                    // When doubling overflows, the value is split into whole millions and a
                    // remainder, each part is doubled, and the two are recombined.
                    val nanosPerMilli = 1000000L
                    val millis = value / nanosPerMilli
                    val scaledMillis = millis * factor
                    val total = (value - millis * nanosPerMilli) * factor / nanosPerMilli + scaledMillis
                    if (scaledMillis / factor == millis && (total xor scaledMillis) >= 0L) {
                        delay = l0.q(i.f0(total, j(-4611686018427387903L, 4611686018427387903L)))
                    } else {
                        val signum = java.lang.Long.signum(value)
                        // Integer.signum(2) is 1, so a non-positive value saturates to
                        // negativeInfinite and a positive one to infinite.
                        delay = if (Integer.signum(2) * signum <= 0) negativeInfinite else infinite
                    }
                }
            } else if (product / factor == value) {
                delay = l0.q(i.f0(product, j(-4611686018427387903L, 4611686018427387903L)))
            } else {
                val signum = java.lang.Long.signum(value)
                delay = if (Integer.signum(2) * signum <= 0) negativeInfinite else infinite
            }
        }
        this.b = delay
    }

    fun b(): Boolean {
        // This holds while attempts made, counted by a(), have not exceeded h.a.
        return a_4 <= (c as h).a
    }
}
