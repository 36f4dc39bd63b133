// Stand-in for io.embrace:embrace-android-sdk (not served). Nothing leaves the device: the
// session properties, breadcrumbs and logged events go nowhere.
package io.embrace.android.embracesdk

import android.content.Context

enum class Severity { INFO, WARNING, ERROR }

class Embrace private constructor() {
    var isStarted: Boolean = false
        private set

    fun start(context: Context) {
        isStarted = true
    }

    fun addBreadcrumb(message: String) {
    }

    fun addSessionProperty(key: String, value: String, permanent: Boolean): Boolean = true

    fun logError(message: String) = logMessage(message, Severity.ERROR, null)

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>?) {
    }

    fun logException(throwable: Throwable, severity: Severity, properties: Map<String, Any>?) {
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
