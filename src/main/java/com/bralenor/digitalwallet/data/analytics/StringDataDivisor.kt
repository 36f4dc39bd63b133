/*
 * Joins strings with a divisor and cuts a prefixed segment back out, as String extensions on an
 * interface whose companion implements it. removeDataWith finds where the segment starts from the
 * prefix and where it ends from the next divisor, then removes that range.
 */
package com.bralenor.digitalwallet.data.analytics

interface StringDataDivisor {
    /**
     * A null or blank receiver returns data alone, with no leading divisor; "a" with data "b" and
     * divisor "|" gives "a|b".
     */
    fun String?.applyData(
        data: String,
        divisor: String
    ): String =
        if (isNullOrBlank()) data
        else "$this$divisor$data"

    // Removes the flagged segment together with one neighbouring divisor.
    fun String.removeDataWith(
        prefix: String,
        divisor: String
    ): String {
        val flagStartIndex = digitalWalletFlagStartIndex(prefix)
        if (flagStartIndex < 0) return this

        val flagEndIndex = digitalWalletFlagEndIndex(flagStartIndex, divisor)
        return removeRange(
            startIndex = flagStartIndex,
            endIndex = flagEndIndex
        )
    }

    private fun String.digitalWalletFlagEndIndex(flagStartIndex: Int, divisor: String): Int {
        val nextDivisorIndex = indexOf(
            string = divisor,
            startIndex = flagStartIndex + 1
        )
        val hasNext = nextDivisorIndex > -1

        // With divisor "|", "a|F1|b" and prefix "F": the start steps back to 1, the next divisor
        // is at 4, so "a|b" remains. At start 0 the end moves one character past the divisor. With
        // no later divisor, everything to the end is removed.
        return if (flagStartIndex > 0 && hasNext) nextDivisorIndex
        else if (flagStartIndex == 0 && hasNext) nextDivisorIndex + 1
        else lastIndex + 1
    }

    private fun String.digitalWalletFlagStartIndex(flagPrefix: String) =
        indexOf(
            string = flagPrefix
        ).run {
            if (this > 0) {
                this - 1
            } else {
                this
            }
        }

    public companion object Companion : StringDataDivisor
}
