package com.bralenor.dompiecraftdsm.components.radioButtonCell

/*
**RadioButtonCellState** is a data class that contains the state of a single radioButtonCell.

This includes information such as whether
    the row is selected or not,
    radiobutton is enable or not.

    ## Example Usage

 ```
 val dataWithRadioButton = RadioButtonCellState (
        enabled = true,
        selected = false,
 )
 ```
 */

data class RadioButtonCellState(
    val enabled: Boolean = true,
    var selected: Boolean = false
)
