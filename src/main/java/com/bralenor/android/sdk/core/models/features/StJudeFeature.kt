package com.bralenor.android.sdk.core.models.features

import java.io.Serializable

/**
 * The St. Jude banner of the tracker (from the app's configuration): where its image leads, to donate or (after a
 * donation) to sign up. The banner shows only when both links are set.
 */
data class StJudeFeature(
    val donateLink: String?,
    val signUpLink: String?
) : Serializable
