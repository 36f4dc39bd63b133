/*
 * Lists the offer channels: email alone, SMS alone, or both together.
 */
package com.bralenor.domtracker.domain.model

enum class OptInOffersType {
    EMAIL,
    SMS,
    BOTH
}
