// Stand-in for com.tealium:kotlin-core's configuration (Tealium, not served): holds what the app sets.
package com.tealium.core

import android.app.Application

enum class Environment { DEV, QA, PROD }

interface ModuleFactory

interface DispatcherFactory

object Modules

object Dispatchers

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
) {
    val options = mutableMapOf<String, Any>()
}
