/*
 * Tracker status texts, nullable but empty strings when omitted.
 */
package com.bralenor.domcommons.domain.models.tracker

import java.io.Serializable

data class TrackerDisplayCopyModel (
    val majorStatusMessage: String? = "",
    val minorStatusMessage: String? = ""
) : Serializable
