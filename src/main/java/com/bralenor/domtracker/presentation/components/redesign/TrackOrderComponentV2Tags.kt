/*
 * Holds constant strings used as Compose test tags for the version-2 order-tracking component, so
 * its layout code and UI tests can find the same nodes by name.
 */
package com.bralenor.domtracker.presentation.components.redesign

object TrackOrderComponentV2Tags {
    const val TRACKER_ORDER_COMPONENT_V2_CONTAINER_TAG = "TrackerOrderContainerV2Container"
    const val TRACKER_ORDER_COMPONENT_V2_PILL_TAG = "TrackerOrderContainerV2Pill"
    const val TRACKER_ORDER_COMPONENT_V2_HEADER_TAG = "TrackerOrderContainerV2Header"
    const val TRACKER_ORDER_COMPONENT_V2_CONTENT_TAG = "TrackerOrderContainerV2Content"
    const val TRACKER_ORDER_COMPONENT_V2_CAR_TAG = "TrackerOrderContainerV2Car"
    const val TRACKER_ORDER_COMPONENT_V2_PATENT_TAG = "TrackerOrderContainerV2Patent"
}
