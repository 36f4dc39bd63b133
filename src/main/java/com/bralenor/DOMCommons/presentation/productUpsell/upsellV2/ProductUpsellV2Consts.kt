/*
 * Holds the test tags that UI tests use to find the version-two upsell views; the card content
 * applies the title and subtitle tags.
 */
package com.bralenor.domcommons.presentation.productUpsell.upsellV2

object ProductUpsellV2Consts {
    const val PRODUCT_UPSELL_TAG_V2 = "ProductUpsellTagV2"
    const val PRODUCT_UPSELL_CTA_TAG_V2 = "ProductUpsellCTATagV2"
    const val PRODUCT_UPSELL_CELL_TAG_V2 = "ProductUpsellCellTagV2"
    const val PRODUCT_UPSELL_TITLE_TAG_V2 = "ProductUpsellTitleTagV2"
    const val PRODUCT_UPSELL_SUBTITLE_TAG_V2 = "ProductUpsellSubtitleTagV2"
}
