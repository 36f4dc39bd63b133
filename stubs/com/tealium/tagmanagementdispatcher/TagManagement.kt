// Stand-in for com.tealium:kotlin-tagmanagement-dispatcher (Tealium, not served): the dispatcher name only.
package com.tealium.tagmanagementdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

object TagManagementDispatcher : DispatcherFactory

val Dispatchers.TagManagement: DispatcherFactory
    get() = TagManagementDispatcher
