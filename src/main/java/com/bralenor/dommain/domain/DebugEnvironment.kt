/*
 * Stores an override for the BFF URL in private shared preferences. When none is saved, it falls
 * back to the bundled api_graphql_url string.
 */
package com.bralenor.dommain.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.bralenor.dommain.R

object DebugEnvironment {
    private fun getPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences("debug_preferences", Context.MODE_PRIVATE)
    }

    fun getBFFUrl(context: Context): String {
        // A missing key yields null here, which selects the resource default.
        return getPreference(context).getString(BFF_URL, null)
            ?: context.getString(R.string.api_graphql_url)
    }

    fun setBFFUrl(context: Context, url: String) {
        // commit = true writes synchronously, so the URL is stored before the caller continues.
        getPreference(context).edit(commit = true) {
            putString(BFF_URL, url)
        }
    }
}

private const val BFF_URL = "BFFUrl"
