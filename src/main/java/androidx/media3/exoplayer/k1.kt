/*
 * Adapts one object to many unrelated callback interfaces by pairing a kind code in d, chosen by
 * the constructor, with a delegate in e. Each method casts e to the type its role needs, such as
 * an HTTP response parser, a logger, a Glide factory or encoder, a Coil cache writer, or a PayPal
 * or Venmo result router. Some methods, such as c, y, g and v, also branch on d to choose between
 * roles. The constructor must store in e the type that the later calls expect, or those casts
 * throw ClassCastException when the method runs.
 */
package androidx.media3.exoplayer

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import coil.memory.MemoryCache
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.VenmoAccountNonce
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class k1 : androidx.core.view.accessibility.p, coil.memory.g, com.adobe.mobile.x0,
    com.braintreepayments.api.g0, com.braintreepayments.api.f0, com.braintreepayments.api.a1,
    com.bumptech.glide.util.pool.a, com.bumptech.glide.load.model.s, com.bumptech.glide.load.model.a,
    com.bumptech.glide.load.d, com.bumptech.glide.load.model.d0 {
    /** Selects which of the implemented callbacks this instance serves. */
    @JvmField
    val d: Int

    /**
     * Untyped delegate whose runtime type depends on the constructor used; nothing checks it until
     * a method casts it.
     */
    @JvmField
    var e: Any? = null

    constructor(workDatabase: WorkDatabase) {
        d = 8
        e = workDatabase
    }

    constructor(context: Context) {
        d = 25
        e = com.kount.api.analytics.e(context, 3)
    }

    /**
     * Kinds 10, 15, 16, 17 and 27 get a freshly built delegate; every other kind gets an empty
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        d = kind
        when (kind) {
            10 -> e = androidx.datastore.core.b0(18)
            15 -> e = com.braintreepayments.api.r()
            16 -> e = com.braintreepayments.api.r()
            17 -> e = lib.android.paypal.com.magnessdk.c.b()
            27 -> e = com.bumptech.glide.load.model.a0(7)
            else -> e = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Only the UUID is kept and d is fixed at 6; the other arguments are not stored.
     */
    constructor(uuid: UUID?, mode: Int, data: ByteArray?, uuids: Array<UUID?>?) {
        d = 6
        e = uuid
    }

    /**
     * General form: any delegate with any kind, so the caller decides which methods are usable.
     */
    constructor(delegate: Any?, kind: Int) {
        this.d = kind
        this.e = delegate
    }

    constructor(kind: Int, area: Boolean) {
        this.d = kind
    }

    fun j(event: androidx.media3.exoplayer.drm.e?) {
    }

    fun w(event: androidx.media3.exoplayer.drm.e?) {
    }

    override fun a(level: Int) {
    }

    fun q(): Int {
        return 1
    }

    /**
     * Kind 15 parses the body for an "errors" array, while every other kind forwards to the
     * delegate and translates its exceptions.
     */
    override fun c(responseCode: Int, connection: HttpURLConnection): String {
        when (d) {
            15 -> {
                val body: String = (e as com.braintreepayments.api.r).c(responseCode, connection)
                // A body without an "errors" array is a success and is returned unchanged.
                val errors: JSONArray? = JSONObject(body).optJSONArray("errors")
                if (errors == null) {
                    return body
                }
                val count = errors.length()
                // Any entry that lacks extensions, has legacyCode "50000" or has an errorType
                // other than "user_error" throws immediately. Only when every entry is a user
                // error does control fall through to the 422 response. For example, two entries
                // that are both "user_error" pass the loop.
                for (index in 0..<count) {
                    val error: JSONObject = errors.getJSONObject(index)
                    val extensions: JSONObject? = error.optJSONObject("extensions")
                    val message: String = com.facebook.appevents.cloudbridge.e.q(error, "message", "An Unexpected Exception Occurred")
                    if (extensions == null) {
                        throw androidx.media3.exoplayer.audio.n(message)
                    }
                    val legacyCode: String = com.facebook.appevents.cloudbridge.e.q(extensions, "legacyCode", "")
                    val errorType: String = com.facebook.appevents.cloudbridge.e.q(extensions, "errorType", "")
                    if (legacyCode == "50000") {
                        throw com.braintreepayments.api.i(error.getString("message"))
                    }
                    if (errorType != "user_error") {
                        throw androidx.media3.exoplayer.audio.n(message)
                    }
                }
                // Builds a 422 ErrorWithResponse that carries the raw body; the branch ends by
                // throwing it whether or not parsing succeeds.
                val errorResponse = ErrorWithResponse()
                errorResponse.f = body
                errorResponse.d = 422
                try {
                    var errorArray: JSONArray? = null
                    if (body != null) {
                        errorArray = JSONObject(body).getJSONArray("errors")
                    }
                    // If the per-field list is empty, the first error's message becomes the
                    // summary; otherwise a fixed "Input is invalid." is used.
                    errorResponse.g = com.facebook.appevents.n.q(errorArray)
                    if (errorResponse.g.isEmpty()) {
                        var message: String? = null
                        if (errorArray != null) {
                            // An empty "errors" array also passes the loop, and getJSONObject(0)
                            // then throws JSONException, which the catch below handles.
                            val first: JSONObject? = errorArray.getJSONObject(0)
                            if (first != null) {
                                message = first.getString("message")
                            }
                        }
                        errorResponse.e = message
                    } else {
                        errorResponse.e = "Input is invalid."
                    }
                } catch (parseError: JSONException) {
                    errorResponse.e = "Parsing error response failed"
                    errorResponse.g = ArrayList()
                }
                throw errorResponse
            }

            else -> {
                // An i from the delegate is rethrown as a new i whose message is read back from a
                // 403 ErrorWithResponse, and an s0 becomes a 422 ErrorWithResponse.
                return try {
                    (e as com.braintreepayments.api.g0).c(responseCode, connection)
                } catch (authError: com.braintreepayments.api.i) {
                    val errorMessage = ErrorWithResponse(403, authError.message).e
                    throw com.braintreepayments.api.i(errorMessage)
                } catch (validationError: com.braintreepayments.api.s0) {
                    throw ErrorWithResponse(422, validationError.message)
                }
            }
        }
    }

    /**
     * The three log helpers need kind 10, where e is a b0. Each records an entry with Android
     * priority 2, 5 or 6 (verbose, warn, error) before writing to Logcat.
     */
    fun s(tag: String?, msg: String) {
        (e as androidx.datastore.core.b0).k(app.cash.paykit.logging.a(2, tag, msg, null))
        Log.v(tag, msg)
    }

    fun t(tag: String?, message: String?) {
        (e as androidx.datastore.core.b0).k(app.cash.paykit.logging.a(5, tag, message, null))
        Log.w(tag, message)
    }

    fun r(tag: String?, msg: String, throwable: Throwable?) {
        (e as androidx.datastore.core.b0).k(app.cash.paykit.logging.a(6, tag, msg, throwable))
        Log.e(tag, msg, throwable)
    }

    /**
     * Lookups never hit, so this cache only accepts writes.
     */
    override fun k(key: MemoryCache.Key): coil.memory.a? {
        return null
    }

    /**
     * Forwards the entry to the wrapped cache, adding a fourth argument computed from the bitmap.
     */
    override fun b(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (e as coil.memory.f)
            .c(key, bitmap, extras, lib.android.paypal.com.magnessdk.filesystem.a.r(bitmap))
    }

    /**
     * Builds a t from seven fields of e, casting each field to the parameter type it fills, in
     * that fixed order.
     */
    override fun d(): Any {
        val executors = e as androidx.compose.ui.platform.actionmodecallback.d
        return com.bumptech.glide.load.engine.t(
            executors.d as com.bumptech.glide.load.engine.executor.e,
            executors.e as com.bumptech.glide.load.engine.executor.e,
            executors.f as com.bumptech.glide.load.engine.executor.e,
            executors.g as com.bumptech.glide.load.engine.executor.e,
            executors.h as com.bumptech.glide.load.engine.p,
            executors.i as com.bumptech.glide.load.engine.p, executors.j as coil.network.h
        )
    }

    /**
     * e must be the ContentResolver used to open the URI.
     */
    override fun e(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a(e as ContentResolver, uri, 1)
    }

    /**
     * The file is queued first, then a runs on the queue, then n; that order is kept.
     */
    override fun f(data: File) {
        val queue: com.adobe.mobile.r0 = (e as com.adobe.mobile.p0).e
        queue.o(data)
        com.adobe.mobile.r0.a(queue)
        queue.n()
    }

    /**
     * The next index comes from the passed view but is applied to the pager in holder.g, and only
     * when its u flag is set. For example, at currentItem 2 it requests page 3, passing true. The
     * action reports as handled either way.
     */
    override fun i(view: View): Boolean {
        val vp = view as ViewPager2
        val holder = e as lib.android.paypal.com.magnessdk.network.base.c
        val nextPage = vp.currentItem + 1
        val v = holder.g as ViewPager2
        if (v.u) {
            v.c(nextPage, true)
        }
        return true
    }

    override fun h(assetManager: AssetManager, str: String): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.k(assetManager, str, 0)
    }

    /**
     * Kind 26 builds a b over the AssetManager, kind 27 wraps the a0 from construction, and any
     * other kind builds an e0 with this object as its factory.
     */
    override fun y(factory: com.bumptech.glide.load.model.x?): com.bumptech.glide.load.model.r {
        return when (d) {
            26 -> com.bumptech.glide.load.model.b(0, e as AssetManager, this)
            27 -> com.bumptech.glide.load.model.c(e as com.bumptech.glide.load.model.a0, 1)
            else -> com.bumptech.glide.load.model.e0(this)
        }
    }

    /**
     * Copies the stream into the file using a 64 KiB (65536-byte) buffer from the pool in e. It
     * returns true on success and false on IOException, logging at level 3 (debug) when that is
     * enabled, and rethrows any other Throwable. Every path returns the buffer to the pool.
     */
    override fun l(
        any: Any?,
        file: File?,
        options: com.bumptech.glide.load.k?
    ): Boolean {
        val inputStream = any as InputStream?
        val pool = e as androidx.compose.foundation.lazy.grid.o

        val array = pool.d(65536, ByteArray::class.java) as ByteArray

        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                // read returns -1 at end of stream, and each pass writes only the bytes actually
                // read.
                val read: Int = inputStream!!.read(array)
                if (read == -1) {
                    break
                }
                outputStream.write(array, 0, read)
            }
            outputStream.close()
            try {
                outputStream.close()
            } catch (ignored: IOException) {
            }

            pool.i(array)
            return true
        } catch (writeError: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", writeError)
            }
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }

            pool.i(array)
            return false
        } catch (throwable: Throwable) {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }

            pool.i(array)
            throw throwable
        }
    }

    /**
     * Extracts data.createVenmoPaymentContext.venmoPaymentContext.id. A missing level is swallowed
     * and leaves the id null, so a null or empty id reports a j0 error. When no context arrives,
     * the incoming error passes straight through.
     */
    override fun onResult(paymentContext: String?, error: Exception?) {
        val callback = e as coil.network.h
        if (paymentContext != null) {
            var contextId: String? = null
            try {
                contextId = JSONObject(paymentContext).getJSONObject("data")
                    .getJSONObject("createVenmoPaymentContext")
                    .getJSONObject("venmoPaymentContext").getString("id")
            } catch (ignored: JSONException) {
            }
            if (TextUtils.isEmpty(contextId)) {
                callback.onResult(
                    null,
                    androidx.media3.exoplayer.source.j0("Failed to fetch a Venmo paymentContextId while constructing the requestURL.", null)
                )
                return
            } else {
                callback.onResult(contextId, null)
            }
        } else {
            callback.onResult(null, error)
        }
    }

    /**
     * Kind 21 reaches the w0 through holder.f.f, while other kinds notify w0's listener. With no
     * listener the result is dropped. A nonce takes priority over an error, and if both are null
     * nothing is reported.
     */
    override fun g(nonce: VenmoAccountNonce?, error: Exception?) {
        when (d) {
            21 -> {
                val holder = e as androidx.appcompat.app.q0
                if (nonce != null) {
                    com.braintreepayments.api.w0.b(
                        (holder.f as com.braintreepayments.api.x).f as com.braintreepayments.api.w0,
                        nonce
                    )
                } else if (error != null) {
                    ((holder.f as com.braintreepayments.api.x).f as com.braintreepayments.api.w0).d(error)
                }
            }

            else -> {
                val listener = (e as com.braintreepayments.api.w0).e
                if (listener != null) {
                    if (nonce != null) {
                        (listener as com.braintreepayments.api.z0).onVenmoSuccess(nonce)
                    } else if (error != null) {
                        (listener as com.braintreepayments.api.z0).onVenmoFailure(error)
                    }
                }
            }
        }
    }

    /**
     * Logs the sink error and then posts it on the dispatcher's handler; if that handler is null,
     * the error is only logged.
     */
    fun u(error: Exception) {
        androidx.media3.common.util.a.p("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (e as androidx.media3.exoplayer.audio.c0).S0
        val handler: Handler? = dispatcher.a
        handler?.post(androidx.media3.exoplayer.audio.i(dispatcher, error, 5))
    }

    /**
     * Kind 18 parses a PayPal nonce and reports it through h, and other kinds parse a Venmo nonce
     * and report it through g. A JSONException from parsing is passed along as the error instead
     * of the nonce.
     */
    fun v(data: JSONObject?, error: Exception?) {
        when (d) {
            18 -> if (data == null) {
                (e as com.braintreepayments.api.x).h(null, error)
            } else {
                try {
                    val nonce = PayPalAccountNonce.a(data)
                    (e as com.braintreepayments.api.x).h(nonce, null)
                    return
                } catch (parseError: JSONException) {
                    (e as com.braintreepayments.api.x).h(null, parseError)
                    return
                }
            }

            else -> if (data == null) {
                (e as com.braintreepayments.api.x).g(null, error)
            } else {
                try {
                    val nonce = VenmoAccountNonce.a(data)
                    (e as com.braintreepayments.api.x).g(nonce, null)
                    return
                } catch (parseError: JSONException) {
                    (e as com.braintreepayments.api.x).g(null, parseError)
                    return
                }
            }
        }
    }

    fun p(): UUID {
        return androidx.media3.common.e.a
    }

    fun m(): androidx.media3.decoder.a? {
        return null
    }

    /**
     * Returns e cast to c, so it is null when e was stored as null.
     */
    fun o(): androidx.media3.exoplayer.drm.c? {
        return e as androidx.media3.exoplayer.drm.c?
    }

    fun x(str: String?): Boolean {
        return false
    }
}
