/*
 * Declares the three outcomes a primary load task reports: a fatal config status code, a failed
 * deeplink URI, or success with an optional order status.
 */
package com.bralenor.launcher

import android.net.Uri

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus

interface PrimaryLoadTaskCallback {

	fun fatalConfigStatus(status: Int)

	fun deeplinkFailure(deeplinkUri: Uri?)

	fun success(trackerOrderStatus: TrackerOrderStatus?)
}
