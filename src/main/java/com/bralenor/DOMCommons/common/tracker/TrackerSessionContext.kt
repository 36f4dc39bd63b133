/*
 * Groups the phone, surface and order data supplied with each session start or update.
 */
package com.bralenor.domcommons.common.tracker

data class TrackerSessionContext(
    val phoneNumber: String,
    val phoneExtension: String,
    val surface: Surface,
    val latestActionTrack: String,
    val storeOrderGuid: String,
)
