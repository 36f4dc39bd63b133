/*
 * Draws the product builder's menu options in one of two layouts. The section hides or shows them
 * based on state. For a single product, each option is built here from the title and description
 * composables. Otherwise the same data, state and action are handed unchanged to the shared
 * MenuOptionsSection. A tap on a single-product option first reports the option through onClick
 * and then signals onInteraction, in that order.
 */
package com.bralenor.domproduct.presentation.sections.builder.menuOptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSection
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection.MenuOptionsSectionState

@Composable
fun MenuOptionsTitleContent(text: String) {
    // Centers the title text and its arrow icon vertically within one row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.testTag("menuOptionsSingleProductTitle"),
            text = text,
            color = DomColor.textPrimary,
            style = DomTextStyle.bodyBody2Bold,
        )
        // The arrow is decorative: it has no content description, so only the title text carries
        // meaning for assistive tools.
        Icon(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Removes the icon from the accessibility tree so screen readers read only the
                    // title.
                    hideFromAccessibility()
                }
                .testTag("menuOptionsSingleProductIcon"),
            painter = painterResource(id = R.drawable.dom_ic_arrow_new),
            contentDescription = null,
            tint = DomColor.dough900,
        )
    }
}

@Composable
fun MenuOptionsDescriptionContent(text: String) {
    Text(
        modifier = Modifier.testTag("menuOptionsSingleProductDescription"),
        text = text,
        color = DomColor.textPrimary,
        style = DomTextStyle.bodyBody2,
    )
}

/**
 * The builder's menu options: hidden unless the state is visible; a single product shows each option
 * as a title row (with its arrow) over its description, tapping it reports the option; otherwise the
 * options are shown in the product builder's selector grid or row.
 */
@Composable
fun BuilderMenuOptionsSection(
    data: MenuOptionsSectionData,
    state: MenuOptionsSectionState,
    action: MenuOptionsSectionAction
) {
    // The whole section animates in and out as isVisible changes, and neither branch is composed
    // while it is false.
    AnimatedVisibility(state.isVisible) {
        // This flag alone picks between the local per-option layout and the shared component.
        if (state.isSingleProduct) {
            // If the options list is empty, this draws only an empty padded column.
            Column(modifier = Modifier.padding(horizontal = DomSize.medium, vertical = DomSize.regular)) {
                // Makes one clickable entry per option, in list order.
                data.options.forEach { option ->
                    Column(
                        modifier = Modifier.clickable {
                            // A null label is passed on as null, while a null value becomes an
                            // empty string through orEmpty.
                            action.onClick(option.label, option.value.orEmpty())
                            action.onInteraction()
                        }
                    ) {
                        // An option without its own label or description falls back to the
                        // section's title or description. If both descriptions are null, no
                        // description text is drawn.
                        MenuOptionsTitleContent(option.label ?: data.title)
                        (option.description ?: data.description)?.let { MenuOptionsDescriptionContent(it) }
                    }
                }
            }
        } else {
            // This path uses the shared component's own layout for the same data, state and
            // action.
            Column {
                MenuOptionsSection(data = data, state = state, action = action)
            }
        }
    }
}
