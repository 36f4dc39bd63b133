package com.bralenor.loyalty.data

import com.bralenor.helper.SharedPreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class LoyaltyAutoEnrolledRepositoryImpl(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : LoyaltyAutoEnrolledRepository {

    override fun userShouldGetAutoEnrolledExperience(email: String): Boolean {
        val gson = Gson()

        // The preference must be non-null, or the !! throws a NullPointerException before any
        // parsing happens.
        val savedEmails = sharedPreferencesHelper.keyLoyaltyAutoEnrolled!!

        val currentSet: HashSet<String> = safeDeserialize(gson, savedEmails)

        // An email seen before returns false early, so nothing is written.
        if (currentSet.contains(email)) return false

        currentSet.add(email)

        val updatedEmails = safeSerialize(gson, currentSet)

        // If serializing fails, the old string is kept, so the email is not recorded and the next
        // call returns true again.
        sharedPreferencesHelper.keyLoyaltyAutoEnrolled = updatedEmails ?: savedEmails

        return true
    }

    private fun safeDeserialize(gson: Gson, json: String): HashSet<String> {
        return try {
            val setType = object : TypeToken<HashSet<String>>() {}.type
            // A null parse result or malformed JSON (caught below) gives an empty set, so every
            // email is treated as new.
            gson.fromJson(json, setType) ?: hashSetOf()
        } catch (_: Exception) {
            hashSetOf()
        }
    }

    private fun safeSerialize(gson: Gson, users: HashSet<String>): String? {
        return try {
            gson.toJson(users)
        } catch (_: Exception) {
            null
        }
    }
}
