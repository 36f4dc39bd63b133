/*
 * Runs one of five unrelated tasks, chosen by the integer d_3, on four untyped arguments that each
 * case casts to the types it needs. These cases are: releasing an AudioTrack; handing a job's work
 * spec to each of a list of entries and then calling i.b; predicting a suggested event for a
 * button; scheduling a transport event; and updating UserMetadata. Only the AudioTrack case
 * touches shared state: it decrements the counter a0.n0 under the lock a0.l0, and when the count
 * reaches zero it shuts down and clears a0.m0.
 */
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler
import androidx.media3.exoplayer.k1
import androidx.work.impl.WorkDatabase
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import org.json.JSONObject
import java.util.Locale

/**
 * The four arguments carry no type; a wrong type for the chosen case fails at the cast inside run.
 */
class t(@JvmField val e: Any?, @JvmField val f_2: Any?, @JvmField val g_2: Any?, @JvmField val h: Any?, @JvmField val d_3: Int) : Runnable {
    // Runs the task selected by d_3 on the four stored arguments.
    override fun run() {
        // Cases 0 to 3 are handled explicitly, and any other d_3, including a negative one, passes
        // the arguments to UserMetadata.c.
        when (d_3) {
            0 -> {
                val audioTrack = e as AudioTrack
                val onExceptionListener = f_2 as k1?
                val handler = g_2 as Handler?
                val onAudioTrackUtilErrorListener = h as k?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The finally block runs even if flush or release throws, so the count always
                    // drops. Whenever a listener is given, handler must be non-null, or the !!
                    // throws here.
                    if (onExceptionListener != null && handler!!.looper.thread.isAlive) {
                        handler.post(androidx.activity.r(16, onExceptionListener, onAudioTrackUtilErrorListener))
                    }
                    // Holding a0.l0 makes the decrement and the zero check one step. For example,
                    // with two releases pending, n0 goes 2 to 1 and m0 stays; the last release
                    // takes it 1 to 0 and shuts m0 down.
                    synchronized(a0.l0) {
                        a0.n0--
                        if (a0.n0 == 0) {
                            a0.m0!!.shutdown()
                            a0.m0 = null
                        }
                    }
                }
            }
            1 -> {
                val list = e as List<androidx.work.impl.g?>
                val jobWorkSpec = f_2 as androidx.work.impl.model.j
                val configuration = g_2 as androidx.work.b
                val workDatabase = h as WorkDatabase
                // Every entry must be non-null, and each is given the spec's a before the whole
                // list reaches i.b.
                for (entry: androidx.work.impl.g? in list) {
                    entry!!.a(jobWorkSpec.a)
                }
                androidx.work.impl.i.b(configuration, workDatabase, list)
            }
            2 -> {
                val json = e as JSONObject
                val buttonText = f_2 as String
                val eventSource = g_2 as com.facebook.appevents.suggestedevents.f
                val eventKey = h as String
                // When crashshield reports this class as blocked, the whole prediction is skipped.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.suggestedevents.f::class.java)) {
                    try {
                        val string = com.facebook.internal.a0.y(com.facebook.l.a()) as String
                        val appName = string.lowercase(Locale.getDefault())
                        // A null feature result ends the task without predicting or recording
                        // anything.
                        val features = com.facebook.appevents.suggestedevents.a.c(appName, json)
                        val text = com.facebook.appevents.suggestedevents.a.e(buttonText, eventSource.g, appName)
                        if (features != null) {
                            val predictions = com.facebook.appevents.ml.g.f(com.facebook.appevents.ml.d.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(text))
                            if (predictions != null) {
                                val prediction = predictions[0]
                                com.facebook.appevents.suggestedevents.b.a(eventKey, prediction)
                                // The prediction is recorded under eventKey in every case, but
                                // "other" is not passed on to a.j.
                                if (prediction != "other") {
                                    com.facebook.appevents.suggestedevents.a.j(prediction, buttonText, features)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        // prediction failures are ignored
                    } catch (th: Throwable) {
                        // Exceptions are swallowed above, so only non-Exception throwables, such
                        // as Errors, reach crashshield here.
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.suggestedevents.f::class.java, th)
                    }
                }
            }
            3 -> {
                val scheduler = e as com.google.android.datatransport.runtime.scheduling.a
                val transportContext = f_2 as com.google.android.datatransport.runtime.j
                val name = transportContext.a
                val callback = g_2 as com.google.android.datatransport.h
                val event = h as com.google.android.datatransport.runtime.i
                val logger = com.google.android.datatransport.runtime.scheduling.a.f
                try {
                    val transportBackend = scheduler.c.a(name)
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is scheduled.
                    if (transportBackend == null) {
                        val message = "Transport backend '" + name + "' is not registered"
                        logger.warning(message)
                        callback.a(IllegalArgumentException(message))
                        return
                    }
                    (scheduler.e as com.google.android.datatransport.runtime.scheduling.persistence.h).S(androidx.media3.exoplayer.trackselection.e(scheduler, transportContext, (transportBackend as com.google.android.datatransport.cct.b).a(event), 9))
                    // The callback gets null only after S returns; any exception from the lookup
                    // or S goes to the catch instead.
                    callback.a(null)
                } catch (e2: Exception) {
                    logger.warning("Error scheduling event " + e2.message)
                    callback.a(e2)
                }
            }
            else -> UserMetadata.c(e as UserMetadata, f_2 as String, g_2 as MutableMap<String, String>, h as List<Nothing>)
        }
    }
}
