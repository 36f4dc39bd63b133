/*
 * Serializable address in which only the street may be null.
 */
package com.bralenor.android.sdk.core.models

import java.io.Serializable

data class UserAddress(
    var street: String?,
    var city: String,
    var state: String,
    var zipCode: String) : Serializable
