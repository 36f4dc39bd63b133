/*
 * Pairs the name of a legal link with its URL.
 */
package com.bralenor.domsettings.domain

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LegalWebLinkUiModel(val name: String, val url: String)
