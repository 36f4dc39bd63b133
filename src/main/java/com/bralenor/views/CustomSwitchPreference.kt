package com.bralenor.views

import android.content.Context
import android.preference.SwitchPreference
import android.util.AttributeSet

/**
 * A switch of the debug settings screen (config.PreferenceFragment adds one per boolean setting in code, and finds
 * the image CDN one by key).
 */
@Suppress("DEPRECATION")
class CustomSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchPreference(context, attrs)
