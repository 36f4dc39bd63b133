package com.bralenor.dsl.extension

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Logs one Firebase Analytics event with its parameters (FirebaseLogger's events).
 */
fun logEvent(eventName: String, bundle: Bundle) {
    Firebase.analytics.logEvent(eventName, bundle)
}
