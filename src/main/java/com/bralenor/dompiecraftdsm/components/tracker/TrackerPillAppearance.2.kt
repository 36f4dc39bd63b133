package com.bralenor.dompiecraftdsm.components.tracker

/**
 * Title offset when the pill is **in progress**.
 */
internal const val INNER_PIECE_IN_PROGRESS_TITLE_OFFSET = -2f

/**
 * Title offset when the trackable is **not** in progress.
 */
internal const val INNER_PIECE_REGULAR_TITLE_OFFSET = 0f

/**
 * Left/right bullet offsets, matching the regular title offset.
 */
internal const val LEFT_BULLET_REGULAR_OFFSET = INNER_PIECE_REGULAR_TITLE_OFFSET

/**
 * Aliases the left offset so both bullets stay equal, and therefore both track the regular title
 * offset of 0f.
 */
internal const val RIGHT_BULLET_REGULAR_OFFSET = LEFT_BULLET_REGULAR_OFFSET
