/*
 * Holds fixed string tags for the redesigned order-tracker component, so code referencing its
 * container, content, car, patent, pill, header and DCD parts shares one identifier each.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

object TrackOrderComponentV2Tags {

    const val TRACKER_ORDER_COMPONENT_V2_CONTAINER_TAG = "TrackerOrderContainerV2Container"
    const val TRACKER_ORDER_COMPONENT_V2_CONTENT_TAG = "TrackerOrderContainerV2Content"
    const val TRACKER_ORDER_COMPONENT_V2_CAR_TAG = "TrackerOrderContainerV2Car"
    const val TRACKER_ORDER_COMPONENT_V2_PATENT_TAG = "TrackerOrderContainerV2Patent"
    const val TRACKER_ORDER_COMPONENT_V2_PILL_TAG = "TrackerOrderContainerV2Pill"
    const val TRACKER_ORDER_COMPONENT_V2_HEADER_TAG = "TrackerOrderContainerV2Header"
    /**
     * These values drop the Container wording used above, and the checked-in one omits DCD, so
     * match on the constants rather than rebuilding strings.
     */
    const val TRACKER_ORDER_COMPONENT_DCD_TITLE_TAG = "TrackerOrderV2DCDTitle"
    const val TRACKER_ORDER_COMPONENT_DCD_IM_HERE_TAG = "TrackerOrderV2DCDImHere"
    const val TRACKER_ORDER_COMPONENT_DCD_CHECKED_IN_TAG = "TrackerOrderV2CheckedIn"

}
