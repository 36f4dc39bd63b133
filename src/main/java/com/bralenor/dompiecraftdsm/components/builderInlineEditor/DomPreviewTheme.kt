package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview on the light background used by the builder screens.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFEFAF6)
internal annotation class DomPreviewTheme
