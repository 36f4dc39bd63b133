/*
 * Adds a full-width highlight banner section to a lazy grid, chosen by the highlight item state.
 * Loading adds a shimmer placeholder, Success adds a banner card whose click hands back the
 * state's category, and Initial adds nothing. The caller supplies the click and shown callbacks,
 * and the section keeps no state of its own.
 */
package com.bralenor.domproduct.presentation.sections.category

import com.bralenor.domproduct.domain.model.Category
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCard
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardActionState
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardData
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState

const val BYOP_BANNER_IMAGE_PATH = "/cms/assets/e8e0ce5e-13d1-4b64-865e-9e02345398ea"
val HIGHLIGHT_SHIMMER_TAG = "HIGHLIGHT_SHIMMER_TAG"
/**
 * Height of the placeholder's content. Because height follows the top padding in the modifier
 * chain, the column's total height is this value plus DomSize.Large.
 */
private val HIGHLIGHT_SHIMMER_SIZE = 456.dp

fun LazyGridScope.highLightItemSection(
    categoryHighlightItemState: CategoryHighlightItemState,
    onHighLightItemClicked: (Category) -> Unit,
    onSectionShown: () -> Unit,
) {
    when (categoryHighlightItemState) {
        CategoryHighlightItemState.Loading -> {
            // Spanning maxLineSpan makes the item fill every column of its row, so in a two-column
            // grid the placeholder takes both columns.
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                },
            ) {
                HighLightShimmer()
            }
        }

        // No item is added here, so the section takes no space in the grid.
        CategoryHighlightItemState.Initial -> Unit
        is CategoryHighlightItemState.Success -> {
            item(
                span = {
                    GridItemSpan(maxLineSpan)
                },
            ) {
                // Reported each time the banner item is composed
                onSectionShown()
                BannerCard(
                    BannerCardData(imagePath = BYOP_BANNER_IMAGE_PATH),
                    BannerCardActionState {
                        // The category comes from the Success state this section was built with.
                        onHighLightItemClicked(categoryHighlightItemState.category)
                    },
                )
            }
        }
    }
}

@Composable
private fun HighLightShimmer() {
    Column(
        modifier =
        Modifier
            .testTag(HIGHLIGHT_SHIMMER_TAG)
            .fillMaxWidth()
            .padding(top = DomSize.Large)
            .height(HIGHLIGHT_SHIMMER_SIZE),
    ) {
        Shimmer(
            modifier = Modifier.padding(DomSize.Large),
        )
    }
}
