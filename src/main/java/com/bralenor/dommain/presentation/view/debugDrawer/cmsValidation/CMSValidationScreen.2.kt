package com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bralenor.dommain.R
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.facebook.appevents.g

/**
 * Shown both when every key is present and when the file was absent, as the state does not tell
 * these apart.
 */
@Composable
internal fun noMissingKeysItem(item: LazyItemScope) {
    Text(
        text = "No missing keys/CMS file not found!",
        modifier = Modifier.padding(start = DomSize.xSmall),
        style = DomTextStyle.labelLabel2
    )
}

@Composable
internal fun navigationIcon() {
    // The icon has an empty content description, so accessibility services give it no label.
    Icon(g.m(), "")
}

@Composable
internal fun itemSpacer(item: LazyItemScope) {
    Spacer(
        modifier = Modifier.padding(top = DomSize.xSmall)
    )
}

@Composable
internal fun cmsValidationTitle() {
    Text(
        text = stringResource(id = R.string.dom_cms_validation),
        style = DomTextStyle.labelLabel4Italic
    )
}
