/*
 * Draws a circular, filled icon button in the app's colours, with three previews that render it
 * red, blue and disabled. The caller supplies the drawable, content description and click handler.
 * Size, icon size, colour, test tag, click label and state description all have defaults. A
 * non-empty state description replaces the button's semantics through the private modifier
 * extension at the end.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.quantityEditor.MINUS_CONTENT_DESCRIPTION
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * With these defaults the 16 dp icon sits in a 24 dp circle, leaving 4 dp of colour on each side.
 */
private val ROUND_BUTTON_SIZE = 24.dp
private val ROUND_BUTTON_ICON_SIZE = 16.dp

/**
 * Default test tag placed on every RoundIcon unless the caller passes another.
 */
const val ROUND_BUTTON_TAG = "roundButton"

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RedRoundIconEnabledPreview() {
    RoundIcon(
        resId = R.drawable.dom_minus,
        contentDescription = MINUS_CONTENT_DESCRIPTION,
        onClick = {},
        enabled = true,
        iconSize = 16.dp,
        color = DomColor.red,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BlueRoundIconEnabledPreview() {
    RoundIcon(
        resId = R.drawable.dom_minus,
        contentDescription = MINUS_CONTENT_DESCRIPTION,
        onClick = {},
        enabled = true,
        iconSize = 16.dp,
        color = DomColor.blue,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BlueRoundIconDisabledPreview() {
    RoundIcon(
        resId = R.drawable.dom_minus,
        contentDescription = MINUS_CONTENT_DESCRIPTION,
        onClick = {},
        enabled = false,
        iconSize = 16.dp,
    )
}

@Composable
fun RoundIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String,
    clickLabel: String = "",
    enabled: Boolean = true,
    size: Dp = ROUND_BUTTON_SIZE,
    iconSize: Dp = ROUND_BUTTON_ICON_SIZE,
    color: Color = DomColor.red,
    testTag: String = ROUND_BUTTON_TAG,
    stateDescription: String = "",
    onClick: () -> Unit,
) {
    // Clip comes first so that the size and clickable that follow are shaped by the circle. The
    // same enabled flag gates both the clickable modifier and the IconButton. The clickable
    // modifier is also where clickLabel is attached.
    IconButton(
        onClick = onClick, modifier = modifier
            .clip(CircleShape)
            .size(size)
            .clickable(enabled = enabled, onClickLabel = clickLabel, onClick = onClick)
            .testTag(testTag)
            .applyStateDescription(stateDescription),
        enabled = enabled,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = color,
            contentColor = Color.White,
            disabledContainerColor = DomColor.dough500,
            disabledContentColor = DomColor.warmGray900,
        ),
    ) {
        // The icon is sized on its own, apart from the button, so iconSize larger than size is not
        // prevented.
        Icon(
            painter = painterResource(id = resId),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Replaces the semantics of this node with only the given state description,
 * leaving the modifier unchanged when the description is empty.
 */
private fun Modifier.applyStateDescription(description: String): Modifier {
    // The empty default leaves semantics alone. A non-empty value also clears descendants'
    // semantics, including the icon's content description.
    return if (description.isNotEmpty()) {
        this.clearAndSetSemantics {
            this.stateDescription = description
        }
    } else {
        this
    }
}
