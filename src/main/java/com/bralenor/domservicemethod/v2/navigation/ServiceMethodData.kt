/*
 * Wraps an optional toast queue source, which is null when not supplied.
 */
package com.bralenor.domservicemethod.v2.navigation

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData

data class ServiceMethodData(
    val toastQueueSourceData: ToastQueueSourceData? = null,
)
