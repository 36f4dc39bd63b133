/*
 * Builds an image URL by appending an im query parameter to the source of a fragment's sm images,
 * holding an optional crop rectangle and a fixed resize.
 */
package com.bralenor.domdeals.presentation.utils

import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

fun ComponentImagesConfigFragment?.assembleUrlFromFragment(): String? {
    val smImages = this?.sm
    // Returns null when the fragment, its sm images or their src is null.
    val src = smImages?.src ?: return null
    return "$src${smImages?.let { createCustomImageParam(resizeWidth = it.width, resizeHeight = it.height, cropX = it.x, cropY = it.y) }}"
}

/**
 * creates a custom image param for the final URL to be fetched
 **/
fun createCustomImageParam(resizeWidth: Double?, resizeHeight: Double?, cropX: Double?, cropY: Double?): String {
    // The order is x, y, width, height, and nulls are dropped; with all four null the result is
    // "?im=Resize=(500),allowExpansion" with no crop.
    val arguments = listOfNotNull(cropX, cropY, resizeWidth, resizeHeight).joinToString(",")

    val crop = if (arguments.isNotEmpty()) "Crop,rect=($arguments)" else ""
    val imArray = listOf(crop, "Resize=(500),allowExpansion").filter { it.isNotEmpty() }
    return "?im=${imArray.joinToString(";")}"
}
