/*
 * Turns wallet deals into one string of id,position,STATUS,code entries joined by ";". Non-expired
 * deals come first in input order, then at most one expired deal. Status matching ignores case. An
 * empty list gives an empty string.
 */
package com.bralenor.domanalyticssdk.domain.manager.impl

import com.bralenor.domanalyticssdk.domain.manager.MdrWalletDeal
import com.bralenor.domanalyticssdk.domain.manager.MdrWalletManager

class MdrWalletManagerImpl : MdrWalletManager {

    override fun buildMdrWalletString(deals: List<MdrWalletDeal>): String {
        val result = mutableListOf<String>()

        val activeAndReservedDeals = deals.filter { it.status.uppercase() != "EXPIRED" }
        val expiredDeals = deals.filter { it.status.uppercase() == "EXPIRED" }

        var index = 0
        var currentType = "AVAILABLE"
        var hasExternalCode = false

        for (deal in activeAndReservedDeals) {
            // index counts every non-expired deal, skipped ones too, so positions can have gaps:
            // AVAILABLE YTWT1, AVAILABLE YTWT2, RESERVED X gives positions 1 and 3.
            index++
            val type = deal.status.uppercase()
            val external = deal.code

            // Groups are consecutive runs of equal status, so a status that returns after another
            // one can report a further YTWT deal.
            if (currentType != type) {
                currentType = type
                hasExternalCode = false
            }

            // Only the first "YTWT" deal of each status group is reported
            if (external.contains("YTWT") && !hasExternalCode) {
                hasExternalCode = true
                result.add("${deal.id},$index,$type,$external")
            } else if (!external.contains("YTWT")) {
                result.add("${deal.id},$index,$type,$external")
            }
        }

        var expiredIndex = 0
        for (deal in expiredDeals) {
            expiredIndex++
            val type = deal.status.uppercase()
            val external = deal.code

            // Only the first expired deal whose code contains YTWT is emitted, numbered by its
            // position among expired deals.
            if (external.contains("YTWT") && type == "EXPIRED") {
                result.add("${deal.id},$expiredIndex,$type,$external")
                break
            }
        }

        return result.joinToString(";")
    }
}
