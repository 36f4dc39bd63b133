/*
 * Shows a single line of secondary body text telling the user that every field marked with an
 * asterisk must be filled in. The text comes from the CMS string for that key, and a fixed test
 * tag lets UI tests find it.
 */
package com.bralenor.domcommons.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

const val ALL_FIELDS_REQUIRED_TAG = "AllFieldsRequiredTag"

@Composable
fun AllFieldsAreRequiredMessage(modifier: Modifier = Modifier) {
    val alert = cmsString(DOMCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED)
    // The semantics block merges descendants and marks the text as a traversal group, so
    // accessibility services treat it as one unit; the caller's modifier is applied first.
    Text(
        text = alert,
        modifier = modifier.semantics(mergeDescendants = true) { isTraversalGroup = true }.testTag(ALL_FIELDS_REQUIRED_TAG),
        color = DomColor.text200,
        style = DomTextStyle.bodyBody2,
    )
}
