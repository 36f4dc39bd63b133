/*
 * Show the outcome of adding a waterfall upsell item as one short toast whose text comes from the
 * CMS: a danger toast on error, or a success toast whose CMS string is also given the message.
 * Both dispatch ClearToastQueue first and then add the new notification.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastDuration
import com.bralenor.dompiecraftdsm.components.toast.ToastType

fun ToastQueueHandler.showWaterfallUpsellErrorToast() {
    // Clearing is dispatched before adding, so the new toast is not removed along with the old
    // ones.
    dispatch(ToastQueueEvent.ClearToastQueue)
    dispatch(
        ToastQueueEvent.AddToastNotification(
            ToastQueueSourceData(
                toastData = ToastData(
                    text = stringFromCMS(DOMCMSEnumKeys.WATERFALL_ERROR_ADDING_ITEM),
                    toastType = ToastType.DANGER,
                    duration = ToastDuration.SHORT
                )
            )
        )
    )
}

fun ToastQueueHandler.showWaterfallUpsellSuccessToast(message: String) {
    dispatch(ToastQueueEvent.ClearToastQueue)
    dispatch(
        ToastQueueEvent.AddToastNotification(
            ToastQueueSourceData(
                toastData = ToastData(
                    text = stringFromCMS(DOMCMSEnumKeys.WATERFALL_PRODUCT_NAME_WAS_ADDED_TO_YOUR_CART, message),
                    toastType = ToastType.SUCCESS,
                    duration = ToastDuration.SHORT
                )
            )
        )
    )
}
