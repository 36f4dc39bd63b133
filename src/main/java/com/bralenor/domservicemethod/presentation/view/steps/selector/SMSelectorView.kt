/*
 * Shows a scrollable screen where the user picks delivery or carryout as the service method.
 * SMSelectorView lays out a title and two ServiceMethodCard entries built by private helpers with
 * fixed text. Only the carryout card lists pickup options. Each card's get-started action first
 * dispatches SelectDispatchType with its DispatchType to the SMViewModel, then navigates. Both
 * cards open the same SMDeliveryCarryoutForm route, so that dispatch is the only thing that tells
 * the two choices apart.
 */
package com.bralenor.domservicemethod.presentation.view.steps.selector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.DeliveryType
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCard
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCardActionState
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCardStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.presentation.view.navigation.SMRoutes
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel

/**
 * Test tag on the root Column, so UI tests can locate the selector screen.
 */
internal const val SERVICE_METHOD_SELECTOR_TAG = "serviceMethodSelectorView"
/**
 * Test tag on the title Text, kept apart from the screen tag so tests can check the heading alone.
 */
internal const val SERVICE_METHOD_SELECTOR_TITLE_TAG = "serviceMethodSelectorViewTitle"

/**
 * Builds the delivery card with an empty deliveryTypes list, so it shows no sub-options.
 */
@Composable
private fun CreateDeliveryServiceMethodCard(
    actionState: ServiceMethodCardActionState,
) {
    ServiceMethodCard(
        serviceMethodCardModel = ServiceMethodCardStates(
            title = stringResource(R.string.delivery),
            description = stringResource(com.bralenor.domservicemethod.R.string.delivery_description),
            deliveryTypes = emptyList(),
        ),
        serviceMethodCardActionState = actionState,
    )
}

/**
 * Builds the carryout card with three DeliveryType entries, each pairing a description string with
 * a drawable: car-side, in-store and pickup window, in that order.
 */
@Composable
private fun CreateCarryoutServiceMethodCard(
    actionState: ServiceMethodCardActionState,
) {
    ServiceMethodCard(
        serviceMethodCardModel = ServiceMethodCardStates(
            title = stringResource(R.string.carryout),
            description = stringResource(com.bralenor.domservicemethod.R.string.carryout_description),
            deliveryTypes = listOf(
                DeliveryType(R.string.carside_description, R.drawable.carside),
                DeliveryType(R.string.instore_description, R.drawable.in_store),
                DeliveryType(R.string.pickup_window, R.drawable.pickup_window),
            ),
        ),
        serviceMethodCardActionState = actionState,
    )
}

@Composable
fun SMSelectorView(
    viewModel: SMViewModel,
    navController: NavHostController
) {
    // verticalScroll lets the title and both cards scroll when together they are taller than the
    // screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .testTag(SERVICE_METHOD_SELECTOR_TAG),
    ) {
        Text(
            text = stringResource(com.bralenor.domservicemethod.R.string.service_method_selector_title),
            modifier =
                Modifier
                    .padding(bottom = DomSize.large)
                    .testTag(SERVICE_METHOD_SELECTOR_TITLE_TAG),
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1,
        )

        // Dispatch runs before navigate, so DELIVERY is sent to the view model before the shared
        // form route opens.
        CreateDeliveryServiceMethodCard(
            actionState = ServiceMethodCardActionState(
                onGetStartedClickLambda = {
                    viewModel.dispatch(SMEvent.SelectDispatchType(DispatchType.DELIVERY))
                    navController.navigate(SMRoutes.SMDeliveryCarryoutForm.route)
                },
            ),
        )
        // Top padding on the Spacer leaves a regular-sized gap between the two cards.
        Spacer(modifier = Modifier.padding(top = DomSize.regular))
        // Mirrors the delivery card but selects CARRYOUT before opening the same route.
        CreateCarryoutServiceMethodCard(
            actionState = ServiceMethodCardActionState(
                onGetStartedClickLambda = {
                    viewModel.dispatch(SMEvent.SelectDispatchType(DispatchType.CARRYOUT))
                    navController.navigate(SMRoutes.SMDeliveryCarryoutForm.route)
                },
            ),
        )
    }
}
