/*
 * Holds a client token and store id, both empty by default.
 */
package com.bralenor.cctoken.dto

data class BraintreeSessionData(val clientToken: String = "", val storeId: String = "")
