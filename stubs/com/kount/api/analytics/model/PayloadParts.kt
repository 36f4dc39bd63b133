// Stand-in for the Kount SDK's payload parts (not served): the device and form sections that the first commit's
// PostPayLoad carries.
package com.kount.api.analytics.model

/** The device section of a posted payload. */
class DeviceData

/** The form-analytics section of a posted payload: the screen's event. */
class FormData(val event: AnalyticsEvent2? = null)
