package com.bralenor.digitalwallet.data.model.bonuschallenge

import com.google.gson.annotations.SerializedName

/**
 * Emails of the customers who pressed start on the bonus challenge, stored as JSON in the preferences.
 */
data class BonusChallengePressStartUsers(
    @SerializedName("users")
    val users: List<String>,
)
