/*
 * Reads a Serializable extra with the typed overload from API 33 on. Older versions use an as?
 * cast, where a value of another type yields null.
 */
package com.bralenor.domcommons.extensions

import android.content.Intent
import android.os.Build
import java.io.Serializable

inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }
}
