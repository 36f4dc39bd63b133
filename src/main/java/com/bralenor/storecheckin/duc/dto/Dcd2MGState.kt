/*
 * Named states for guarantee timer and drive-up carryout events, with a lookup that never throws
 * on an unknown name.
 */
package com.bralenor.storecheckin.duc.dto

enum class Dcd2MGState {
    DCDG_TIMER_START, DCDG_TIMER_PAUSE, DCDG_TIMER_END, DRIVE_UP_CARRYOUT_STATUS, DRIVE_UP_CARRYOUT, UNKNOWN;

    companion object {
        /**
         * The match is exact and case-sensitive, so any unmatched name, such as
         * "dcdg_timer_start", gives UNKNOWN where valueOf would throw.
         */
        fun nullableValueOf(name: String): Dcd2MGState {
            for (state in Dcd2MGState.values()) {
                if (state.name == name)
                    return state
            }
            return UNKNOWN
        }
    }
}
