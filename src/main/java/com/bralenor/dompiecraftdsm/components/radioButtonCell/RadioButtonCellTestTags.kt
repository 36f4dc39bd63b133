/*
 * Collects five constant string tags, one each for a radio button cell's row, cell, icon, title
 * and subtitle.
 */
package com.bralenor.dompiecraftdsm.components.radioButtonCell

/**
 * Being internal, these tags are visible only inside this module.
 */
internal object RadioButtonCellTestTags {
    const val RADIO_BUTTON_CELL_ROW_TAG = "radioButtonCellRowTag"
    const val RADIO_BUTTON_CELL_TAG = "radioButtonCellTag"
    const val RADIO_BUTTON_CELL_ICON_TAG = "radioButtonCellIconTag"
    const val RADIO_BUTTON_CELL_TITLE_TAG = "radioButtonCellTitleTag"
    const val RADIO_BUTTON_CELL_SUBTITLE_TAG = "radioButtonCellSubtitleTag"
}
