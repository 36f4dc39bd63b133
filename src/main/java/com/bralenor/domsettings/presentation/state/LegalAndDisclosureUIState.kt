package com.bralenor.domsettings.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel
import com.bralenor.domsettings.domain.LegalWebLinkUiModel

/**
 * Represents the UI state for the Legal and Disclosure screen.
 *
 * This data class holds the non-UI code for managing the state of the Legal and Disclosure UI.
 *
 * @property content List of legal and disclosure UI models to be displayed.
 * @property webLinks List of web links related to legal disclosures.
 * @property loading Boolean indicating whether data is currently being loaded.
 * @property showErrorMessage Boolean indicating whether an error message should be displayed.
 * @property showUrlErrorDialog Boolean indicating whether a URL error dialog should be shown.
 */
@ExcludeFromJacocoGeneratedReport
data class LegalAndDisclosureUIState(
    val content: List<LegalAndDisclosureUiModel> = emptyList(),
    val webLinks: List<LegalWebLinkUiModel> = emptyList(),
    val loading: Boolean = false,
    val showErrorMessage: Boolean = false,
    val showUrlErrorDialog: Boolean = false,
)
