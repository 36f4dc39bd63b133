/*
 * Sample data, state and action, each built lazily on first access and then shared by all readers.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsColumn

object RewardsPointsColumnDefaults {
    /**
     * Unlocked and with a non-null description, so both optional fields carry values.
     */
    val data by lazy {
        RewardsPointsColumnData(name = "20 point rewards", description = "Redeemable Now", isLocked = false)
    }

    val state by lazy {
        RewardsPointsColumnState(isExpanded = false)
    }

    /**
     * The empty lambda makes clicks a no-op.
     */
    val action by lazy {
        RewardsPointsColumnAction(
            columnClick = {}
        )
    }
}
