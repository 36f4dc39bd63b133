/*
 * The three outcomes each channel in Status can hold: success, skip or fail.
 */
package com.bralenor.domtracker.domain.model

enum class StatusType {
    SUCCESS, SKIP, FAIL
}
