/*
 * Contract that reduces a list of wallet deals to one string.
 */
package com.bralenor.domanalyticssdk.domain.manager

interface MdrWalletManager {
    fun buildMdrWalletString(deals: List<MdrWalletDeal>): String
}
