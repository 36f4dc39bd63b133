/*
 * Draws the carryout options row of the address cell. CarryoutOptions lays out each CarryoutIcon
 * in a horizontal Row through CarryoutItem, which shows a square drawable next to text resolved
 * with cmsString. An AddressCellSeparator goes between neighbouring items. Each element gets a
 * test tag, and the carryout tags append the icon's resource id or name so a test can target one
 * specific item.
 */
package com.bralenor.dompiecraftdsm.components.addresscell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellTestTags.ADDRESS_CELL_CARRYOUT_DESCRIPTION
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellTestTags.ADDRESS_CELL_CARRYOUT_ICON
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellTestTags.SEPARATOR_ICON_TAG
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The content description is null, so accessibility services skip the separator; the tint comes
 * from the caller, and CarryoutOptions passes coolGray200.
 */
@Composable
fun AddressCellSeparator(color: Color) {
    Icon(
        painter = painterResource(R.drawable.dom_seperator),
        contentDescription = null,
        modifier = Modifier
            .width(SEPARATOR_ICON_WIDTH.dp)
            .height(SEPARATOR_ICON_HEIGHT.dp)
            .testTag(SEPARATOR_ICON_TAG),
        tint = color,
    )
}

@Composable
fun CarryoutItem(icon: CarryoutIcon) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon tag suffix is the drawable resource id, so the tag reads
        // "addressCellCarryoutIconTag-" plus that integer, while the text tag below uses the
        // icon's name.
        Image(
            painter = painterResource(icon.icon),
            contentDescription = null,
            modifier = Modifier
                .width(CARRYOUT_ICON_SIZE.dp)
                .height(CARRYOUT_ICON_SIZE.dp)
                .testTag("$ADDRESS_CELL_CARRYOUT_ICON-${icon.icon}"),
        )

        Spacer(modifier = Modifier.width(DomSize.xSmall))
        Text(
            text = cmsString(icon.cmsKey),
            modifier = Modifier.testTag("$ADDRESS_CELL_CARRYOUT_DESCRIPTION-${icon.name}"),
            color = DomColor.text300,
            style = DomTextStyle.labelLabel5,
        )
    }
}

@Composable
fun CarryoutOptions(
    modifier: Modifier = Modifier,
    icons: List<CarryoutIcon>
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        // With three icons, indices 0 and 1 get a separator and index 2 does not. Every item,
        // including the last, is still followed by two small spacers, so trailing space remains.
        // An empty list renders an empty Row.
        icons.forEachIndexed { index, icon ->
            CarryoutItem(icon)
            Spacer(modifier = Modifier.width(DomSize.small))
            // No separator after the last item
            if (index < icons.size - 1) {
                AddressCellSeparator(DomColor.coolGray200)
            }
            Spacer(modifier = Modifier.width(DomSize.small))
        }
    }
}

/**
 * These values are in dp and applied with .dp; the carryout icon uses one size for both width and
 * height, so it is square.
 */
private const val CARRYOUT_ICON_SIZE = 24f
private const val SEPARATOR_ICON_WIDTH = 5f
private const val SEPARATOR_ICON_HEIGHT = 4f
