/*
 * Turns a recent-items notification state into toast data and passes it to the callback that
 * matches the state: a fetch error, a quick-add success or a quick-add error. Each toast is built
 * during composition with ToastData.map and then delivered from a LaunchedEffect keyed on the
 * state object. The view only reports toasts and leaves showing them to the caller, and the
 * Initial state produces nothing.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsNotificationState

@Composable
fun RecentItemsNotificationView(
    notificationState: RecentItemsNotificationState,
    onErrorFetchRecentItems: (toastData: ToastData) -> Unit,
    onQuickAddSuccess: (toastData: ToastData) -> Unit,
    onQuickAddError: (toastData: ToastData) -> Unit
) {
    // The matching callback fires once per state, not again when this view recomposes with
    // the same state.
    when (notificationState) {
        is RecentItemsNotificationState.Initial -> { /** nothing to show **/
        }

        is RecentItemsNotificationState.OnErrorFetchRecentItems -> {
            // A message carried by the state is used first, and when it is null the generic
            // product error text from CMS takes its place.
            val stateMessage = notificationState.message ?: cmsString(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE)

            ToastData.map(
                text = stateMessage,
                toastType = ToastType.DANGER
            ).let { toastData ->
                LaunchedEffect(notificationState) { onErrorFetchRecentItems(toastData) }
            }
        }

        is RecentItemsNotificationState.ShowToastQuickAddSuccess -> {
            // The product name fills the CMS added-to-cart string. This is the only toast here
            // with a lead icon, the design system's check drawable.
            ToastData.map(
                text = cmsString(DOMCMSEnumKeys.PRODUCT_ADDED_TO_CART, notificationState.productName),
                showLeadIcon = true,
                customIconRes = R.drawable.dom_check,
                toastType = ToastType.SUCCESS
            ).let { toastData ->
                LaunchedEffect(notificationState) { onQuickAddSuccess(toastData) }
            }
        }

        is RecentItemsNotificationState.ShowToastQuickAddError -> {
            // Unlike the fetch-error case, this branch reads no message from the state and always
            // shows the generic error text.
            ToastData.map(
                text = cmsString(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE),
                toastType = ToastType.DANGER
            ).let { toastData ->
                LaunchedEffect(notificationState) { onQuickAddError(toastData) }
            }
        }
    }
}
