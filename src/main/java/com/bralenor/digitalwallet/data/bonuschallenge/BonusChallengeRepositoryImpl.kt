/*
 * Keeps the emails of users who started the bonus challenge as a JSON user list in shared
 * preferences. Each call reads the whole list with Gson, and setProgramStarted rewrites it.
 */
package com.bralenor.digitalwallet.data.bonuschallenge

import com.bralenor.digitalwallet.data.model.bonuschallenge.BonusChallengePressStartUsers
import com.bralenor.helper.SharedPreferencesHelper
import com.google.gson.Gson

internal class BonusChallengeRepositoryImpl(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : BonusChallengeRepository {
    override fun programStarted(email: String): Boolean {

        // Empty emails are never stored, so they always report not started.
        if (email.isEmpty()) return false

        val bonusChallengeUserList = sharedPreferencesHelper.getKeyBonusChallengeStarted()
        return Gson().safeDeserialize(bonusChallengeUserList).users.contains(email)
    }

    override fun setProgramStarted(email: String) {
        if (email.isEmpty()) return
        val bonusChallengeUsers =
            Gson().safeDeserialize(sharedPreferencesHelper.getKeyBonusChallengeStarted())
        // Appends without checking for duplicates, so repeated calls store the email again;
        // programStarted still answers true.
        val newList = bonusChallengeUsers.copy(users = bonusChallengeUsers.users.plus(email))
        sharedPreferencesHelper.setKeyBonusChallengeStarted(Gson().toJson(newList))
    }

    /**
     * When fromJson returns null or throws, the list is treated as empty, so an unreadable value
     * is replaced on the next setProgramStarted.
     */
    private fun Gson.safeDeserialize(json: String): BonusChallengePressStartUsers {
        val defaultUsers = BonusChallengePressStartUsers(emptyList())
        return try {
            fromJson(json, BonusChallengePressStartUsers::class.java) ?: defaultUsers
        } catch (e: Exception) {
            defaultUsers
        }
    }
}
