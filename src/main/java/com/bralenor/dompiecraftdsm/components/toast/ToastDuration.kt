/*
 * Names two toast durations, each carrying a fixed Long value.
 */
package com.bralenor.dompiecraftdsm.components.toast

enum class ToastDuration(
    val value: Long,
) {
    SHORT(
        value = 3_000L,
    ),
    LONG(
        value = 10_000L,
    ),
}
