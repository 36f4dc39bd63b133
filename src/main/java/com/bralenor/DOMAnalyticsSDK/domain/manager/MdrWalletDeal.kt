/*
 * Immutable wallet deal record whose equality compares its id, code and status.
 */
package com.bralenor.domanalyticssdk.domain.manager

data class MdrWalletDeal(
    val id: String,
    val code: String,
    val status: String
)
