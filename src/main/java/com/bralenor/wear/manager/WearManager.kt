package com.bralenor.wear.manager

import android.content.Context
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson

/**
 * The phone's side of the watch companion: pushes an order's tracker status to every connected watch
 * ("/tracker/status", the status as JSON), which shows it as its tracker notification.
 */
object WearManager {
    const val PATH_TRACKER_STATUS = "/tracker/status"

    @JvmStatic
    fun sendTrackerStatus(context: Context, status: TrackerOrderStatus) {
        val payload = Gson().toJson(status).toByteArray(Charsets.UTF_8)
        Wearable.getNodeClient(context).connectedNodes.addOnSuccessListener { nodes ->
            nodes.forEach { node ->
                Wearable.getMessageClient(context).sendMessage(node.id, PATH_TRACKER_STATUS, payload)
            }
        }
    }
}
