/*
 * Reads typed values from a back stack entry's arguments Bundle. The Parcelable readers use the
 * typed getters on API 33 and later and the deprecated untyped ones below that.
 */
package com.bralenor.domcommons.extensions

import android.os.Bundle
import android.os.Build
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import com.bralenor.dompiecraftdsm.extensions.isTrue

fun NavBackStackEntry.getBoolean(
    key: String,
    defaultValue: Boolean = false,
) = arguments?.getBoolean(key, defaultValue).isTrue()

/**
 * Missing arguments give an empty string even when a different default is passed.
 */
fun NavBackStackEntry.getString(
    key: String,
    default: String = "",
) = arguments?.getString(key, default) ?: ""

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> NavBackStackEntry.getParcelableArrayListCompat(
    key: String
): List<T>? = arguments?.let { bundle: Bundle ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelableArrayList(key, T::class.java)
    } else {
        // The unchecked cast does not check the elements, so a wrong element type shows up only
        // when an element is used as T.
        val list = bundle.get(key)
        if (list is List<*>) {
            list as List<T>
        } else {
            null
        }
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> NavBackStackEntry.getParcelableCompat(
    key: String
): T? = arguments?.let { bundle: Bundle ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(key, T::class.java)
    } else {
        bundle.getParcelable<T>(key)
    }
}
