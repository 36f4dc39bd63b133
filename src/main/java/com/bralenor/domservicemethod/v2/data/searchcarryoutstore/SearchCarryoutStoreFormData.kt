/*
 * Holds the zip code, city and state, each empty by default, and is Serializable.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

import java.io.Serializable

data class SearchCarryoutStoreFormData(
    val zipCode: String = "",
    val city: String = "",
    val state: String = ""
) : Serializable
