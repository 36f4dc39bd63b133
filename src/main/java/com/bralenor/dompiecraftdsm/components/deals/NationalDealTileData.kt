package com.bralenor.dompiecraftdsm.components.deals

import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData

/**
 * Data class for a National deal tile
 *
 * @param code Deal code
 * @param name Deal name
 * @param subtitle Subtitle
 * @param shortDescription Short description of the deal
 * @param disclaimer Disclaimer text
 * @param ribbon Ribbon text
 * @param tileImage Tile image
 * @param tileHeight Height of the tile
 * @param termsAndConditions Terms and conditions
 * @param priceRibbonData Tile [PriceRibbonData]
 * @param isAdding indicates whether the deal is being added
 * @param dealTileType [DealTileType] type of tile
 * @param dealLockup [DealLockupData] lockup data of the deal
 * @param tagDescriptionMarkdown Markdown with description tags
 * @param descriptionMarkdown Deal description Markdown
 * @param customImageParams Custom image params, see [DOMAsyncImageParams] for more details
 * @param shouldHaveCustomImageParams Indicates whether the image should have custom image params
 * @param isFeaturedDeal Indicates if the item is a featured deal or an ordinary deal
 * @param legalDescription Legal description of the deal
 * @param isMini Indicates if the deal is a mini deal or an ordinary deal
 * @param useAspectRatio Indicates if the tile should use aspect ratio or not, default is true
 * @param useFillMaxWidth Indicates whether the tile should occupy as much width as possible
 * @param useNewBrandCI Indicates whether the new brand feature is enabled or disabled
 */
@ExcludeFromJacocoGeneratedReport
data class NationalDealTileData(
    val code: String,
    val name: String,
    val subtitle: String?,
    val shortDescription: String?,
    val disclaimer: String? = null,
    val ribbon: String?,
    val tileImage: String?,
    val tileHeight: Dp? = null,
    val termsAndConditions: String?,
    val priceRibbonData: PriceRibbonData,
    val isAdding: Boolean = false,
    val dealTileType: DealTileType,
    val dealLockup: DealLockupData? = null,
    val tagDescriptionMarkdown: String? = null,
    val descriptionMarkdown: String? = null,
    val customImageParams: DOMAsyncImageParams? = null,
    val shouldHaveCustomImageParams: Boolean = false,
    val isFeaturedDeal: Boolean = false,
    val legalDescription: String? = null,
    val isMini: Boolean = false,
    val useAspectRatio: Boolean = true,
    val useFillMaxWidth: Boolean = true,
    val useNewBrandCI: Boolean = false,
)
