/*
 * Builds image URLs by adding an image query string to a source path; both builders read the sm
 * size entry and pass its values to createCustomImageParam.
 */
package com.bralenor.domcommons.presentation.extension

import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

fun CampaignTilesByLocationQuery.ImageConfig.assembleUrl(): String{
    // Without an sm crop the query is left off, so only src is returned.
    return src.orEmpty() + allDimensions?.sm?.crop?.let { crop ->
        createCustomImageParam(
            resizeWidth = crop.width?.toDouble(),
            resizeHeight = crop.height?.toDouble(),
            cropX = crop.x?.toDouble(),
            cropY = crop.y?.toDouble()
        )
    }.orEmpty()
}

fun assembleUrlFromFragment(fragment: ComponentImagesConfigFragment?): String{
    val smConfig = fragment?.sm
    // A non-null sm entry always adds a query, even when all four of its values are null.
    return smConfig?.src.orEmpty() + smConfig?.let {
        createCustomImageParam(
            resizeWidth = it.width,
            resizeHeight = it.height,
            cropX = it.x,
            cropY = it.y
        )
    }.orEmpty()
}

fun createCustomImageParam(
    resizeWidth : Double? ,
    resizeHeight : Double?,
    cropX : Double?,
    cropY : Double?
): String {

    val cropRectList = listOfNotNull(
        cropX?.toString(),
        cropY?.toString(),
        resizeWidth?.toString(),
        resizeHeight?.toString()
    ).joinToString(",")

    val resizeList = listOf(
        if (cropRectList.isNotEmpty()) "Crop,rect=($cropRectList)" else "",
        "Resize=(500),allowExpansion"
    ).filter {
        it.isNotEmpty()
    }

    // For x=10, y=20, width=300, height=200 this returns
    // ?im=Crop,rect=(10.0,20.0,300.0,200.0);Resize=(500),allowExpansion, and with all four null it
    // returns ?im=Resize=(500),allowExpansion.
    return "?im=" + resizeList.joinToString(";")
}
