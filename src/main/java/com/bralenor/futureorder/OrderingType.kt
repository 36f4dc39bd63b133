/*
 * Lists the ordering kinds an order may use, including FUTURE_TIME_ERROR.
 */
package com.bralenor.futureorder

enum class OrderingType {
    CARRYOUT, DELIVERY, DRIVE_UP_CARRYOUT, PICK_UP_WINDOW_CARRYOUT, FUTURE_TIME_ERROR
}
