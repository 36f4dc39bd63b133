/*
 * Gathers unrelated static helpers in the companion of an abstract class whose only abstract
 * member is l. They build coroutine channels from a capacity and overflow policy, compose pager
 * content with defaults, read and write small text files, wait on a lifecycle, assemble an
 * app-indexing request, and handle fonts, displays, audio, composition diagnostics and
 * little-endian integers. Two companion fields hold shared mutable state: a caches the
 * AudioManager for k, and b records whether q may still try its call below API 29. n and r are
 * inverses over four bytes, so writing a value with r and reading it back with n yields its low 32
 * bits.
 */
package androidx.media3.common.audio

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Display
import android.view.ViewGroup
import com.facebook.AccessToken
import com.google.android.libraries.places.internal.xa0
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

abstract class b {

    companion object {
        /**
         * Cached AudioManager returned by k; on k's off-main-looper path it must be non-null once
         * conditionVariable.a() returns, because k dereferences it with !!.
         */
        @JvmField
        var a: AudioManager? = null

        /**
         * Starts true and is cleared only by q after a NoSuchMethodError, so later pre-29 calls
         * skip the attempt; access is not synchronized.
         */
        @JvmField
        var b: Boolean = true

        /**
         * Chooses a channel from the capacity: -1 requires SUSPEND and yields o(1, DROP_OLDEST);
         * Int.MAX_VALUE yields e(Int.MAX_VALUE) whatever the policy; 0 and -2 use e (with 0 or
         * h.b) under SUSPEND and otherwise o with one slot; any other value goes to e or o with
         * that capacity. For example a(0, DROP_OLDEST) returns o(1, DROP_OLDEST).
         */
        @JvmStatic
        fun a(
            capacity: Int = 0,
            onBufferOverflow: kotlinx.coroutines.channels.a = kotlinx.coroutines.channels.a.SUSPEND,
        ): kotlinx.coroutines.channels.e {
            return when (capacity) {
                -1 -> {
                    // Any other policy throws IllegalArgumentException with the message below
                    // before a channel is built.
                    require(onBufferOverflow == kotlinx.coroutines.channels.a.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    kotlinx.coroutines.channels.o(1, kotlinx.coroutines.channels.a.DROP_OLDEST)
                }
                Int.MAX_VALUE -> kotlinx.coroutines.channels.e(Int.MAX_VALUE)
                0 ->
                    if (onBufferOverflow === kotlinx.coroutines.channels.a.SUSPEND) kotlinx.coroutines.channels.e(0)
                    else kotlinx.coroutines.channels.o(1, onBufferOverflow)
                -2 ->
                    if (onBufferOverflow === kotlinx.coroutines.channels.a.SUSPEND) {
                        kotlinx.coroutines.channels.e(kotlinx.coroutines.channels.h.b)
                    } else {
                        kotlinx.coroutines.channels.o(1, onBufferOverflow)
                    }
                else ->
                    if (onBufferOverflow === kotlinx.coroutines.channels.a.SUSPEND) kotlinx.coroutines.channels.e(capacity)
                    else kotlinx.coroutines.channels.o(capacity, onBufferOverflow)
            }
        }

        // Unless the call is skipped, only state, modifier, verticalAlignment and pageContent come
        // from the caller; the other values are replaced by the pager defaults.
        @JvmStatic
        fun b(
            state: androidx.compose.foundation.pager.d,
            modifier: androidx.compose.ui.s,
            contentPadding: androidx.compose.foundation.layout.y1,
            pageSize: androidx.compose.foundation.pager.i,
            pageSpacing: Float,
            verticalAlignment: androidx.compose.ui.j,
            flingBehavior: androidx.compose.foundation.gestures.snapping.g,
            userScrollEnabled: Boolean,
            pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.a,
            snapPosition: androidx.compose.foundation.gestures.snapping.n,
            overscrollEffect: androidx.compose.foundation.k,
            pageContent: androidx.compose.runtime.internal.c,
            composer: androidx.compose.runtime.p,
            changed: Int,
        ) {
            // The cast throws ClassCastException when the composer is not a u.
            val composerImpl = composer as androidx.compose.runtime.u
            composerImpl.e0(-1372972868)
            // dirty combines the caller's changed flags, either 4 or 2 depending on f(state), and
            // a fixed set of bits; the branch tests below read their masks from it.
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or 0x36436d80
            // spacing and scrollEnabled start from the caller and are overwritten only in the
            // defaults branch.
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            // Each of these six is assigned exactly once on every path, from the caller's
            // arguments or from defaults, and all of them are passed to pager.m at the end.
            val padding: androidx.compose.foundation.layout.y1
            val size: androidx.compose.foundation.pager.i
            val fling: androidx.compose.foundation.gestures.snapping.g
            val nestedScrollConnection: androidx.compose.ui.input.nestedscroll.a
            val position: androidx.compose.foundation.gestures.snapping.n
            val overscroll: androidx.compose.foundation.k
            // When this condition is false nothing is composed here and the caller's values are
            // kept, so the pager.m built at the end receives them unchanged.
            if (composerImpl.T(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composerImpl.Y()
                val callDirty: Int
                // Bit 1 of changed together with C() returning false selects the caller's
                // arguments; every other case rebuilds all the defaults, even for values the
                // caller passed.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    // Both branches apply the same mask to dirty, so the flags passed to
                    // _COROUTINE.a.b do not depend on which branch ran.
                    callDirty = dirty and 0xfe3fffff.toInt()
                    padding = contentPadding
                    size = pageSize
                    fling = flingBehavior
                    nestedScrollConnection = pageNestedScrollConnection
                    position = snapPosition
                    overscroll = overscrollEffect
                } else {
                    val zero = 0f
                    // The default padding has all four values set to zero, and spacing becomes 0f.
                    val defaultPadding = androidx.compose.foundation.layout.a2(zero, zero, zero, zero)
                    spacing = 0f
                    val flingDirty = (dirty and 0xe) or 0x30000
                    val snapDistance = androidx.compose.foundation.pager.y()
                    val decayAnimationSpec = androidx.compose.animation.v1.a(composerImpl)
                    val snapAnimationSpec = androidx.compose.animation.core.d.q(0f, 400f, 1f, 1)
                    val density = composerImpl.j(androidx.compose.ui.platform.h1.h) as androidx.compose.ui.unit.c
                    val layoutDirection = composerImpl.j(androidx.compose.ui.platform.h1.n) as androidx.compose.ui.unit.m
                    // Because or, unlike ||, does not short-circuit, f runs on all five trailing
                    // inputs on every pass; the result, together with the o.a check, decides
                    // whether a new g is built and handed to n0 or the value from Q() is reused.
                    val flingInvalid =
                        (((flingDirty and 0xe) xor 6) > 4 && composerImpl.f(state) || (flingDirty and 6) == 4) or
                            composerImpl.f(decayAnimationSpec) or
                            composerImpl.f(snapAnimationSpec) or
                            composerImpl.f(snapDistance) or
                            composerImpl.f(density) or
                            composerImpl.f(layoutDirection)
                    var rememberedFling = composerImpl.Q()
                    val empty = androidx.compose.runtime.o.a
                    // A new fling combines a page calculation built from 4, state and
                    // layoutDirection, a provider over state and snapDistance, and both animation
                    // specs; it is used directly, while the other path casts what Q() returned.
                    if (flingInvalid || rememberedFling === empty) {
                        val pageCalculation = androidx.compose.animation.h0(4, state, layoutDirection)
                        val layoutInfoProvider =
                            androidx.work.impl.model.u(state, pageCalculation, snapDistance)
                        val createdFling = androidx.compose.foundation.gestures.snapping.g(
                            layoutInfoProvider,
                            decayAnimationSpec,
                            snapAnimationSpec,
                        )
                        composerImpl.n0(createdFling)
                        rememberedFling = createdFling
                    }
                    // The cast throws if Q() returned an object of another type.
                    fling = rememberedFling as androidx.compose.foundation.gestures.snapping.g
                    callDirty = 0xfe3fffff.toInt() and dirty
                    val orientation = androidx.compose.foundation.gestures.m1.Horizontal
                    val nestedDirty = (dirty and 0xe) or 0x1b0
                    // Same scheme as the fling: a new pager.a for state and Horizontal is built
                    // only when the state test passes or Q() returned o.a, and here || and && do
                    // short-circuit.
                    val nestedInvalid =
                        ((nestedDirty and 0xe) xor 6) > 4 && composerImpl.f(state) || (nestedDirty and 6) == 4
                    var rememberedConnection = composerImpl.Q()
                    if (nestedInvalid || rememberedConnection === empty) {
                        rememberedConnection = androidx.compose.foundation.pager.a(state, orientation)
                        composerImpl.n0(rememberedConnection)
                    }
                    val connection = rememberedConnection as androidx.compose.foundation.pager.a
                    val startPosition = androidx.compose.foundation.gestures.snapping.m.c
                    // The defaults branch forces scrollEnabled to true and takes size, position
                    // and overscroll from fixed values or from w1.a.
                    overscroll = androidx.compose.foundation.w1.a(composerImpl)
                    size = androidx.compose.foundation.pager.i.a
                    nestedScrollConnection = connection
                    scrollEnabled = true
                    position = startPosition
                    padding = defaultPadding
                }
                composerImpl.q()
                // Shifting callDirty left by 3 and masking with 0x70 keeps only its bits 1 to 3,
                // moved to bits 4 to 6, before the fixed bits are ORed in; the orientation passed
                // is always m1.Horizontal.
                _COROUTINE.a.b(
                    modifier,
                    state,
                    padding,
                    androidx.compose.foundation.gestures.m1.Horizontal,
                    fling,
                    scrollEnabled,
                    overscroll,
                    spacing,
                    size,
                    nestedScrollConnection,
                    verticalAlignment,
                    position,
                    pageContent,
                    composerImpl,
                    ((callDirty shl 3) and 0x70) or 0x36186d86,
                    1797510,
                )
            } else {
                composerImpl.W()
                padding = contentPadding
                size = pageSize
                fling = flingBehavior
                nestedScrollConnection = pageNestedScrollConnection
                position = snapPosition
                overscroll = overscrollEffect
            }
            // When t() returns null no pager.m is stored; otherwise scope.d gets one built from
            // the resolved values and the caller's original changed flags, not dirty.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = androidx.compose.foundation.pager.m(
                    state,
                    modifier,
                    padding,
                    size,
                    spacing,
                    verticalAlignment,
                    fling,
                    scrollEnabled,
                    nestedScrollConnection,
                    position,
                    overscroll,
                    pageContent,
                    changed,
                )
            }
        }

        /**
         * Returns null when the file is missing or reading throws IOException; otherwise lines are
         * joined without a separator, so a file holding the lines "a" and "b" yields "ab", and an
         * empty file yields an empty string.
         */
        @JvmStatic
        fun c(file: File): String? {
            return try {
                file
                    .takeIf { it.exists() }
                    ?.let { f -> f.bufferedReader().use { it.readLines().joinToString("") } }
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Replaces any existing content, since FileOutputStream opens without append, and writes
         * the text's UTF-8 bytes; an IOException is swallowed, so callers get no sign of failure.
         */
        @JvmStatic
        fun d(file: File, text: String) {
            try {
                FileOutputStream(file).use { stream -> stream.write(text.toByteArray()) }
            } catch (e: IOException) {}
        }

        // Suspends until the lifecycle has reached at least the started state.
        @JvmStatic
        suspend fun e(lifecycle: androidx.lifecycle.s) {
            // Returns without suspending when b() is already at least STARTED, so no observer is
            // created.
            if (lifecycle.b().isAtLeast(androidx.lifecycle.r.STARTED)) return

            // observer stays null if the suspension block never ran; the finally passes it to d
            // whether the wait resumes, is cancelled or throws, so every observer given to a is
            // later given to d.
            var observer: androidx.lifecycle.y? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = coil.util.b(continuation, 0)
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                observer?.let { lifecycle.d(it) }
            }
        }

        @JvmStatic
        fun f(
            tree: String,
            accessToken: AccessToken?,
            appId: String,
        ): com.facebook.s {
            // The endpoint is formatted with Locale.US, so appId "123" gives "123/app_indexing".
            val endpoint: String = String.format(Locale.US, "%s/app_indexing", appId)
            val request: com.facebook.s =
                xa0.w(accessToken, endpoint, null, null)
            // Existing parameters are extended, or a new Bundle is used when d is null; the later
            // write back to request.d is what makes the new-Bundle case take effect.
            val parameters: Bundle = request.d ?: Bundle()
            parameters.putString("tree", tree)
            val context: Context = com.facebook.l.a()
            // A missing package yields an empty app_version instead of failing the whole request.
            val appVersion: String =
                try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
            parameters.putString("app_version", appVersion)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", com.facebook.appevents.codeless.d.a())
            request.d = parameters
            request.j(com.facebook.q(2))
            return request
        }

        /**
         * Orders nulls first: identical references, including two nulls, give 0, so g(null, 3) is
         * -1 and g(3, null) is 1; otherwise compareTo decides.
         */
        @JvmStatic
        fun <T : Comparable<T>> g(a: T?, b: T?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        @JvmStatic
        fun h(context: Context): androidx.compose.ui.text.font.j {
            val fontLoader = com.kount.api.analytics.e(context)
            // Below API 31 the weight adjustment is 0; from 31 on it comes from v.a.a(context) and
            // goes into the typeface adapter that j pairs with the font loader.
            val weightAdjustment =
                if (Build.VERSION.SDK_INT >= 31) androidx.compose.ui.text.font.v.a.a(context) else 0
            val typefaceAdapter = androidx.compose.ui.text.font.a(weightAdjustment)
            return androidx.compose.ui.text.font.j(fontLoader, typefaceAdapter)
        }

        @JvmStatic
        fun i(context: Context): Boolean {
            // A missing DisplayManager, no default display, isHdr false or null capabilities all
            // give false; true needs HDR_TYPE_DOLBY_VISION among the supported types.
            return (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)
                ?.getDisplay(Display.DEFAULT_DISPLAY)
                ?.takeIf { it.isHdr }
                ?.hdrCapabilities
                ?.supportedHdrTypes
                ?.any { it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION } ?: false
        }

        // Collects the entries whose marker is not ignored; a group marker (100) ends the
        // traversal when the entry after the next one is 1000.
        @JvmStatic
        fun j(composition: androidx.compose.runtime.tooling.a): ArrayList<androidx.compose.runtime.tooling.b> {
            // Entries with these markers are skipped before any other check, so they never reach
            // the result or the 100 test.
            val ignoredMarkers = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val entries = composition.a
            val entriesCount = entries.size
            val result = ArrayList<androidx.compose.runtime.tooling.b>()
            var index = 0
            while (index < entriesCount) {
                // The cast throws ClassCastException for any element of composition.a that is not
                // a tooling.b.
                val entry = entries[index] as androidx.compose.runtime.tooling.b
                index++
                if (entry.a in ignoredMarkers) {
                    continue
                }
                // index has already moved past the 100 entry, so checkIndex looks two places after
                // it: for markers 5, 100, 7, 1000 the 100 at position 1 checks position 3, finds
                // 1000 and returns only the 5 entry, never reaching 7.
                if (entry.a == 100) {
                    val checkIndex = index + 1
                    if (checkIndex < entriesCount &&
                        (entries[checkIndex] as androidx.compose.runtime.tooling.b).a == 1000
                    ) {
                        return result
                    }
                    // When the check fails or would run past the end, H0 is applied to result and
                    // the 100 entry itself is not added.
                    kotlin.collections.q.H0(result)
                } else {
                    result.add(entry)
                }
            }
            return result
        }

        @JvmStatic
        @Synchronized
        fun k(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) a = null

            val cached = a
            if (cached != null) return cached

            // From a thread whose looper is not the main one, a task receiving the application
            // context and a condition variable goes to the executor from util.a.q(), and a is read
            // after conditionVariable.a() returns; !! throws if a is still null then.
            val myLooper = Looper.myLooper()
            if (myLooper != null && myLooper != Looper.getMainLooper()) {
                val conditionVariable = androidx.media3.common.util.e()
                androidx.media3.common.util.a.q()
                    .execute(androidx.activity.r(5, applicationContext, conditionVariable))
                conditionVariable.a()
                return a!!
            }

            // On the main looper or a thread without a looper, the service is fetched directly and
            // stored in a.
            val systemService =
                applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            a = systemService
            return systemService
        }

        @JvmStatic
        fun m(): org.koin.core.a {
            // Throws IllegalStateException with the message below when context.a.b is null.
            return org.koin.core.context.a.b
                ?: throw IllegalStateException("KoinApplication has not been started")
        }

        // Reads an unsigned 32-bit little-endian value.
        @JvmStatic
        fun n(offset: Int, bytes: ByteArray): Long {
            // Each byte is masked with 0xFF before shifting so negative bytes don't sign-extend:
            // bytes 0x01, 0x00, 0x00, 0x80 give 0x80000001, i.e. 2147483649, not a negative
            // number. The infix calls evaluate left to right, so the final mask applies to the
            // combined value; offset through offset+3 must lie inside the array.
            return (bytes[offset].toLong() and 0xFF) or
                ((bytes[offset + 1].toLong() and 0xFF) shl 8) or
                ((bytes[offset + 2].toLong() and 0xFF) shl 16) or
                ((bytes[offset + 3].toLong() and 0xFF) shl 24) and 0xFFFFFFFFL
        }

        @JvmStatic
        fun o(
            name: String,
            handler: androidx.datastore.core.handlers.a? = null,
            produceMigrations: (Context) -> Any? = androidx.datastore.preferences.a.f,
        ): androidx.datastore.preferences.b {
            // Only name, handler and produceMigrations come from the caller; the fourth argument
            // is built on each call from scheduling.e.f and f0.e() through s.r and f0.c.
            return androidx.datastore.preferences.b(
                name,
                handler,
                produceMigrations,
                kotlinx.coroutines.f0.c(
                    androidx.work.impl.s.r(kotlinx.coroutines.scheduling.e.f, kotlinx.coroutines.f0.e())
                ),
            )
        }

        @JvmStatic
        fun p(
            resolver: androidx.compose.ui.text.font.j,
            fontFamily: androidx.compose.ui.text.font.i,
            fontWeight: androidx.compose.ui.text.font.u = androidx.compose.ui.text.font.u.k,
            fontStyle: Int = 0,
        ): androidx.compose.ui.text.font.f0 {
            // Defaults give fontWeight u.k and fontStyle 0; the fourth argument to resolver.b is
            // always 65535.
            return resolver.b(fontFamily, fontWeight, fontStyle, 65535)
        }

        @JvmStatic
        fun q(group: ViewGroup, isTransitionGroup: Boolean) {
            // From API 29 the call runs directly and a NoSuchMethodError would propagate; below 29
            // it is tried only while b is true, and the first NoSuchMethodError clears b so later
            // calls do nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                androidx.compose.ui.platform.coreshims.a.k(group, isTransitionGroup)
            } else if (b) {
                try {
                    androidx.compose.ui.platform.coreshims.a.k(group, isTransitionGroup)
                } catch (e: NoSuchMethodError) {
                    b = false
                }
            }
        }

        // Writes the low 32 bits little-endian.
        @JvmStatic
        fun Long.r(bytes: ByteArray, offset: Int) {
            // Shifting the signed Long does not change the output, because only the low four bytes
            // are written: 0x12345678 stores 0x78, 0x56, 0x34, 0x12 at offset through offset+3,
            // and bits above 32 are dropped.
            var v = this
            for (i in 0 until 4) {
                bytes[offset + i] = (v and 0xFF).toByte()
                v = v shr 8
            }
        }

        // Attaches a tooling exception describing the composition, unless one is already attached.
        @JvmStatic
        fun Throwable.s(composition: () -> androidx.compose.runtime.tooling.a?): Boolean {
            // Returns false at once, without invoking composition, if any suppressed exception is
            // already a tooling.f.
            val suppressedList = this.suppressedExceptions
            for (index in 0 until suppressedList.size) {
                if (suppressedList[index] is androidx.compose.runtime.tooling.f) {
                    return false
                }
            }

            var attached: Throwable? = null
            var hasGroups = false
            // If composition() or the f constructor throws, that Throwable is passed on instead;
            // the result is true only when composition returned a non-null value with a non-empty
            // a, even if building f then failed.
            try {
                val resolvedComposition = composition()
                if (resolvedComposition != null && resolvedComposition.a.isNotEmpty()) {
                    hasGroups = true
                }
                if (hasGroups) {
                    attached = androidx.compose.runtime.tooling.f(resolvedComposition!!)
                }
            } catch (e: Throwable) {
                attached = e
            }
            if (attached != null) {
                com.github.jasminb.jsonapi.models.errors.a.f(this, attached)
            }
            return hasGroups
        }
    }

    /**
     * The only abstract member; none of the companion helpers call it.
     */
    abstract fun l(
        shape: com.google.android.material.shape.t,
        borderSize: Float,
        elevation: Float,
    )
}
