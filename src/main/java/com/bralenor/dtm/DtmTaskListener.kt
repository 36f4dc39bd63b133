/*
 * Adapts one delegate object to many callback interfaces: each callback casts the delegate to the
 * type it needs and forwards to a static handler, and kind picks the handler only in methods that
 * branch on it. A listener therefore works only for callbacks that match its delegate, and any
 * other callback fails with a ClassCastException. Some callbacks do the work here instead of
 * forwarding. sendRequest posts a gzip-compressed request and reads back a delay. b(File) parses a
 * weights file, builds a model and fetches or applies rule files. execute runs storage maintenance
 * inside database transactions.
 */
package com.bralenor.dtm

import android.util.Base64
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.gestures.f1
import androidx.compose.foundation.text.f2
import androidx.media3.exoplayer.image.f

import coil.network.h

import com.bralenor.adapters.BottomSheetAdapter
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsSuccessHandler
import com.bralenor.fragments.BottomSheetFragment
import com.bralenor.fragments.checkout.AnonymousCheckoutFragment
import com.bralenor.fragments.tracker.TrackerDtmInfoFragment
import com.bralenor.fragments.tracker.TrackerHotspotInfoFragment
import com.bralenor.futureorder.fragments.OrderTimingFragment
import com.bralenor.futureorder.views.FutureOrderOptionsLayout
import com.bralenor.handlers.SessionTimeOutInterface
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationSuccessHandler
import com.bralenor.loyalty.view.statusmessage.StatusMessageSuccessHandler
import com.bralenor.notification.DominosFirebaseMessagingService
import com.bralenor.storecheckin.duc.fragments.TrackerDucBaseFragment
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.views.ProductLineView
import com.bralenor.views.checkout.TipsAtCheckoutView
import com.bralenor.views.custom.EditText
import com.bralenor.views.upsell.InlineUpsellView
import com.facebook.appevents.internal.j
import com.facebook.appevents.internal.k
import com.facebook.appevents.ml.e
import com.facebook.appevents.ml.i
import com.google.android.datatransport.cct.internal.n
import com.google.android.datatransport.cct.internal.v
import com.google.android.datatransport.runtime.synchronization.b
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.salesforce.marketingcloud.MarketingCloudSdk

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.json.JSONObject

// kind selects which wrapped callback the delegate is forwarded to.
class DtmTaskListener(
    @JvmField val delegate: Any,
    @JvmField val kind: Int,
) : OnCompleteListener<Any?>,
    BottomSheetAdapter.Listener,
    ActivityResultCallback<Any?>,
    OnSuccessListener<Any?>,
    FutureOrderOptionsLayout.FutureOrderOptionsListener,
    SessionTimeOutInterface,
    MarketingCloudSdk.WhenReadyListener,
    SimpleAlertDialog.PositiveButtonListener,
    InlineUpsellView.AcceptCallback,
    EditText.CustomListener,
    j,
    b<Any?>,
    Deferred.DeferredHandler<Any>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?> {

    /**
     * SuccessContinuation path: the delegate must be a ConfigFetchHandler.FetchResponse, and the
     * incoming value is passed on as a nullable ConfigContainer, whatever kind is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> =
        ConfigFetchHandler.b(delegate as ConfigFetchHandler.FetchResponse, o as ConfigContainer?) as Task<Any?>

    /**
     * Continuation path. Kinds 24, 25 and 26 select their handlers, and every other kind falls to
     * the last branch, so the delegate's type must agree with the chosen kind.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        // With kind 24 the delegate is a SessionReportingCoordinator and the finished task is
        // handed to its static b.
        24 -> SessionReportingCoordinator.b(delegate as SessionReportingCoordinator, task)
        25 -> Utils.a(delegate as CountDownLatch, task)
        26 -> CrashlyticsWorker.d(delegate as Runnable, task)
        else -> @Suppress("UNCHECKED_CAST")
        // Default branch: the delegate itself must be a SuccessContinuation, and it is forwarded
        // together with the task to CrashlyticsWorker.e.
        CrashlyticsWorker.e(delegate as SuccessContinuation<Any?, Any?>, task)
    }

    // Posts the batched log request gzip-compressed and reads the server's next-request delay.
    @Throws(IOException::class)
    fun sendRequest(request: h): f {
        // The delegate holds the read timeout in g and the encoder in a_4. The request carries the
        // target URL in e, the payload in f_2 and an optional key in g.
        val backend = delegate as com.google.android.datatransport.cct.b
        val url = request.e as URL
        val tag = "TRuntime." + "CctTransportBackend"
        // The URL is logged only when the tag is loggable at info level, which matches the Log.i
        // call below.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the delegate's
        // g in milliseconds.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here. A 301, 302 or 307 comes back below as its status plus
        // the Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when request.g is non-null. Without it the request
        // carries no key.
        val apiKey = request.g as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream. That
            // writes the gzip trailer, so the body is complete before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.a_4.encode(request.f_2 as n, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (ex: ConnectException) {
            com.github.jasminb.jsonapi.models.errors.a.l("CctTransportBackend",
                "Couldn't open connection, returning with 500", ex)
            // Failures are turned into result codes instead of thrown. A refused connection or an
            // unknown host gives 500, with no redirect and a zero delay.
            return f(500, null, 0L)
        } catch (ex: UnknownHostException) {
            com.github.jasminb.jsonapi.models.errors.a.l("CctTransportBackend",
                "Couldn't open connection, returning with 500", ex)
            return f(500, null, 0L)
        } catch (ex: EncodingException) {
            // An encoding failure, or any other IOException while writing, gives 400.
            // ConnectException and UnknownHostException are caught first, so they keep the 500
            // above.
            com.github.jasminb.jsonapi.models.errors.a.l("CctTransportBackend",
                "Couldn't encode request, returning with 400", ex)
            return f(400, null, 0L)
        } catch (ex: IOException) {
            com.github.jasminb.jsonapi.models.errors.a.l("CctTransportBackend",
                "Couldn't encode request, returning with 400", ex)
            return f(400, null, 0L)
        }
        // Reading responseCode is the point where the server's reply is awaited, after the whole
        // body has been sent.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        com.github.jasminb.jsonapi.models.errors.a.k("CctTransportBackend", "Content-Type: %s",
            connection.getHeaderField("Content-Type"))
        com.github.jasminb.jsonapi.models.errors.a.k("CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"))
        // Example: a 302 with a Location header comes back as f(302, URL(location), 0). A 301 or
        // 307 takes the same path.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return f(responseCode, URL(location), 0L)
        }
        // Any other non-200 status, such as 404 or 503, is returned with no URL and a zero delay,
        // and the body is not read.
        if (responseCode != 200) {
            return f(responseCode, null, 0L)
        }
        // The response is unzipped only when the server labels it gzip. Otherwise the raw stream
        // is parsed.
        connection.inputStream.use { inputStream ->
            val stream: InputStream? = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // The body is handed to v.a, and the a field of its result becomes the delay
                // placed in the 200 result.
                val nextRequestMillis = v.a(BufferedReader(InputStreamReader(stream))).a
                return f(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Parses a weights file, remaps tensor names, builds a model and then handles a rule file for
     * each task in the delegate list. If any stage yields null, the rest is skipped and no task is
     * touched.
     */
    override fun b(file: File) {
        @Suppress("UNCHECKED_CAST")
        val tasks = delegate as ArrayList<e>
        var weights: HashMap<String, com.facebook.appevents.ml.a>? = null
        // Parsing runs only when crashshield.a.b reports false for class i. A Throwable other than
        // an Exception is passed to crashshield.a.a.
        if (!com.facebook.internal.instrument.crashshield.a.b(i::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // The whole file is read into memory, and available is then used as its length for
                // every bounds check below.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data.
                if (available >= 4) {
                    // The first four bytes are read little-endian as the length of the JSON
                    // header, and a file shorter than four bytes leaves the weights unset.
                    val buffer = ByteBuffer.wrap(bytes, 0, 4)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = buffer.int
                    // Float data starts right after the header. For example, a header value of 20
                    // gives JSON in bytes 4 to 23 and the first tensor at offset 24.
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, kotlin.text.a.a))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Keys are sorted, so the float blocks are read in alphabetical key order,
                        // and the file must store them in that order.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, com.facebook.appevents.ml.a>()
                        var complete = true
                        // Each key's JSON array is a shape, and the element count is the product
                        // of its dimensions. For example, shape [2, 3] means 6 floats, 24 bytes.
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val shapeLength = shapeArray.length()
                            val shape = IntArray(shapeLength)
                            var size = 1
                            for (index in 0 until shapeLength) {
                                shape[index] = shapeArray.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val next = offset + byteCount
                            // If any tensor would run past the end of the file, parsing stops and
                            // every tensor read so far is discarded.
                            if (next > available) {
                                complete = false
                                break
                            }
                            val weightBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = com.facebook.appevents.ml.a(shape)
                            // Floats are copied into the new tensor's c array, and offset then
                            // moves past this block to the next key's data.
                            weightBuffer.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            offset = next
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (ex: Exception) {
                // An unreadable model file leaves the weights unset.
            } catch (ex: Throwable) {
                com.facebook.internal.instrument.crashshield.a.a(i::class.java, ex)
            }
        }
        // Renaming step: names found in keyMapping are replaced by their mapped value, and names
        // not in it keep their own name.
        var mapped: HashMap<String, com.facebook.appevents.ml.a>? = null
        if (weights != null) {
            val renamed = HashMap<String, com.facebook.appevents.ml.a>()
            // The mapping is read from the static m of ml.b unless crash shielding is active for
            // that class.
            val keyMapping: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ml.b::class.java)) {
                    try {
                        com.facebook.appevents.ml.b.m
                    } catch (ex: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ml.b::class.java, ex)
                        null
                    }
                } else {
                    null
                }
            var complete = true
            for ((name, tensor) in weights) {
                var key = name
                // A name whose mapped value is null stops the loop, and the whole renamed map is
                // dropped.
                if (keyMapping!!.containsKey(name)) {
                    val mappedKey = keyMapping[name] as String?
                    if (mappedKey == null) {
                        complete = false
                        break
                    }
                    key = mappedKey
                }
                renamed[key] = tensor
            }
            if (complete) {
                mapped = renamed
            }
        }
        // Building the model from the renamed tensors may throw, and any Exception there just
        // leaves the model null.
        val model: com.facebook.appevents.ml.b? = if (mapped != null) {
            try {
                com.facebook.appevents.ml.b(mapped)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in tasks) {
                val builder = StringBuilder().append(task.a).append('_')
                // The rule file name comes from f1.l, given task.d, "_rule" and a builder already
                // holding task.a plus an underscore.
                val fileName = f1.l(task.d, "_rule", builder)
                val ruleUrl = task.c
                val callback = f2(20, task, model)
                val ruleFile = File(i.b(), fileName)
                // A download through k starts only when the task has a URL and no local copy
                // exists yet. The callback then receives the file from k, not from this loop.
                if (ruleUrl != null && !ruleFile.exists()) {
                    k(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                // Otherwise the callback runs right away on the local file, which includes a task
                // with no URL and no file.
                callback.b(ruleFile)
            }
        }
    }

    /**
     * Storage maintenance chosen by kind. Each branch wraps its SQL in one transaction and marks
     * it successful only after every statement has run, so a failure rolls back all of them.
     */
    override fun execute(): Any? = when (kind) {
        // Kind 17 clears the dropped-event counts and stamps the time of the last metrics upload.
        17 -> {
            val store = (delegate as app.cash.paykit.analytics.c).i_2 as com.google.android.datatransport.runtime.scheduling.persistence.h
            val database = store.a()
            database.beginTransaction()
            try {
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                // The timestamp is read from the store's e clock and concatenated straight into
                // the SQL text.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                    + store.e.b()).execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        // Kind 18 reads the dropped-event counts per log source and reason and returns the result
        // built from them. The new builder and the per-source map are filled by the row handler.
        18 -> {
            val store = delegate as com.google.android.datatransport.runtime.scheduling.persistence.h
            val metricsBuilder = androidx.work.impl.model.i(10, false)
            metricsBuilder.e_3 = null
            metricsBuilder.f_2 = ArrayList()
            metricsBuilder.g = null
            metricsBuilder.h = ""
            val metricsBySource = HashMap<Any, Any>()
            val database = store.a()
            database.beginTransaction()
            // Query and aggregation both run inside the transaction, so the returned metrics come
            // from a single consistent read.
            val metrics = try {
                val result = com.google.android.datatransport.runtime.scheduling.persistence.h.V(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()),
                    androidx.media3.exoplayer.trackselection.e(store, metricsBySource, metricsBuilder, 12)
                ) as com.google.android.datatransport.runtime.firebase.transport.a
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            metrics
        }
        // Kind 19 drops events older than the retention window and returns how many rows were
        // deleted.
        19 -> {
            val store = delegate as com.google.android.datatransport.runtime.scheduling.persistence.h
            // Cutoff is the current clock minus the store's g.d. For example, a time of 1,000,000
            // with a window of 600,000 deletes events stamped before 400,000.
            val cutoff = store.e.b() - store.g.d
            val database = store.a()
            database.beginTransaction()
            val deleted = try {
                val args = arrayOf(cutoff.toString())
                // Old events are counted per transport before deletion, and each count is recorded
                // as MESSAGE_TOO_OLD through store.R.
                val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args)
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        store.R(count, com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD,
                            transportName)
                    }
                } finally {
                    cursor.close()
                }
                // Counting and deleting share one transaction and the same cutoff argument, so the
                // recorded counts match the rows removed.
                val result = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            deleted
        }
        else -> {
            // Default kind: collects every transport context that still has at least one stored
            // event, then hands each to uploader.f.
            val uploader = delegate as androidx.work.impl.model.n
            val database = (uploader.e_3 as com.google.android.datatransport.runtime.scheduling.persistence.h).a()
            database.beginTransaction()
            val contexts = try {
                val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>())
                val list = try {
                    val result = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = com.google.android.datatransport.runtime.j.a()
                        builder.v(cursor.getString(1))
                        // The stored integer priority is converted back through util.a.b before it
                        // is set on the builder.
                        builder.g = com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text. A null column gives null extras, and
                        // any other value is decoded with the default flags.
                        builder.f_2 = if (extras == null) null else Base64.decode(extras, 0)
                        result.add(builder.j())
                    }
                    result
                } finally {
                    cursor.close()
                }
                database.setTransactionSuccessful()
                list
            } finally {
                database.endTransaction()
            }
            // Each context is passed to t with arguments 1 and false only after the read
            // transaction has ended and the cursor is closed.
            for (context in contexts) {
                (uploader.f as h).t(context as com.google.android.datatransport.runtime.j, 1, false)
            }
            null
        }
    }

    /**
     * Kind 22 expects the native-component proxy as delegate, and every other kind expects a
     * remote config listener.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            22 -> CrashlyticsNativeComponentDeferredProxy.b(
                delegate as CrashlyticsNativeComponentDeferredProxy,
                provider
            )
            else -> RemoteConfigDeferredProxy.a(delegate as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * The result is passed on as a nullable ActivityResult, and the delegate must be the checkout
     * fragment.
     */
    override fun onActivityResult(o: Any?) {
        AnonymousCheckoutFragment.handleActivityResult(delegate as AnonymousCheckoutFragment, o as ActivityResult?)
    }

    override fun onAlertPositiveButtonClicked() {
        DCDHelper.onDucAlertPositiveClicked(delegate as TrackerDucBaseFragment)
    }

    override fun onButtonClicked() {
        OrderTimingFragment.onOrderTimingButtonClicked(delegate as OrderTimingFragment)
    }

    /**
     * Kind 0 goes to the route controller and kind 3 to the DTM info fragment. Every other kind
     * assumes the hotspot info fragment.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> RouteServiceController.onRouteTaskComplete(delegate as RouteServiceController, task)
            3 -> TrackerDtmInfoFragment.onDtmTaskComplete(delegate as TrackerDtmInfoFragment, task)
            else -> TrackerHotspotInfoFragment.onHotspotTaskComplete(delegate as TrackerHotspotInfoFragment, task)
        }
    }

    override fun onKeyBoardBackPressHide() {
        TipsAtCheckoutView.onKeyboardBackPressHidden(delegate as TipsAtCheckoutView)
    }

    override fun onOptionSelected(key: String?) {
        BottomSheetFragment.handleOptionSelected(delegate as BottomSheetFragment, key)
    }

    override fun onSessionTimeOut() {
        InitialLaunchActivity.handleSessionTimeOut(delegate as InitialLaunchActivity)
    }

    /**
     * Kind 4 goes to the recent-items handler and kind 11 to loyalty navigation. Every other kind
     * assumes a status-message handler.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            4 -> TrackerDtmInfoFragment.handleRecentItemsSuccess(delegate as RecentItemsSuccessHandler, o)
            11 -> DCDHelper.handleNavigationSuccess(delegate as LoyaltyNavigationSuccessHandler, o)
            else -> DCDHelper.handleStatusMessageSuccess(delegate as StatusMessageSuccessHandler, o)
        }
    }

    /**
     * Unlike the other callbacks, this one calls a method on the delegate directly instead of a
     * static handler.
     */
    override fun onYesClicked() {
        (delegate as ProductLineView.InlineUpsellCallback).onInlineUpsellAdded()
    }

    /**
     * The delegate is the pending RemoteMessage, which is handled once the marketing SDK reports
     * it is ready.
     */
    override fun ready(sdk: MarketingCloudSdk) {
        DominosFirebaseMessagingService.handleMessageWhenSdkReady(delegate as RemoteMessage, sdk)
    }
}
