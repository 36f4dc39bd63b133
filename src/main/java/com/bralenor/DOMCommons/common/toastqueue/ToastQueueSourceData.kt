package com.bralenor.domcommons.common.toastqueue

import com.bralenor.dompiecraftdsm.components.toast.ToastData
import java.util.UUID

/**
 * ToastQueueSourceData represents the raw data that is required to display a toast
 * on the screen at any given moment.
 *
 * The data includes the unique identifier of the toast and the actual data associated
 * it
 *
 * @property id Unique identifier for the toast.
 * @property toastData Data for the toast.
 */
data class ToastQueueSourceData(val id: String = UUID.randomUUID().toString(), val toastData: ToastData)
