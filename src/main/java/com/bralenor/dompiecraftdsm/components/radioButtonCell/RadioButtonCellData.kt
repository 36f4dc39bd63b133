/*
 * Describes one radio button cell; the clicked value defaults to null and the radio button to
 * hidden.
 */
package com.bralenor.dompiecraftdsm.components.radioButtonCell

data class RadioButtonCellData(
    val iconRes: Int,
    val titleText: String,
    val subTitleText: String,
    val valueClicked: String? = null,
    val isShowRadioButton: Boolean = false
)
