/*
 * Lists the kinds of error for deal details, and it holds one constant, GENERIC_ERROR.
 */
package com.bralenor.domdeals.data

enum class DealDetailsErrors {
    GENERIC_ERROR,
}
