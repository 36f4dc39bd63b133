package com.bralenor.domservicemethod.navigation

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData

/**
 * Data class to hold the data passed with service method navigation.
 */
data class ServiceMethodData(
    val toastQueueSourceData: ToastQueueSourceData? = null,
)
