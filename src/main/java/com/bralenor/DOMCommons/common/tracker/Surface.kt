/*
 * Lists the two surfaces passed to tracker session start and observer calls.
 */
package com.bralenor.domcommons.common.tracker

enum class Surface {
    HOME,
    TRACKER,
}
