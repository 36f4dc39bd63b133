/*
 * Bundles two click callbacks into one value so they can be passed around together.
 */
package com.bralenor.domcommons.presentation.tracker.view

data class TrackerViewPageAction(
    val onImHereClick: () -> Unit,
    val onImGoingClick: () -> Unit,
)
