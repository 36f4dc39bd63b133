package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

const val BUILDER_LOADING_VIEW_TAG = "builderLoadingView"
private val HEADER_HEIGHT = 520f
private val TITLE_SECTION_WIDTH = 100f
private val TITLE_SECTION_HEIGHT = 40f
/**
 * Quantity section height reuses the title width value of 100.
 */
private val QUANTITY_SECTION_HEIGHT = TITLE_SECTION_WIDTH
private val BASE_SECTION_HEIGHT = 300f

/**
 * Test tag lets UI tests detect the loading state while the builder content is absent.
 */
@Composable
fun BuilderLoadingView() {
    Scaffold(
        modifier = Modifier.testTag(BUILDER_LOADING_VIEW_TAG)
    ) { LoadingContent() }
}
