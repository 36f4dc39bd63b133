/*
 * Chooses what the store section shows from a ConfirmServiceMethodStoreState. It shows nothing
 * before loading, the shimmer placeholder while loading, a fixed error message on failure, or an
 * address cell built from the success data. Only the Success branch reads fields from the state.
 * Its info button passes clicks on to the caller's onStoreInfo.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.u

import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodStoreState

@Suppress("LongMethod")
@Composable
fun ConfirmServiceMethodStoreSection(
    contentState: ConfirmServiceMethodStoreState,
    isVisibleIconEnabled: Boolean,
    onStoreInfo: () -> Unit,
) {
    when (contentState) {
        // Initial draws nothing, so the section takes no space until loading starts.
        ConfirmServiceMethodStoreState.Initial -> {}
        ConfirmServiceMethodStoreState.Loading -> {
            ConfirmServiceMethodStoreAddressViewLoading()
        }
        ConfirmServiceMethodStoreState.Error -> {
            // The error text is fixed and offers no action. Its test tag is a literal string
            // rather than a shared constant.
            Text(
                text = stringResource(id = R.string.delivery_error_msg),
                style = DomTextStyle.bodyBody1,
                color = DomColor.text300,
                modifier = Modifier.testTag("deliveryMessageTag"),
            )
        }

        is ConfirmServiceMethodStoreState.Success -> {
            // Maps the success fields into the cell. The ETA count is passed twice: once to choose
            // the plural form and once as the format argument, so a time of 1 picks the singular
            // form with the number filled in. The info button shows only when isVisibleIconEnabled
            // is false.
            AddressCellInfo(
                states =
                    AddressCellInfoStates(
                        description = contentState.description,
                        title = contentState.title,
                        time =
                            pluralStringResource(
                                id = R.plurals.store_eta_minutes,
                                count = contentState.time,
                                contentState.time,
                            ),
                        storeHours = contentState.storeHours,
                        isStoreOpen = contentState.isStoreOpen,
                        libStringInfoButton = stringResource(id = R.string.store_info),
                        isInfoButtonVisible = isVisibleIconEnabled.isFalse(),
                    ),
                modifier =
                    Modifier
                        .semantics(mergeDescendants = false) {
                            u.n(this)
                        }.fillMaxWidth(1f)
                        .testTag("addressCellInfoTag"),
                onInfoButtonClick = {
                    onStoreInfo()
                },
            )
        }
    }
}
