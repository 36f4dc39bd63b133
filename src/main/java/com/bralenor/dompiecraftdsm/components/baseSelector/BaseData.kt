package com.bralenor.dompiecraftdsm.components.baseSelector

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Data class holding the fields DisplayData. Those parameters make up the data that will be displayed.
 * @param value Denotes the value of the view
 * @param title Denotes the title of the view
 * @param upCharge A text displaying the up charge amount and the Up/Remove status.
 * @param description A short description of the view.
 * @param selected A boolean representing if a view should be marked as selected
 * @param isAlwaysClickable Denotes if the element should be clickable regardless of selection status. Eg: locked elements
 * @param image its holding image url
 * @param enabled Attribute to set if the view should be enabled
 * @param isLocked Enable lock asset icon
 * @param disabledReason A short description explaining the reason for disabled state.
 * @param isRadioButtonEnabled Attribute to show/hide the radio button based on if the selection is single or multiple.
 * @param testTagIdentifier Test Tag used to identify base element in UI tests.
 * @param tagDataUI: DataClass for the TagUI properties.
 * @param imageParams: DataClass for image params for the TagUI properties.
 * @param cals : calories for the BaseSelector properties.
 */
data class BaseData (
    val value: String,
    val title: String,
    val upCharge: String? = null,
    val description: String = "",
    val selected: Boolean,
    val isAlwaysClickable: Boolean = false,
    var image: String?,
    var enabled: Boolean,
    val isLocked: Boolean = false,
    var disabledReason: String = "",
    val isRadioButtonEnabled: Boolean = false,
    val testTagIdentifier: String = "BaseSelector",
    val tagDataUI: TagDataUI? = null,
    val imageParams: DOMAsyncImageParams? = null,
    val cals: String? = null,
)
