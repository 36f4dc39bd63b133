/*
 * Holds one password rule: its CMS label key, its kind, and optional error info that drives how
 * the row looks.
 */
package com.bralenor.domcommons.presentation.components.strictPassword

import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

data class RequirementItem(
    val label: DOMCMSKey,
    val type: RequirementType,
    val errorInfo: GenericInputErrorInfo? = null
)
