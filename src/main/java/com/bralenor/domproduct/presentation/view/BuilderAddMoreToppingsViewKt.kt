/*
 * Composes the add-more-toppings screen from three sections. The notification and action views are
 * driven by state flows on the view model, and the main toppings view is built from the passed
 * view data. User events from all three sections reach the view model's dispatch through one
 * shared lambda, while confirm and cancel are forwarded to the caller's actions.
 */
package com.bralenor.domproduct.presentation.view

import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsActionState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsNotificationState
import com.bralenor.domcommons.data.builder.models.SelectedOption
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingUiViewData
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewAction
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewData
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsActionView
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsNotificationView
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsUiView
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel

@Composable
fun BuilderAddMoreToppingsView(
    viewModel: BuilderAddMoreToppingsViewModel,
    builderAddMoreToppingsViewData: BuilderAddMoreToppingsViewData,
    actions: BuilderAddMoreToppingsViewAction,
) {
    // collectAsState recomposes this function on every new emission. A null state falls back to
    // Initial in the calls below.
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    // remember(viewModel) keeps one lambda instance across recompositions, so the sections receive
    // an unchanged parameter until the view model itself changes.
    val perform: (BuilderAddMoreToppingsEvent) -> Unit = remember(viewModel) {
        { event ->
            viewModel.dispatch(event)
        }
    }

    BuilderAddMoreToppingsNotificationView(
        notificationState = notificationState ?: BuilderAddMoreToppingsNotificationState.Initial,
        onAddMoreToppingsEvent = perform,
    )

    // The confirm lambda is likewise remembered against actions, and it passes the selected
    // options straight to actions.onAddMoreToppingsConfirmed.
    BuilderAddMoreToppingsActionView(
        actionState = actionState ?: BuilderAddMoreToppingsActionState.Initial,
        onAddMoreToppingsEvent = perform,
        onAddMoreToppingsConfirmed =
        remember(actions) {
            { it: List<SelectedOption> ->
                actions.onAddMoreToppingsConfirmed(
                    it,
                )
            }
        },
    )
    val productCode =
        builderAddMoreToppingsViewData.productCode
    val isTalkbackEnabled =
        builderAddMoreToppingsViewData.isTalkbackEnabled
    val viewData =
        builderAddMoreToppingsViewData.builderToppingsUiModel

    // The main view receives the view model directly as well as the shared dispatch lambda. Cancel
    // is passed as the property from actions without any wrapping lambda.
    BuilderAddMoreToppingsUiView(
        viewModel = viewModel,
        data = BuilderAddMoreToppingUiViewData(
            productCode = productCode,
            isTalkbackEnabled = isTalkbackEnabled,
            additionalToppingsList = viewData,
        ),
        onAddMoreToppingsEvent = perform,
        onAddMoreToppingsCanceled = actions.onAddMoreToppingsCanceled,
    )
}
