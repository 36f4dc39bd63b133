/*
 * Bundles callbacks for the store-info view: a required error handler given toast-queue data, plus
 * top-bar update and completion hooks that default to no-ops.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState

@ExcludeFromJacocoGeneratedReport
data class ShowStoreInfoViewAction(
    val onError: (ToastQueueSourceData) -> Unit,
    val updateTopBarData: (FullScreenDataState) -> Unit = {},
    val onFinished: () -> Unit = {},
)
