/*
 * Reads typed values from a Bundle, using the class-typed getters on API 33 and later and the
 * deprecated untyped getters below it, so callers make one call on every API level.
 */
package com.bralenor.domcommons.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): List<T>? {
    // Below API 33 the safe cast gives null when the value is not a List, and the element types
    // are not checked.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        // Check because it can be either an arrayList or a typed array
        get(key) as? List<T>
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable(key)
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // With reified T this cast is checked, so below API 33 a stored value of another type
        // throws ClassCastException, while a missing key gives null.
        getSerializable(key) as T?
    }
}
