/*
 * Wraps a store id, serialized under the JSON key storeId.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

data class BraintreeTokenRequest(@SerializedName("storeId")
                                 val storeId: String)
