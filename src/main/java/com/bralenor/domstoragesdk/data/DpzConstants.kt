/*
 * Compile-time constants shared across the SDK: an empty-string default, a minimum quantity of
 * one, handmade pan values, a log tag, and portion and side codes.
 */
package com.bralenor.domstoragesdk.data

object DpzConstants {
    const val EMPTY_VALUE = ""
    const val MIN_QUANTITY = 1
    const val HANDMADE_PAN_TOPPINGS_THRESHOLD = 5
    const val HANDMADE_PAN_BASE_CODE = "NPAN"

    const val AB_TEST_LOG_TAG = "ABTestFlow"

    const val EXTRA_PORTION_CODE = "EXTRA"
    const val RIGHT_PART_CODE = "RIGHT"
    const val LEFT_PART_CODE = "LEFT"
}
