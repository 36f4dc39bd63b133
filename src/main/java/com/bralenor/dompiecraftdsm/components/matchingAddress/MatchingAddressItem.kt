/*
 * Pairs an address string with its city-and-state string as one immutable, value-compared entry.
 */
package com.bralenor.dompiecraftdsm.components.matchingAddress

data class MatchingAddressItem (val address: String, val cityAndState: String)
