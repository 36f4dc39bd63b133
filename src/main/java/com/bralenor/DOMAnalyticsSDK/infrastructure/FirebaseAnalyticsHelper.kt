/*
 * Holds one lazily obtained FirebaseAnalytics instance. Double-checked locking means concurrent
 * init() calls fetch it at most once.
 */
package com.bralenor.domanalyticssdk.infrastructure

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object FirebaseAnalyticsHelper {
    /**
     * Volatile makes the write done under the lock visible to the unlocked first check.
     */
    @Volatile
    var instance: FirebaseAnalytics? = null
        private set

    fun init() {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    // A failure is swallowed and leaves null, so a later init() tries again.
                    instance = runCatching { Firebase.analytics }.getOrNull()
                }
            }
        }
    }
}
