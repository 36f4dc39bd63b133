/*
 * Shows the builder's loading placeholder: a test-tagged Scaffold that hands its inner paddings to
 * LoadingContent. The internal sizes below are shared with other loading content.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * UI tests find the loading screen by this tag.
 */
const val BUILDER_LOADING_VIEW_TAG = "builderLoadingView"
internal val HEADER_HEIGHT = 520.dp
internal val TITLE_SECTION_WIDTH = 100.dp
internal val TITLE_SECTION_HEIGHT = 40.dp
/**
 * Reuses the title width, so the quantity section is 100.dp high.
 */
internal val QUANTITY_SECTION_HEIGHT = TITLE_SECTION_WIDTH
internal val BASE_SECTION_HEIGHT = 300.dp

@Composable
fun BuilderLoadingView() {
    Scaffold(
        modifier = Modifier.testTag(BUILDER_LOADING_VIEW_TAG)
    ) { paddings -> LoadingContent(paddings) }
}
