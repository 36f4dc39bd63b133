/*
 * Holds one sample OptionsSelector item that runs only inside a lazy list item, filled with fixed
 * values: medium size, selected and allowed to be unselected, no parts, portions or
 * selected-option data, and click handlers that do nothing.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsOptionsSelectorKt {
    @JvmField
    internal var sampleOptionsSelector: @Composable LazyItemScope.() -> Unit = {
        OptionsSelector(
            optionSelectorData = OptionsSelectorData(
                size = OptionsSelectorSize.Medium,
                title = "Sauce Name",
                path = "imagePath",
                value = "Xm",
                parts = emptyList(),
                portions = emptyList()
            ),
            selectedOptionData = SelectedOptionData(null, null, null),
            optionSelectorState = OptionSelectorState(
                isSelected = true,
                canUnselectOption = true,
            ),
            optionSelectorAction = OptionsSelectorAction(
                onClickEdit = { },
                onOptionSelected = { }
            )
        )
    }
}
