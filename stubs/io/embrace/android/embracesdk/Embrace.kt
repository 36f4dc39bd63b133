// Stand-in for io.embrace:embrace-android-sdk (not served). Nothing leaves the device: the
// session properties, breadcrumbs and logged events are kept in memory only.
package io.embrace.android.embracesdk

import android.content.Context

enum class Severity { INFO, WARNING, ERROR }

class Embrace private constructor() {
    var isStarted: Boolean = false
        private set
    val sessionProperties = mutableMapOf<String, String>()
    val breadcrumbs = mutableListOf<String>()
    val loggedEvents = mutableListOf<Pair<Severity, String>>()

    fun start(context: Context) {
        isStarted = true
    }

    fun addBreadcrumb(message: String) {
        breadcrumbs += message
    }

    fun addSessionProperty(key: String, value: String, permanent: Boolean): Boolean {
        sessionProperties[key] = value
        return true
    }

    fun logError(message: String) = logMessage(message, Severity.ERROR, null)

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>?) {
        loggedEvents += severity to message
    }

    fun logException(throwable: Throwable, severity: Severity, properties: Map<String, Any>?) {
        loggedEvents += severity to (throwable.message ?: throwable.toString())
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
