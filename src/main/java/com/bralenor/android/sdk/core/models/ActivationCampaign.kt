package com.bralenor.android.sdk.core.models

/**
 * A campaign the placed order activated: the message the tracker shows for it.
 */
data class ActivationCampaign(
    val tracker: Message?
)
