/*
 * Holds two flags for a deal screen, the remove-deal dialog's visibility and whether the deal is a
 * bundle, with equality, hashing and text form written out over both.
 */
package com.bralenor.domcheckout.presentation.state

data class DealUIState(
    val showRemoveDealDialog: Boolean = false,
    val isBundle: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealUIState) return false

        if (showRemoveDealDialog != other.showRemoveDealDialog) return false
        if (isBundle != other.isBundle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showRemoveDealDialog.hashCode()
        // Multiplying by 31 before adding makes the order of the two flags matter in the hash.
        result = 31 * result + isBundle.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DealUIState(")
            append("showRemoveDealDialog=$showRemoveDealDialog, ")
            append("isBundle=$isBundle")
            append(")")
        }
    }
}
