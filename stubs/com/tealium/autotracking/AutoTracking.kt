// Stand-in for com.tealium:kotlin-autotracking (Tealium, not served): the module name and its modes.
package com.tealium.autotracking

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

enum class AutoTrackingMode { NONE, ANNOTATED, FULL }

object AutoTracking : ModuleFactory

val Modules.AutoTracking: ModuleFactory
    get() = com.tealium.autotracking.AutoTracking
