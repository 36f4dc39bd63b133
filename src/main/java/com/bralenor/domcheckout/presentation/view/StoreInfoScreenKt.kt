/*
 * Renders the checkout store-information panel from the store held in the checkout view model's UI
 * state. StoreInfoScreen collects that state and can hand a full-screen header description back to
 * its caller. When a store is present, it lays out an address cell with open status and a
 * tap-to-call action, then the postal address, then today's hours. StoreHoursView reads labels
 * from CMS and emits one StoreHoursItem row per service method whose hours string is not blank.
 * The tag constants mark nodes so UI tests can locate them.
 */
package com.bralenor.domcheckout.presentation.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.domcommons.presentation.extension.openUntilDescription
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * These tags are applied to nodes below, and changing a value breaks any test that looks the node
 * up by it.
 */
const val STORE_INFO_TAG = "StoreInfo"
const val STORE_INFO_ADDRESS_TAG = "StoreInfoAddressTag"
const val STORE_INFO_TODAY_HOURS_TITLE_TAG = "StoreInfoTodayHoursTitleTag"
const val STORE_INFO_TODAY_HOURS_SERVICE_METHOD_TAG = "StoreInfoTodayHoursServiceMethodTag"
const val STORE_INFO_TODAY_HOURS_AVAILABLE_HOURS_TAG = "StoreInfoTodayHoursAvailableHoursTag"

/**
 * Draws one label/value pair: the service-method name in regular weight, then its hours in bold.
 * The two Texts have no spacing between them, so any gap must come from the strings themselves.
 * The row merges its children into one semantics node and hides that node from accessibility
 * services.
 */
@Composable
fun StoreHoursItem(
    type: String,
    hour: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { hideFromAccessibility() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = type,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
            modifier = Modifier.testTag(STORE_INFO_TODAY_HOURS_SERVICE_METHOD_TAG)
        )
        Text(
            text = hour,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
            modifier = Modifier.testTag(STORE_INFO_TODAY_HOURS_AVAILABLE_HOURS_TAG)
        )
    }
}

/**
 * Shows a bold title followed by up to three rows in fixed order: carryout, delivery, carside. For
 * example, carryout "11am-10pm" with blank delivery and carside yields the title plus a single
 * spaced row.
 */
@Composable
fun StoreHoursView(carryoutHours: String, deliveryHours: String, carsideHours: String) {
    val carryOut = cmsString(DOMCMSEnumKeys.CARRYOUT)
    val delivery = cmsString(DOMCMSEnumKeys.DELIVERY)
    val carside = cmsString(DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY)
    val todaysStoreHours = cmsString(DOMCMSEnumKeys.TODAYS_STORE_HOURS)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.semantics(mergeDescendants = false) {
            hideFromAccessibility()
        },
    ) {
        Text(
            text = todaysStoreHours,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
            modifier = Modifier.testTag(STORE_INFO_TODAY_HOURS_TITLE_TAG)
        )

        // A blank string drops both the spacer and the row, and isNotBlank also treats
        // whitespace-only hours as absent.
        if (carryoutHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = carryOut, hour = carryoutHours)
        }

        if (deliveryHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = delivery, hour = deliveryHours)
        }

        if (carsideHours.isNotBlank()) {
            Spacer(modifier = Modifier.height(DomSize.large))
            StoreHoursItem(type = carside, hour = carsideHours)
        }
    }
}

/**
 * The context defaults to the composition's LocalContext and is only used to start the phone
 * action.
 */
@Composable
fun StoreInfoScreen(
    viewModel: CheckoutViewModel,
    context: Context = LocalContext.current,
    onFullScreenData: (FullScreenDataState) -> Unit = {},
    showFullScreen: Boolean = false
) {
    // collectAsState subscribes to the state flow, so each new uiState recomposes this screen with
    // the latest storeInfo.
    val uiState = viewModel.uiState.collectAsState().value
    val storeInfo = uiState.storeInfo

    // This runs during composition, so onFullScreenData fires again on every recomposition while
    // showFullScreen is true. The caller receives a header titled with the CMS store-info string
    // and with back navigation shown.
    if (showFullScreen) {
        val fullScreenDataState = FullScreenDataState(
            title = cmsString(DOMCMSEnumKeys.STORE_INFO),
            showBack = true,
            headerColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.regularPrimaryBackground
        )
        onFullScreenData(fullScreenDataState)
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                hideFromAccessibility()
            }
            .padding(
                start = DomSize.medium,
                top = DomSize.large,
                end = DomSize.medium,
                bottom = 0.dp
            )
            .testTag(STORE_INFO_TAG)
    ) {
        // With a null storeInfo, only the padded, tagged empty Box is drawn.
        storeInfo?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    hideFromAccessibility()
                },
            ) {
                // The street is upper-cased with Locale.ROOT so the result does not vary with
                // device language. A null openUntilDescription becomes an empty time string, and
                // the click opens the phone action with the current store's number.
                AddressCellInfo(
                    modifier =  Modifier.fillMaxWidth(),
                    states =
                        AddressCellInfoStates(
                            description = it.street.uppercase(Locale.ROOT),
                            time = it.openUntilDescription() ?: "",
                            showTimeIcon = false,
                            isStoreOpen = it.isOpen,
                            phone = it.phone,
                            isStoreInfoView = true
                        ),
                    onPhoneClick = {
                        context.openPhone(it.phone)
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = DomSize.large),
                    color = DomColor.coolGray200
                )

                // Builds two lines, for example "12 Main St \nSpringfield, IL 62701". The space
                // before the newline leaves a trailing space at the end of the first line.
                val address =  "${it.address} \n${it.city}, ${it.region} ${it.postalCode}"
                Text(
                    text = address,
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                    modifier = Modifier.testTag(STORE_INFO_ADDRESS_TAG)
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = DomSize.large),
                    color = DomColor.coolGray200
                )

                // The hours are passed positionally in carryout, delivery, carside order, matching
                // StoreHoursView's parameter order.
                StoreHoursView(it.carryoutHours, it.deliveryHours, it.carsideHours)
            }
        }
    }
}
