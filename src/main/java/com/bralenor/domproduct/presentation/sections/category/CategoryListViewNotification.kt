/*
 * Turns a nullable category notification state into Compose UI: an error toast handed to the
 * caller, a failure view with retry, or one of two dialogs. Every dialog action and the retry send
 * ClearNotificationState first, so the state can return to null, which renders nothing. Only the
 * retry and the deal-conflict dialog send a follow-up event afterwards.
 */
package com.bralenor.domproduct.presentation.sections.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.category.CategoryNotificationState
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pause in milliseconds between clearing the notification and re-initializing categories in the
 * retry path, so 100 ms.
 */
const val DELAY = 100L

@Composable
fun CategoryListViewNotification(
    state: CategoryNotificationState?,
    onCategoryEvent: (CategoryEvent) -> Unit,
    onFailLoadCategories: (ToastData) -> Unit
) {
    // The scope is tied to this composable, so a pending retry coroutine is cancelled if the
    // notification leaves composition.
    val scope = rememberCoroutineScope()

    when (state) {

        // The toast is not shown here but handed to onFailLoadCategories, with DANGER styling and
        // CMS-provided text.
        CategoryNotificationState.ShowToastErrorLoadingCategories ->
            onFailLoadCategories(
                ToastData(
                    cmsString(DOMCMSEnumKeys.ERROR_LOADING_CATEGORIES),
                    ToastType.DANGER,
                    null,
                    true
                )
            )

        // Retry: clear the notification, wait briefly, then reload the categories
        is CategoryNotificationState.ShowFailureView ->
            FailureView {
                scope.launch {
                    onCategoryEvent(CategoryEvent.ClearNotificationState)
                    // The clear event is sent before this suspension, and Initialize only after
                    // it, reusing the dealsCode and dealsSlot captured from the failure state.
                    delay(DELAY)
                    onCategoryEvent(CategoryEvent.Initialize(state.dealsCode, state.dealsSlot))
                }
            }

        null -> Unit

        is CategoryNotificationState.ShowGenericDialog
        -> {
            // Only the third callback does anything; the first two are empty lambdas.
            Dialog(
                DialogData(
                    title = cmsString(DOMCMSEnumKeys.ERROR),
                    text = state.message,
                    positiveText = cmsString(DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT)
                ),
                DialogActionsState(
                    {},
                    {},
                    { onCategoryEvent(CategoryEvent.ClearNotificationState) },
                )
            )
        }

        is CategoryNotificationState.ShowDialogDealConflictAlert
        -> {
            // Titles and button labels come from the state itself rather than CMS keys.
            Dialog(
                DialogData(
                    title = state.title,
                    text = state.message,
                    positiveText = state.primaryAction,
                    negativeText = state.secondaryAction,
                ),
                DialogActionsState(
                    {
                        onCategoryEvent(CategoryEvent.ClearNotificationState)
                    },
                    {
                        onCategoryEvent(CategoryEvent.ClearNotificationState)
                    },
                    {
                        // Clearing precedes the removal request, so the dialog state is reset
                        // before RemoveFeaturedDealFromCart is sent with this state's dealCode.
                        onCategoryEvent(CategoryEvent.ClearNotificationState)
                        onCategoryEvent(
                            CategoryEvent.RemoveFeaturedDealFromCart(
                                state.dealCode
                            )
                        )
                    },
                )
            )
        }
    }
}
