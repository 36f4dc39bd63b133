// Part of the app-server stand-in (AppServerStandIn.kt): the operations of the main screen's content (menu categories,
// campaign tiles by location, the CMS terms texts), answered from data.json's menu, deals, tiles and CMS strings.
package stubs.server

import com.google.gson.JsonObject

internal object HomeOperations {
    /** Widths of the tile image sizes the app asks for; each crop is 16:9. */
    private val IMAGE_WIDTHS = linkedMapOf("sm" to 320, "md" to 640, "lg" to 960, "xl" to 1280)

    val operations: Map<String, Operation> = mapOf(
        "Category" to ::categories,
        "CampaignTilesByLocation" to ::campaignTiles,
        "term" to ::term,
    )

    /** The categories that hold a product the store sells (and, with a deal filter, one the deal's slot takes). */
    private fun categories(variables: JsonObject, data: ServerData): JsonObject {
        val storeId = variables.str("storeId")
        val store = storeId?.let { data.store(it) ?: throw GraphqlError("No store $it", "STORE_NOT_FOUND") }
        val filter = variables.obj("dealFilter")
        val slot = filter?.let { dealFilter ->
            val deal = data.deals.firstOrNull { it.str("code") == dealFilter.str("dealCode") }
                ?: throw GraphqlError("No deal ${dealFilter.str("dealCode")}", "DEAL_NOT_FOUND")
            deal.objects("slots").firstOrNull { it.str("code") == dealFilter.str("slotCode") }
                ?: throw GraphqlError("No slot ${dealFilter.str("slotCode")} in deal ${deal.str("code")}", "DEAL_NOT_FOUND")
        }
        val products = data.products.filter { product ->
            (store == null || product.str("code") !in store.strings("unavailableProducts")) &&
                (slot == null || (product.str("category") in slot.strings("categories") &&
                    product.objects("sizes").any { it.str("code") in slot.strings("sizes") }))
        }
        val categories = data.categories.filter { category -> products.any { it.str("category") == category.str("id") } }
        return json("categories" to categories.map { category ->
            json(
                "id" to category.str("id"),
                "name" to category.str("name"),
                "image" to category.str("image"),
                "tileType" to category.str("tileType"),
                "tags" to category.obj("tag")?.let { json("__typename" to "CategoryTags", "text" to it.str("text"), "style" to it.str("style")) },
            )
        })
    }

    /** The tiles of the asked location whose product the store sells or whose deal exists, under the CMS heading. */
    private fun campaignTiles(variables: JsonObject, data: ServerData): JsonObject {
        val location = variables.obj("locationInput")?.str("location")
            ?: throw GraphqlError("locationInput.location is required", "BAD_USER_INPUT")
        val store = data.store(variables.str("storeId"))
        val tiles = data.campaignTiles.filter { tile ->
            tile.str("location") == location && when (tile.str("codeType")) {
                "PRODUCT" -> data.products.any { it.str("code") == tile.str("code") } &&
                    (store == null || tile.str("code") !in store.strings("unavailableProducts"))
                "DEAL" -> data.deals.any { it.str("code") == tile.str("code") }
                else -> true
            }
        }
        return json("campaignTilesByLocation" to json(
            "headingText" to data.cms("campaign.$location.heading"),
            "tiles" to tiles.map { tile -> tile(tile, data) },
        ))
    }

    private fun tile(tile: JsonObject, data: ServerData): JsonObject {
        val deal = data.deals.firstOrNull { tile.str("codeType") == "DEAL" && it.str("code") == tile.str("code") }
        val image = tile.str("image")
        val alt = tile.str("subjectLineMd")?.replace("*", "")
        fun size(width: Int) = json(
            "src" to "$image?w=$width",
            "crop" to json("x" to 0, "y" to 0, "width" to width, "height" to width * 9 / 16),
        )
        return json(
            "code" to tile.str("code"),
            "codeType" to tile.str("codeType"),
            "template" to tile.str("template"),
            "tagText" to tile.str("tagText"),
            "leadInLineMd" to tile.str("leadInLineMd"),
            "subjectLineMd" to tile.str("subjectLineMd"),
            "descriptionMd" to tile.str("descriptionMd"),
            "legalMd" to tile.str("legalMd"),
            "offerDetailsText" to deal?.let { data.cms("campaign.offerDetails") },
            "offerDetailsModal" to deal?.let { json("headingText" to it.str("name"), "bodyMd" to it.str("description")) },
            "buttonText" to tile.str("buttonText"),
            "thirdPartyIcon" to null,
            "url" to tile.str("url"),
            "imageConfig" to json("src" to image, "alt" to alt, "allDimensions" to json("sm" to size(IMAGE_WIDTHS.getValue("sm")))),
            "tileImage" to JsonObject().apply {
                addProperty("src", image)
                addProperty("alt", alt)
                add("allDimensions", JsonObject().apply { IMAGE_WIDTHS.forEach { (name, width) -> add(name, size(width)) } })
            },
        )
    }

    /** The CMS text of the asked terms. */
    private fun term(variables: JsonObject, data: ServerData): JsonObject {
        val type = variables.str("type")
        val content = data.cms("terms.$type") ?: throw GraphqlError("No terms of type $type", "NOT_FOUND")
        return json("term" to json("content" to content))
    }
}
