// Stand-in for the Kount SDK's form-analytics event (not served; the first commit holds the session models it
// carries): what the trackers record for one screen until it is posted, and an image tap. Called members only.
package com.kount.api.analytics.model

/** The form-analytics event of one tracked screen. */
class AnalyticsEvent2 {
    var sessionId: String? = null
    /** "Tapped" when the screen was left. */
    var eventType: String? = null
    var environment: String? = null
    /** When the screen was shown and left, in ms; timestamp is when the event was completed. */
    var startTime: Long? = null
    var endTime: Long? = null
    var timestamp: Long? = null
    /** Time on screen in ms. */
    var duration: Int? = null
    var viewName: String? = null
    var networkType: String? = null
    var deviceModel: String? = null
    var osVersion: String? = null
    var motionDetected: Boolean? = null
    var appPackage: String? = null
    var appVersion: String? = null
    var screenOrientations: MutableList<ScreenOrientationSession>? = null
    var batterySessions: MutableList<BatterySession>? = null
    var inputSessions: MutableList<InputSession>? = null
    var buttonSessions: MutableList<ButtonSession>? = null
    var compoundButtonSessions: MutableList<CompoundButtonSession>? = null
    var textViewSessions: MutableList<TextViewSession>? = null
    var imageTouchEvents: MutableList<ImageTouchEvent>? = null
    var touchCoordinates: MutableList<TouchCoordinate>? = null
    var progressbarSessions: MutableList<ProgressbarSession>? = null
    var spinnerSessions: MutableList<SpinnerSession>? = null
}

/** A tap on an image: where on it (or, from a click, where the image is) and what it shows. */
class ImageTouchEvent {
    var imageTouchEventId: String? = null
    var timestamp: Long = 0
    var contentDescription: String? = null
    var elementId: Int = 0
    var viewType: String? = null
    var xCoordinate: Double? = null
    var yCoordinate: Double? = null
    var screenXCoordinate: Double? = null
    var screenYCoordinate: Double? = null
    var height: Int? = null
    var width: Int? = null
}
