/*
 * Turns ServiceMethodType values into UI data, either edit-screen entries or radio-button cells
 * with CMS-resolved text. The list versions map each element in order, so output size and order
 * match the input.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.runtime.Composable

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.subTitleCmsKey
import com.bralenor.domcommons.domain.models.titleCmsKey
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodData

/**
 * The entry keeps the type itself plus its icon, so the edit screen can read the selected type
 * back.
 */
private fun ServiceMethodType.toEditServiceMethodData() = EditServiceMethodData(
    type = this,
    iconRes = iconRes
)

internal fun List<ServiceMethodType>.toEditServiceMethodDataList() =
    map { it.toEditServiceMethodData() }

/**
 * Must be called from composition because cmsString is composable; radioTag uses the enum name, so
 * renaming an enum constant changes the clicked value.
 */
@Composable
internal fun ServiceMethodType.toRadioButtonCellData() = RadioButtonCellData(
    iconRes = iconRes,
    titleText = cmsString(titleCmsKey()),
    subTitleText = cmsString(subTitleCmsKey()),
    valueClicked = serviceMethod.name
)

/**
 * This is composable because each element resolves CMS text, so it can only run during
 * composition.
 */
@Composable
internal fun List<ServiceMethodType>.toRadioButtonCellDataList(): List<RadioButtonCellData> {
    return map { it.toRadioButtonCellData() }
}
