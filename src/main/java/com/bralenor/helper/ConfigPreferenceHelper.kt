/*
 * Holds a SharedPreferences instance given at construction, plus an empty companion object.
 */
package com.bralenor.helper

import android.content.SharedPreferences

class ConfigPreferenceHelper(private val prefs: SharedPreferences) {
	private companion object

}
