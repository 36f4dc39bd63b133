/*
 * Lists the delivery stages a tracker can report, from UNKNOWN first to COMPLETE and DRIVER_IN
 * last.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class DeliveryStatus {
    UNKNOWN,
    DISPATCHED,
    LEFT_STORE,
    APPROACHING_DESTINATION,
    AT_THE_DOOR,
    ORDER_RECEIVED_BY_APP,
    COMPLETE,
    DRIVER_IN,
    ;
}
