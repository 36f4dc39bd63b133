/*
 * Holds the CMS check result, which maps each language code to the CMS keys it lacks.
 */
package com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CMSValidationUIState(
    val missingKeysForLanguage: Map<String, List<String>> = mapOf()
)
