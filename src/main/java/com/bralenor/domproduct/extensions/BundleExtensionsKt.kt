package com.bralenor.domproduct.extensions

import android.os.Bundle

/**
 * Returns the string held in the [Bundle] under [key], unless it is exactly equal to [default].
 */
internal fun Bundle?.takeStringUnlessIsDefault(
    key: String,
    default: String,
): String? = this?.getString(key).takeUnless { it == default }
