package com.bralenor.dompiecraftdsm.components.tracker

/**
 * Represents the state of a tracker pill in the tracker UI.
 */
enum class TrackerPillState {
    /**
     * The pill represents a completed step or state in the process.
     */
    DONE,

    /**
     * The pill represents the currently active step or state in the process.
     */
    ACTIVE,

    /**
     * The pill represents an inactive or pending step in the process.
     */
    IDLE,
}
