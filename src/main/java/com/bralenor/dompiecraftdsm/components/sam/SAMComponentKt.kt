/*
 * Draws a rounded, bordered address card with an optional leading logo, a time line above a
 * one-line address, and an optional edit icon at the end. SAMComponent reads SAMComponentData for
 * content and SAMComponentAction for callbacks, then hands each icon's id and callback to Leading
 * or Trailing, which draw nothing when the id is null. The private extension functions set
 * accessibility semantics for the card and each icon. The previews build sample data for an
 * estimated-wait time, a wanted time and a delivery fee.
 */
package com.bralenor.dompiecraftdsm.components.sam

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.formatServiceTypeDescription

/**
 * Test tags let UI tests find the card and its parts; changing a value breaks any test that looks
 * up the old string.
 */
const val SAM_COMPONENT_TAG: String = "SAMComponentTag"

const val SAM_COMPONENT_LEADING_ICON_TAG: String = "SAMComponentLeadingIcon"

const val SAM_COMPONENT_TRAILING_ICON_TAG: String = "SAMComponentTrailingIcon"

const val SAM_COMPONENT_ADDRESS_TAG: String = "SAMComponentAddress"

const val SAM_COMPONENT_TIME_TAG: String = "SAMComponentTime"

@Composable
fun SAMComponent(data: SAMComponentData, action: SAMComponentAction) {
    // Read once here and passed to Trailing, where it becomes the click label that accessibility
    // services announce for the edit icon.
    val editAddressOnClickLabel = Talkback.locatorEditAddressOnClickLabel
    val storedTime = data.samComponentTimeInfoData.storedTime
    // The time line is built from the time type name, the stored time, the fee and the dispatch
    // type, so the same stored time can read differently per type and dispatch type.
    val timeText = formatServiceTypeDescription(
        data.samComponentTimeInfoData.storedTimeTypeName,
        storedTime,
        data.deliveryFee,
        data.dispatchType
    )
    // Clip and border use the same RoundedCornerShape, so the inner Row background is cut to the
    // rounded outline the border draws.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(DomSize.small))
            .border(DomSize.minimal, DomColor.warmGray, RoundedCornerShape(DomSize.small))
            .testTag(SAM_COMPONENT_TAG)
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the card's texts and the edit icon's description are read
                // as one Button node.
                applySamSemantics()
            }
            .clickable(onClick = action.onTrailingIconClick)
    ) {
        Row(
            modifier = Modifier
                .background(color = DomColor.regularPrimaryBackground)
                .padding(
                    horizontal = DomSize.small,
                    vertical = DomSize.spacing10
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading gets its own click callback, separate from the card's.
            Leading(data.leadingIconId, action.onLeadingIconClick)

            // weight(1f) gives the text column all width the icons leave over, which keeps the
            // edit icon pinned to the end and gives the address a fixed width to cut to.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = timeText,
                    color = DomColor.text300,
                    modifier = Modifier.testTag(SAM_COMPONENT_TIME_TAG),
                    style = DomTextStyle.bodyBody2Bold
                )

                // The address stays on one line and ends with an ellipsis when too long, so the
                // card height does not change with address length.
                Text(
                    text = data.address,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(SAM_COMPONENT_ADDRESS_TAG),
                    color = DomColor.text300,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DomTextStyle.bodyBody2
                )
            }
            Trailing(
                data.trailingIconId,
                data.dispatchType,
                editAddressOnClickLabel,
                action.onTrailingIconClick
            )
        }
    }
}

/**
 * Marks the merged card node as a focused Button.
 */
private fun SemanticsPropertyReceiver.applySamSemantics() {
    role = Role.Button
    focused = true
}

@Composable
private fun Leading(leadingIconId: Int?, onLeadingIconClick: () -> Unit) {
    // A null id skips the icon entirely, so the Row's spacing applies only between the children
    // that are present.
    if (leadingIconId != null) {
        val logo = painterResource(leadingIconId)
        // No content description and invisibleToUser below keep the logo out of accessibility
        // reading, even though it can still be tapped.
        Icon(
            painter = logo,
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onLeadingIconClick)
                .height(DomSize.medium)
                .width(DomSize.medium)
                .semantics {
                    applyLeadingSemantics()
                }
                .testTag(SAM_COMPONENT_LEADING_ICON_TAG),
            // Unspecified keeps the logo's own colors
            tint = Color.Unspecified
        )
    }
}

private fun SemanticsPropertyReceiver.applyLeadingSemantics() {
    invisibleToUser()
}

@Composable
private fun Trailing(
    trailingIconId: Int?,
    dispatchType: String?,
    editAddressOnClickLabel: String?,
    onTrailingIconClick: () -> Unit
) {
    // A null id removes the edit icon; the card itself stays clickable through the Box.
    if (trailingIconId != null) {
        val editIcon = painterResource(trailingIconId)
        // The icon's description is fetched by the EDIT_PRODUCT key with the dispatch type, so the
        // spoken text can depend on the dispatch type.
        val editAddressStringDescription = cmsString(DOMCMSEnumKeys.EDIT_PRODUCT, dispatchType)
        Icon(
            painter = editIcon,
            contentDescription = editAddressStringDescription,
            modifier = Modifier
                .semantics {
                    applyTrailingSemantics()
                }
                .clickable(
                    onClickLabel = editAddressOnClickLabel,
                    role = Role.Button,
                    onClick = onTrailingIconClick
                )
                .height(DomSize.medium)
                .width(DomSize.medium)
                .sizeIn(minWidth = DomSize.medium, minHeight = DomSize.medium)
                .testTag(SAM_COMPONENT_TRAILING_ICON_TAG),
            tint = DomColor.extraDarkCool
        )
    }
}

/**
 * Marks only the edit icon node as focused.
 */
private fun SemanticsPropertyReceiver.applyTrailingSemantics() {
    focused = true
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SAMComponentPreview(
    address: String = "12345 Business Park Avenue, Suite 500, Apartment 3B, Los Angeles, CA 90001",
    leadingIconId: Int? = R.drawable.dom_ic_logo_dsm_new,
    trailingIconId: Int? = R.drawable.dom_ic_edit_dsm,
    dispatchType: String = "Delivery",
    deliveryEtaMinutes: Int = 100
) {
    // Sample for the estimated-wait case; the time string and type name are passed positionally,
    // and deliveryFee is left at its default.
    val data = SAMComponentData(
        leadingIconId = leadingIconId,
        trailingIconId = trailingIconId,
        samComponentTimeInfoData = SAMComponentTimeInfoData(
            "34 - 44",
            "ESTIMATED_WAIT_MINUTES"
        ),
        address = address,
        dispatchType = dispatchType,
    )
    // Empty callbacks, so taps do nothing in the preview.
    val action = SAMComponentAction(
        onLeadingIconClick = {},
        onTrailingIconClick = {}
    )
    SAMComponent(data, action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SAMComponentTimeWantedPreview(
    address: String = "100 E Lake Dr. Phoenix City, AL 00000",
    leadingIconId: Int? = R.drawable.dom_ic_logo_dsm_new,
    trailingIconId: Int? = R.drawable.dom_ic_edit_dsm,
    dispatchType: String = "Carryout",
    deliveryEtaMinutes: Int = 100
) {
    // Sample for the time-wanted case with a carryout dispatch type, where the stored time is a
    // date and time string.
    val data = SAMComponentData(
        leadingIconId = leadingIconId,
        trailingIconId = trailingIconId,
        samComponentTimeInfoData = SAMComponentTimeInfoData(
            "Jun 05 at 01:15 PM",
            "TIME_WANTED"
        ),
        address = address,
        dispatchType = dispatchType,
    )
    val action = SAMComponentAction(
        onLeadingIconClick = {},
        onTrailingIconClick = {}
    )

    SAMComponent(data, action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SAMComponentDeliveryFeePreview(
    address: String = "12345 Business Park Avenue, Suite 500, Apartment 3B, Los Angeles, CA 90001",
    leadingIconId: Int? = R.drawable.dom_ic_logo_dsm_new,
    trailingIconId: Int? = R.drawable.dom_ic_edit_dsm,
    deliveryFee: String? = "$3.99",
    dispatchType: String = "Delivery",
    deliveryEtaMinutes: Int = 100
) {
    // Same as the first preview but with a delivery fee, to show how the fee affects the time
    // line.
    val data = SAMComponentData(
        leadingIconId = leadingIconId,
        trailingIconId = trailingIconId,
        samComponentTimeInfoData = SAMComponentTimeInfoData(
            "34 - 44",
            "ESTIMATED_WAIT_MINUTES"
        ),
        address = address,
        deliveryFee = deliveryFee,
        dispatchType = dispatchType,
    )
    val action = SAMComponentAction(
        onLeadingIconClick = {},
        onTrailingIconClick = {}
    )
    SAMComponent(data, action)
}
