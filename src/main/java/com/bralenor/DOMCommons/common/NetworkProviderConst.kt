/*
 * Declares a fixed organization identifier string as a compile-time constant.
 */
package com.bralenor.domcommons.common

const val ORGANIZATION_URI = "android.nativeapp"
