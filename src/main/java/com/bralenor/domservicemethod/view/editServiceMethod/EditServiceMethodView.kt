/*
 * Renders a screen where the user picks one of the available service methods and confirms it.
 * EditServiceMethodView keeps a local selection that starts from state.selectedMethod, splits the
 * available methods into carryout and delivery lists, and decides which list to show first. It
 * passes the highlighted item to ServiceMethodGroup, which draws one selectable card per method
 * and reports taps back to change the local selection. Only the continue button sends a choice
 * out, through action.onContinueButtonClicked. Two previews render the view with fixed sample
 * data.
 */
package com.bralenor.domservicemethod.view.editServiceMethod

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.models.cartTitleCmsKey
import com.bralenor.domcommons.domain.models.subTitleCmsKey
import com.bralenor.domcommons.domain.models.titleCmsKey
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCard
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardActionState
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardData
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardState
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsContinueButton
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsHeader

/**
 * Applied to the root Box so UI tests can find the whole screen.
 */
const val EDIT_SERVICE_METHOD_TAG = "EditServiceMethodView"

@Composable
fun EditServiceMethodView(
    state: EditServiceMethodState,
    action: EditServiceMethodAction,
) {
    // Keyed on state.selectedMethod, so a new incoming selection resets the local copy to it. Card
    // taps change only this local copy until Continue is pressed.
    var localSelectedMethod by remember(state.selectedMethod) {
        mutableStateOf(state.selectedMethod)
    }

    // Runs after composition whenever the incoming selection changes. It copies the selection into
    // local state unless it is EMPTY, in which case the value set by remember stays.
    LaunchedEffect(state.selectedMethod) { if (state.selectedMethod != ServiceMethodType.EMPTY) localSelectedMethod = state.selectedMethod }

    // These two lists become the card groups, and their emptiness decides the order and whether
    // the divider appears.
    val carryout = state.serviceMethodAvailable.carryoutMethods()
    val delivery = state.serviceMethodAvailable.deliveryMethods()
    // Example: selected serviceMethod DELIVERY with a non-empty delivery list gives delivery then
    // carryout. With any other selection, a non-empty carryout list goes first. If carryout is
    // empty, delivery is shown alone with an empty second list.
    val (first, second) =
        when {
            // show delivery options first when delivery is selected
            state.selectedMethod.serviceMethod == ServiceMethod.DELIVERY && delivery.isNotEmpty() -> delivery to carryout
            carryout.isNotEmpty() -> carryout to delivery
            else -> delivery to emptyList()
        }
    // The highlighted item is the available entry whose type matches the local selection. If none
    // matches, such as when the selection is EMPTY, the first available entry is used. With no
    // available methods the view returns and draws nothing.
    val data = state.serviceMethodAvailable.find { it.type == localSelectedMethod }
        ?: state.serviceMethodAvailable.firstOrNull()
        ?: return
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag(EDIT_SERVICE_METHOD_TAG),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        top = DomSize.large,
                    ).padding(horizontal = DomSize.medium),
        ) {
            // weight(1f) gives the scrolling area all the height left after the continue button,
            // so the button stays pinned below the list.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
            ) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                ) {
                    OrderSettingsHeader()
                    Spacer(Modifier.height(DomSize.regular))
                    // Both groups compare their items against the same data, so the highlight
                    // follows a single type across the two lists.
                    ServiceMethodGroup(
                        list = first,
                        data = data,
                        onSelected = { methodData ->
                            localSelectedMethod = methodData.type
                        },
                    )
                    // The "or" divider and the second group appear only when both lists have
                    // entries.
                    if (first.isNotEmpty() && second.isNotEmpty()) {
                        Spacer(Modifier.height(DomSize.large))
                        Text(
                            text = DOMCMSStrings.get(DOMCMSEnumKeys.OR).capitalizeWords(),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = DomSize.regular),
                            style = DomTextStyle.bodyBody1Bold,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(DomSize.large))
                        ServiceMethodGroup(
                            list = second,
                            data = data,
                            onSelected = { methodData ->
                                localSelectedMethod = methodData.type
                            },
                        )
                    }
                    // Bottom space so the last card does not sit flush against the button area
                    // when scrolled to the end.
                    Spacer(Modifier.height(DomSize.xLarge))
                }
            }
            // Sends the card currently highlighted, which is the first available method when the
            // local choice is not in the list.
            OrderSettingsContinueButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.regular, bottom = DomSize.regular),
                onClick = {
                    action.onContinueButtonClicked(data.type)
                },
            )
        }
    }
}

/**
 * Draws one card per item and highlights it when its type equals data.type. Title, description and
 * icon label are CMS strings looked up from keys derived from the item's type.
 */
@Composable
private fun ServiceMethodGroup(
    list: List<EditServiceMethodData>,
    data: EditServiceMethodData,
    onSelected: (EditServiceMethodData) -> Unit,
) {
    Column {
        list.forEachIndexed { index, item ->
            val isSelected = item.type == data.type
            SelectableOptionCard(
                data =
                    SelectableOptionCardData(
                        title = cmsString(item.type.titleCmsKey()),
                        description = cmsString(item.type.subTitleCmsKey()),
                        iconRes = item.iconRes,
                        iconLabel = cmsString(item.type.cartTitleCmsKey()),
                    ),
                state = SelectableOptionCardState(isSelected = isSelected),
                actionState =
                    SelectableOptionCardActionState {
                        // Tapping the card that is already highlighted does nothing, so onSelected
                        // fires only when the choice changes.
                        if (!isSelected) {
                            onSelected(item)
                        }
                    },
                modifier = Modifier.fillMaxWidth(),
            )
            // Spacers go only between cards, not after the last one. For example, three items get
            // two spacers.
            if (index < list.size - 1) {
                Spacer(Modifier.height(DomSize.regular))
            }
        }
    }
}

/**
 * Preview with IN_STORE selected and a no-op action, so pressing Continue does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CarryoutSelectedPreview() {
    val list =
        listOf(
            ServiceMethodType.IN_STORE,
            ServiceMethodType.CARSIDE_DELIVERY,
            ServiceMethodType.PICKUP_WINDOW,
            ServiceMethodType.DELIVERY,
        ).map {
            // Each sample entry takes its icon from the type's own iconRes.
            EditServiceMethodData(
                type = it,
                iconRes = it.iconRes,
            )
        }
    EditServiceMethodView(
        state =
            EditServiceMethodState(
                selectedMethod = ServiceMethodType.IN_STORE,
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodAvailable = list,
            ),
        action =
            EditServiceMethodAction {},
    )
}

/**
 * Same four sample methods as the carryout preview, but with DELIVERY selected and a DELIVERY
 * dispatch type. This exercises the ordering branch that can put the delivery group first.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeliverySelectedPreview() {
    val list =
        listOf(
            ServiceMethodType.IN_STORE,
            ServiceMethodType.CARSIDE_DELIVERY,
            ServiceMethodType.PICKUP_WINDOW,
            ServiceMethodType.DELIVERY,
        ).map {
            EditServiceMethodData(
                type = it,
                iconRes = it.iconRes,
            )
        }
    EditServiceMethodView(
        state =
            EditServiceMethodState(
                selectedMethod = ServiceMethodType.DELIVERY,
                dispatchType = DispatchType.DELIVERY,
                serviceMethodAvailable = list,
            ),
        action =
            EditServiceMethodAction {},
    )
}
