// Stand-in for com.tealium:kotlin-core's dispatches (Tealium, not served): an event or a view with its data.
package com.tealium.dispatcher

interface Dispatch

class TealiumEvent(val eventName: String, val data: Map<String, Any>? = null) : Dispatch

class TealiumView(val viewName: String, val data: Map<String, Any>? = null) : Dispatch
