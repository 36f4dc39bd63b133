/*
 * Size presets for an options selector. Each object fixes a width, a height, a row height, and two
 * drawable resource ids: one for the selected background and one for the open-to-edit background.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.R

sealed class OptionsSelectorSize(
    val width: Dp,
    val height: Dp,
    val rowHeight: Dp,
    val selectedBackground: Int,
    val openToEditBackground: Int,
) {
    /**
     * Small and Medium use the same two drawables and differ only in size: 168 vs 228 dp wide, and
     * 44 vs 42 dp rows.
     */
    object Small : OptionsSelectorSize(
        168.dp,
        167.dp,
        44.dp,
        selectedBackground = R.drawable.dom_bg_option_selector_selected_new,
        openToEditBackground = R.drawable.dom_bg_option_selector_editing_new,
    )
    object Medium : OptionsSelectorSize(
        228.dp,
        171.dp,
        42.dp,
        selectedBackground = R.drawable.dom_bg_option_selector_selected_new,
        openToEditBackground = R.drawable.dom_bg_option_selector_editing_new,
    )
    object Large : OptionsSelectorSize(
        350.dp,
        197.dp,
        50.dp,
        selectedBackground = R.drawable.dom_bg_large_option_selector_selected_new,
        openToEditBackground = R.drawable.dom_bg_large_option_selector_editing_new,
    )
    /**
     * Same 350 by 197 dp box and 50 dp rows as Large; only the two background drawables differ.
     */
    object FullScreen : OptionsSelectorSize(
        350.dp,
        197.dp,
        50.dp,
        selectedBackground = R.drawable.dom_bg_full_screen_option_selector_selected_new,
        openToEditBackground = R.drawable.dom_bg_full_screen_option_selector_editing_new,
    )
}
