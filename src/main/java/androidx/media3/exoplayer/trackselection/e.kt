/*
 * Implements many unrelated callback interfaces in one class whose constructor stores three values
 * and an integer kind. Each override casts first, second and third back to the types its caller
 * supplied and mostly forwards them to another method. apply, e and then branch on kind, so the
 * kind chosen at construction must match the callback the instance is handed to. The largest path
 * is the event store: execute builds a kind-11 instance that inserts an event row, its payload
 * chunks and metadata inside eventStore.l, kind 10 reads such rows back and joins the chunks, and
 * other kinds of apply turn grouped drop counts and storage figures into a report. The remaining
 * overrides relay Braintree, LaunchDarkly, Firebase, coroutine and cart UI callbacks.
 */
package androidx.media3.exoplayer.trackselection

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.compose.animation.d0
import androidx.compose.ui.node.i1
import androidx.fragment.app.p1
import androidx.media3.common.r0
import androidx.media3.exoplayer.source.j0
import com.braintreepayments.api.f0
import com.braintreepayments.api.k0
import com.bralenor.cart.CartCouponsDelegate
import com.bralenor.cart.CartMainFragment
import com.bralenor.cart.CartProductViewDelegate
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.model.UpsellStatus
import com.bralenor.views.ProductLineView
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.i2
import com.google.common.collect.z0
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.a0
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.e0
import kotlinx.coroutines.z
import org.json.JSONException

/**
 * Shared callback holder; [kind] selects which behaviour the captured values take part in.
 */
class e(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : n, androidx.concurrent.futures.l, k0, com.braintreepayments.api.h, p1, ProductLineView.InlineUpsellCallback, androidx.core.widget.f,
    com.google.android.datatransport.runtime.synchronization.b,
    com.google.android.datatransport.runtime.scheduling.persistence.f, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    com.launchdarkly.sdk.android.r, com.launchdarkly.sdk.android.s {
    /**
     * Stores the context, scope and block with kind 2, the branch of e that registers a job
     * listener and starts the block; the block is cast to kotlin.coroutines.jvm.internal.i here,
     * so a block of another runtime type fails with ClassCastException at construction rather than
     * later.
     */
    constructor(kotlinClock: kotlin.coroutines.i, coroutineScope: e0, focusSelected: kotlin.jvm.functions.p) : this(
        kotlinClock, coroutineScope, focusSelected as kotlin.coroutines.jvm.internal.i, 2
    )
    /**
     * Keeps hookRunner, hookData and context as first, second and third with kind 18;
     * seriesContext is not stored, and invoke reads these three fields in this order.
     */
    constructor(
        hookRunner: com.launchdarkly.sdk.android.l,
        seriesContext: com.launchdarkly.sdk.android.integrations.c,
        hookData: ArrayList<*>,
        context: LDContext
    ) : this(hookRunner, hookData, context, 18)
    /**
     * Stores firstMap, secondMap and semaphore with kind 17; list is not stored, so only the two
     * maps and the semaphore are reachable through the fields.
     */
    constructor(firstMap: HashMap<*, *>, secondMap: HashMap<*, *>, list: ArrayList<*>, semaphore: Semaphore) : this(firstMap, secondMap, semaphore, 17)

    /**
     * Casts first to a0 and second to String, passes the third value through LDValue.i and
     * delegates to V with false as the last argument; third may be null, since it is cast to
     * LDValue?.
     */
    override fun a(): EvaluationDetail<LDValue> {
        return (first as a0).V(second as String, LDValue.i(third as LDValue?), false)
    }

    /**
     * Runs one of three database jobs chosen by kind: 10 reads event rows from a cursor, 11
     * inserts one event into the database passed as o, and any other kind builds the metrics
     * report from a cursor of drop counts. Every path needs first to be the event store, because
     * that cast runs before the kind is checked.
     */
    override fun apply(o: Any?): Any? {
        val selector = this.kind
        val extra = this.third
        val arg = this.second
        val eventStore = first as com.google.android.datatransport.runtime.scheduling.persistence.h

        when (selector) {
            10 -> {
                val list = arg as ArrayList<Any?>
                val transportContext = extra as com.google.android.datatransport.runtime.j
                // Columns are read by index, so the cursor must list them in this order: 0 id, 1
                // transport name, 2 and 3 two long values, 4 encoding name, 5 inline payload, 7
                // inline flag, and 6 and 8 to 11 optional fields.
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder = i1()
                    builder.g_2 = HashMap()
                    val transportName = cursor.getString(1)
                    // A NULL transport name aborts the whole read with NullPointerException, while
                    // rows read before it stay in list.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.b_3 = transportName
                    builder.e = cursor.getLong(2)
                    builder.f = cursor.getLong(3)
                    // Inline rows carry the payload in column 5; for other rows that column is not
                    // read and the bytes are rebuilt from event_payloads.
                    if (isInline) {
                        val encodingName = cursor.getString(4)
                        // A NULL encoding name falls back to the constant h.i instead of failing.
                        val encoding = if (encodingName == null) {
                            com.google.android.datatransport.runtime.scheduling.persistence.h.i
                        } else {
                            com.google.android.datatransport.c(encodingName)
                        }
                        val blob = cursor.getBlob(5)
                        builder.d = com.google.android.datatransport.runtime.m(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) {
                            com.google.android.datatransport.runtime.scheduling.persistence.h.i
                        } else {
                            com.google.android.datatransport.c(encodingName)
                        }
                        // Chunks are fetched by event id and ordered by sequence_num, so joining
                        // them in cursor order restores the original byte order.
                        val query = eventStore.a().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Payloads too large for the events row are stored in ordered chunks.
                        val payload = try {
                            // Two passes: the first collects chunks and sums their sizes so the
                            // result is allocated once; chunks of 3, 3 and 2 bytes give a total of
                            // 8 and copies at offsets 0, 3 and 6. No chunk rows give an empty
                            // payload.
                            val arrayList = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (query.moveToNext()) {
                                val blob2 = query.getBlob(0)
                                arrayList.add(blob2)
                                totalLength += blob2.size
                            }
                            val result = ByteArray(totalLength)
                            var offset = 0
                            for (bytes in arrayList) {
                                System.arraycopy(
                                    bytes,
                                    0,
                                    result,
                                    offset,
                                    bytes.size
                                )
                                offset += bytes.size
                            }
                            result
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws, so one
                            // cursor per row is not left open while the outer loop continues.
                            query.close()
                        }
                        builder.d = com.google.android.datatransport.runtime.m(encoding, payload)
                    }
                    // Optional columns are copied only when not NULL, so the builder keeps its own
                    // value for any missing field.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.h = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.i = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.j = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.k = cursor.getBlob(11)
                    }
                    // Each built event is paired with its row id and the shared transport context
                    // and appended to the caller's list, which is how this branch hands back its
                    // data; the method itself returns null.
                    val event = builder.c()
                    list.add(
                        com.google.android.datatransport.runtime.scheduling.persistence.b(
                            eventId,
                            transportContext,
                            event
                        )
                    )
                }
                return null
            }
            11 -> {
                // Writes one event; the returned value is the new events row id, or -1 when the
                // database is at or over its size limit and nothing is written.
                val event = arg as com.google.android.datatransport.runtime.i
                val messagingData = event.c
                val transportName = event.a
                val transportContext = extra as com.google.android.datatransport.runtime.j
                val database = o as SQLiteDatabase
                // Current database size is page_count times page_size; for example 500 pages of
                // 4096 bytes give 2,048,000 bytes, which is compared with config.a.
                val simpleQueryForLong = eventStore.a().compileStatement("PRAGMA page_count")
                    .simpleQueryForLong()
                val simpleQueryForLong2 = eventStore.a().compileStatement("PRAGMA page_size")
                    .simpleQueryForLong() * simpleQueryForLong
                val config = eventStore.g
                val rowId: Long
                // At or above the limit the event is not stored; instead eventStore.R records one
                // dropped event with reason CACHE_FULL under the event's transport name.
                if (simpleQueryForLong2 >= config.a) {
                    eventStore.R(
                        1L,
                        com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL,
                        transportName
                    )
                    rowId = -1L
                } else {
                    // Reuses the transport_contexts row that h.c finds for this context; otherwise
                    // inserts a new row with next_request_ms 0 and uses its row id.
                    val existingId = com.google.android.datatransport.runtime.scheduling.persistence.h.c(database, transportContext)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", transportContext.a)
                        contentValues.put(
                            "priority",
                            com.google.android.datatransport.runtime.util.a.a(transportContext.c)
                        )
                        contentValues.put("next_request_ms", 0)
                        // extras is optional; when present it is stored Base64-encoded with flags
                        // 0, and when null the column is left out of the row.
                        val extras = transportContext.b_3
                        if (extras != null) {
                            contentValues.put(
                                "extras",
                                Base64.encodeToString(extras, 0)
                            )
                        }
                        contextId = database.insert(
                            "transport_contexts",
                            null,
                            contentValues
                        )
                    }
                    val maxBlobSize = config.e
                    // Payloads up to config.e bytes go inline in the events row; larger ones store
                    // an empty array in payload and are split into event_payloads rows below.
                    val inline = messagingData.b.size <= maxBlobSize
                    val contentValues2 = ContentValues()
                    contentValues2.put("context_id", contextId)
                    contentValues2.put("transport_name", transportName)
                    contentValues2.put("timestamp_ms", event.d)
                    contentValues2.put("uptime_ms", event.e)
                    contentValues2.put("payload_encoding", messagingData.a.a)
                    contentValues2.put("code", event.b)
                    contentValues2.put("num_attempts", 0)
                    contentValues2.put("inline", inline)
                    contentValues2.put("payload", if (inline) messagingData.b else ByteArray(0))
                    contentValues2.put("product_id", event.g)
                    contentValues2.put("pseudonymous_id", event.h)
                    contentValues2.put("experiment_ids_clear_blob", event.i)
                    contentValues2.put("experiment_ids_encrypted_blob", event.j)
                    val insert = database.insert("events", null, contentValues2)
                    if (!inline) {
                        // Chunk count rounds up: a 10-byte payload with a 4-byte limit gives
                        // ceil(2.5) = 3 chunks covering [0,4), [4,8) and [8,10) with sequence_num
                        // 1 to 3, the order kind 10 reads them back in.
                        val ceil = Math.ceil(messagingData.b.size.toDouble() / maxBlobSize).toInt()
                        for (sequenceNum in 1..ceil) {
                            val byteArray = Arrays.copyOfRange(
                                messagingData.b,
                                (sequenceNum - 1) * maxBlobSize,
                                Math.min(sequenceNum * maxBlobSize, messagingData.b.size)
                            )
                            val contentValues3 = ContentValues()
                            contentValues3.put("event_id", insert)
                            contentValues3.put("sequence_num", sequenceNum)
                            contentValues3.put("bytes", byteArray)
                            database.insert("event_payloads", null, contentValues3)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row; keys and values are
                    // cast to String, so a non-String entry throws ClassCastException after the
                    // event row is already inserted.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val contentValues4 = ContentValues()
                        contentValues4.put("event_id", insert)
                        contentValues4.put("name", entry.key as String)
                        contentValues4.put("value", entry.value as String)
                        database.insert("event_metadata", null, contentValues4)
                    }
                    rowId = insert
                }
                return rowId
            }
            else -> {
                // Caller-supplied map grouping drop counts by log source; it is filled here and
                // then turned into one entry per source.
                val metricsBySource = arg as HashMap<String?, ArrayList<Any?>>
                val whereQuery = extra as androidx.work.impl.model.i
                val logSourceMetrics = whereQuery.f_2 as ArrayList<Any?>

                // Each cursor row holds a log source in column 0, a numeric drop reason in column
                // 1 and a count in column 2.
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val dimensionAttr = cursor.getInt(1)
                    // The reason number is compared with each known reason in turn; a number
                    // matching none is logged under the SQLiteEventStore tag and kept as
                    // REASON_UNKNOWN.
                    var reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN
                    if (dimensionAttr != reason.getNumber()) {
                        var candidate = com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD
                        if (dimensionAttr != candidate.getNumber()) {
                            candidate = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL
                            if (dimensionAttr != candidate.getNumber()) {
                                candidate = com.google.android.datatransport.runtime.firebase.transport.c.PAYLOAD_TOO_BIG
                                if (dimensionAttr != candidate.getNumber()) {
                                    candidate = com.google.android.datatransport.runtime.firebase.transport.c.MAX_RETRIES_REACHED
                                    if (dimensionAttr != candidate.getNumber()) {
                                        candidate = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD
                                        if (dimensionAttr != candidate.getNumber()) {
                                            candidate = com.google.android.datatransport.runtime.firebase.transport.c.SERVER_ERROR
                                            if (dimensionAttr != candidate.getNumber()) {
                                                com.github.jasminb.jsonapi.models.errors.a.k(
                                                    "SQLiteEventStore",
                                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                    dimensionAttr
                                                )
                                            } else {
                                                reason = candidate
                                            }
                                        } else {
                                            reason = candidate
                                        }
                                    } else {
                                        reason = candidate
                                    }
                                } else {
                                    reason = candidate
                                }
                            } else {
                                reason = candidate
                            }
                        } else {
                            reason = candidate
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // The first row for a source creates its list, so rows for the same source
                    // accumulate in cursor order.
                    if (!metricsBySource.containsKey(logSource)) {
                        metricsBySource[logSource] = ArrayList()
                    }
                    com.google.android.datatransport.runtime.firebase.transport.d(
                        droppedCount,
                        reason
                    ).let {
                        metricsBySource[logSource]!!.add(it)
                    }
                }
                // Each source's name and a read-only view of its counts are passed to transport.e,
                // and the result is appended to whereQuery.f_2, which the returned report wraps.
                for (entry in metricsBySource.entries) {
                    com.google.android.datatransport.runtime.firebase.transport.e.c
                    ArrayList<Any?>()
                    val logSourceName = entry.key
                    val events = Collections.unmodifiableList(entry.value)
                    com.google.android.datatransport.runtime.firebase.transport.e(
                        logSourceName,
                        events
                    ).let {
                        logSourceMetrics.add(it)
                    }
                }
                // The stored last_metrics_upload_ms and eventStore.e.b() are combined through
                // transport.g into the time window.
                val dimension2 = eventStore.e.b()
                val database = eventStore.a()
                // The read runs in a transaction marked successful before endTransaction, with its
                // cursor closed first; the finally blocks end the transaction and close the cursor
                // even if the read throws.
                database.beginTransaction()
                val timeWindow = try {
                    val stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf()
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        com.google.android.datatransport.runtime.firebase.transport.g(stateCursor.getLong(0), dimension2)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                whereQuery.e_3 = timeWindow
                // Storage use is measured again as page_count times page_size, but here it is
                // paired with the constant a.f.a rather than the store's config.a.
                val simpleQueryForLong3 =
                    eventStore.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val simpleQueryForLong4 = eventStore.a()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong3
                val maxCacheSize = com.google.android.datatransport.runtime.scheduling.persistence.a.f.a
                val storageMetrics = com.google.android.datatransport.runtime.firebase.transport.f(
                    simpleQueryForLong4,
                    maxCacheSize
                )
                // The report below is built from the fields just set on whereQuery, so the window,
                // storage figures and eventStore.h.get() must all be written before that
                // constructor call.
                whereQuery.g = com.google.android.datatransport.runtime.firebase.transport.b(storageMetrics)
                whereQuery.h = eventStore.h.get() as String?
                return com.google.android.datatransport.runtime.firebase.transport.a(
                    whereQuery.e_3 as com.google.android.datatransport.runtime.firebase.transport.g,
                    Collections.unmodifiableList(logSourceMetrics),
                    whereQuery.g as com.google.android.datatransport.runtime.firebase.transport.b,
                    whereQuery.h as String?
                )
            }
        }
    }

    /**
     * On an entry, hands entry.b to merchantId.h under requestId before reporting entry.a; a
     * JSONException from either step is reported as the error instead. With a null entry the error
     * is forwarded, and when both are null the callback is never called.
     */
    override fun b(entry: com.braintreepayments.api.e0?, error: Exception?) {
        val merchantId = this.first as com.braintreepayments.api.m
        val requestId = this.second as String
        val cb = this.third as f0
        if (entry != null) {
            try {
                merchantId.h(requestId, entry.b)
                cb.onResult(entry.a, null as Exception?)
            } catch (exception: JSONException) {
                cb.onResult(null, exception)
            }
        } else if (error != null) {
            cb.onResult(null, error)
        }
    }

    /**
     * Only a non-null variableProvider continues: it is wrapped with the stored values in a kind-2
     * c callback, which is given with inscriptionNumber to k, whose result goes to
     * inscriptionNumber.d; a null provider ends here without calling callback.
     */
    override fun c(variableProvider: com.braintreepayments.api.g?, params: j0?) {
        val inscriptionNumber = this.first as com.braintreepayments.api.m
        val merchantId = this.second as String
        val callback = this.third as com.braintreepayments.api.e
        if (variableProvider != null) {
            val optCallback = androidx.media3.exoplayer.trackselection.c(
                inscriptionNumber,
                merchantId,
                callback,
                variableProvider,
                2
            )
            inscriptionNumber.d(com.braintreepayments.api.k(inscriptionNumber, optCallback))
        }
    }

    /**
     * Builds one m per index from 0 up to permissions.a_4, pairing each index with the value of i
     * at that index and the two stored strings, and returns the built list; i needs at least a_4
     * entries or the loop throws ArrayIndexOutOfBoundsException, and a count of zero gives an
     * empty list.
     */
    override fun d(address: Int, permissions: r0, i: IntArray): i2 {
        return run {
            val instrument = this.first as k
            val symbol = this.second as String
            val symbol3 = this.third as String
            val listArray = z0.j()
            for (i3 in 0 until permissions.a_4) {
                listArray.a(
                    m(
                        address,
                        permissions,
                        i3,
                        instrument,
                        i[i3],
                        symbol,
                        symbol3
                    )
                )
            }
            listArray.g()
        }
    }

    /**
     * Kind 2 ties a coroutine to the completer ex; every other kind runs block on the stored
     * executor. Both register their listener on ex.c before starting work, and a null ex.c skips
     * the listener.
     */
    override fun e(ex: androidx.concurrent.futures.k): Any? {
        when (this.kind) {
            2 -> {
                val calculator = this.first as kotlin.coroutines.i
                val coroutineScope = this.second as e0
                val kotlinContinuation = this.third as kotlin.coroutines.jvm.internal.i
                // The job is taken from the stored context with key z.e and cast to a non-null
                // type, so a context without that element fails here.
                val job = calculator.get(z.e) as kotlinx.coroutines.i1
                val cancelJob = androidx.activity.m(job, 22)
                val executor = androidx.work.j.INSTANCE
                val future = ex.c
                if (future != null) {
                    future.addListener(cancelJob, executor)
                }
                // Starts the stored block through f0.A with a scope made from the context, the
                // stored scope and a d0 wrapping the block and ex; that call's result is what e
                // returns.
                return kotlinx.coroutines.f0.A(
                    kotlinx.coroutines.f0.c(calculator), null, coroutineScope, d0(
                        kotlinContinuation as kotlin.jvm.functions.p, ex, null
                    ), 1
                )
            }
            else -> {
                val executor = this.first as Executor
                val debugName = this.second as String
                val block = this.third as kotlin.jvm.functions.a
                // The flag is shared by the cancel listener and the task given to executor, so a
                // cancellation seen by the listener is visible when the task runs; it starts
                // false.
                val cancelled = AtomicBoolean(false)
                val cancelListener = androidx.work.n(cancelled, 0)
                val directExecutor = androidx.work.j.INSTANCE
                val future = ex.c
                if (future != null) {
                    future.addListener(cancelListener, directExecutor)
                }
                executor.execute(androidx.emoji2.text.l(cancelled, ex, block, 6))
                // Returns the stored debugName rather than a work result; the task itself is given
                // ex.
                return debugName
            }
        }
    }

    /**
     * Logs at debug level 3 when the tag allows it, then stores the event through a kind-11
     * instance of this class run by eventStore.l; the cast to Long holds because that branch
     * returns a row id or -1.
     */
    override fun execute(): Any? {
        val scheduler = this.first as com.google.android.datatransport.runtime.scheduling.a
        val transportContext = this.second as com.google.android.datatransport.runtime.j
        val event = this.third as com.google.android.datatransport.runtime.i
        val eventStore = scheduler.d as com.google.android.datatransport.runtime.scheduling.persistence.h
        val priority = transportContext.c
        val eventName = event.a
        val destination = transportContext.a
        val tag = "TRuntime." + "SQLiteEventStore"
        // Log.isLoggable is checked first so the message is only concatenated when debug output is
        // on for the TRuntime.SQLiteEventStore tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destination)
        }
        // Persist the event, then schedule an upload for its transport context.
        eventStore.l(androidx.media3.exoplayer.trackselection.e(eventStore, event, transportContext, 11)) as Long
        // Runs after the insert and is reached whatever row id the insert returned.
        scheduler.a.t(transportContext, 1, false)
        return null
    }

    /**
     * Forwards to CartCouponsDelegate.d with the stored delegate, string and fragment, passing key
     * before bundle.
     */
    override fun f(bundle: Bundle?, key: String?) {
        val cartCoupons = this.first as CartCouponsDelegate
        val factory = this.second as String
        val productLineView = this.third as CartMainFragment
        CartCouponsDelegate.d(
            cartCoupons,
            factory,
            productLineView,
            key,
            bundle
        )
    }

    override fun invoke() {
        val this_ = this.first as com.launchdarkly.sdk.android.l
        val hookStageMetadata = this.second as ArrayList<*>
        val context = this.third as LDContext
        val list = this_.d as ArrayList<*>
        val endpoints = this_.e as com.launchdarkly.eventsource.h
        var i = list.size - 1
        // Walks the hooks in reverse; a non-null entry is rejected, every other one reports an error.
        while (i >= 0) {
            if (list[i] != null) {
                throw ClassCastException()
            }
            try {
                hookStageMetadata[i] as Map<*, *>?
                throw NullPointerException()
            } catch (hookError: Exception) {
                val result = context.i()
                try {
                    throw NullPointerException()
                } catch (nameError: Exception) {
                    (endpoints.b as com.launchdarkly.logging.a).e(
                        com.launchdarkly.logging.c.ERROR,
                        "Exception thrown getting metadata for hook. Unable to get hook name."
                    )
                    endpoints.g(
                        "During identify with context \"{}\". Stage \"afterIdentify\" of hook \"{}\" reported error: {}",
                        result,
                        "unknown hook",
                        hookError.toString()
                    )
                    i--
                }
            }
        }
    }

    /**
     * Forwards the stored delegate, product and upsell status to CartProductViewDelegate.j when an
     * inline upsell is added.
     */
    override fun onInlineUpsellAdded() {
        val this_ = this.first as CartProductViewDelegate
        val selectedOption = this.second as OrderProduct
        val upsellStatusSelected = this.third as UpsellStatus
        CartProductViewDelegate.j(
            this_,
            selectedOption,
            upsellStatusSelected
        )
    }

    /**
     * Relays the success value to RolloutsStateSubscriptionsHandler.a with the stored handler,
     * task and subscriber; the value must be a ConfigContainer or null.
     */
    override fun onSuccess(container: Any?) {
        val this_ = this.first as RolloutsStateSubscriptionsHandler
        val continuation = this.second as Task<*>
        val completionSource = this.third as RolloutsStateSubscriber
        RolloutsStateSubscriptionsHandler.a(
            this_,
            continuation,
            completionSource,
            container as ConfigContainer?
        )
    }

    /**
     * Picks the continuation by kind: 13 goes to CrashlyticsTasks.a with the completion source,
     * flag and cancellation token, 14 to FirebaseRemoteConfig.i, and any other kind to
     * ConfigRealtimeHttpClient.b; the finished task is passed last and its result is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (this.kind) {
            13 -> CrashlyticsTasks.a(
                first as TaskCompletionSource<*>,
                second as AtomicBoolean,
                third as CancellationTokenSource,
                task
            )
            14 -> FirebaseRemoteConfig.i(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, task)
            else -> ConfigRealtimeHttpClient.b(first as ConfigRealtimeHttpClient, second as Task<*>, third as Task<*>, task)
        }
    }
}
