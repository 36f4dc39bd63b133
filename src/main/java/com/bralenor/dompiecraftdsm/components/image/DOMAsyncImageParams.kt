/*
 * Maps an image's section and optional tile or hero type to a fixed string of resize and crop
 * directives. Each section owns a private lookup table keyed by tile-type label. getResizeAndCrop
 * picks the table from section and looks up tileType through getParams, which turns any miss or
 * null key into an empty string. The product builder section goes through getProductBuilderParams
 * instead, where a non-empty heroType takes precedence over tileType. The home section returns one
 * constant whatever the types, and no state changes after construction, so the call can be
 * repeated.
 */
package com.bralenor.dompiecraftdsm.components.image

/**
 * Async image URL parameters depend on
 * Section - eg: DOMAsyncImageEnum.LOYALTY, DOMAsyncImageEnum.PRODUCT_LIST
 *      and Type - eg: tileType - "Centered"
 *
 */
data class DOMAsyncImageParams(
    private val tileType: String? = null,
    private val heroType: String? = null,
    val section: DOMAsyncImageEnum
) {

    private val EMPTY_TILE_TYPE = ""

    /**
     * Category tile labels mapped to directive strings. A tileType matches only when it is equal
     * to a label, including case and spacing, because the lookup is a plain map get. Like the
     * other tables, this one is declared in the class body, so each instance builds its own copy
     * and it takes no part in the data class equals, hashCode or copy.
     */
    private val categoryParams = mapOf(
            "Regular Width" to "&im=Resize=(333,333);Crop,rect=(106,102,234,234),allowExpansion",
            "Left-aligned" to "&im=Resize=(281,281);Crop,rect=(59,83,234,234),allowExpansion",
            "Centered" to "&im=Resize=(281,281);Crop,rect=(50,95,234,234),allowExpansion",
            "Drinks" to "&im=Resize=(234,234);Crop,rect=(0,0,234,234),allowExpansion",
            "Breads" to "&im=Resize=(281,281);Crop,rect=(59,36,234,234),allowExpansion",
            "Desserts" to "&im=Resize=(217,217);Crop,rect=(15,41,234,234),allowExpansion",
            "Extras" to "&im=Resize=(272,272);Crop,rect=(49,105,234,234),allowExpansion",
            "Angled product shots + Pizza" to "&im=Resize=(426,426);Crop,rect=(200,130,234,234),allowExpansion",
            "Bowls" to "&im=Resize=(277,277);Crop,rect=(57,20,234,234),allowExpansion",
            "Square body of mass" to "&im=Resize=(258,258);Crop,rect=(38,18,262,262),allowExpansion",
        "BYOP Banner Category List" to "&im=Resize=(893,893);Crop,rect=(174,322,546,364),allowExpansion",
    )

    /**
     * The product list table shares three product-shot labels with the category table. A label
     * absent here, such as "Centered", yields an empty string for this section.
     */
    private val productListParams = mapOf(
            "Angled product shots + Pizza" to "&im=Resize=(426,426);Crop,rect=(200,130,234,234),allowExpansion",
            "Bowls" to "&im=Resize=(277,277);Crop,rect=(57,20,234,234),allowExpansion",
            "Square body of mass" to "&im=Resize=(258,258);Crop,rect=(38,18,262,262),allowExpansion",
            "Drinks" to "im=Resize=(307,307);Crop,rect=(36,-6,234,234),allowExpansion",
        "Product Order Summary" to "&im=Resize=(234,234);Crop,rect=(0,0,234,234),allowExpansion"
    )

    /**
     * This table is used only when heroType is null or empty; see getProductBuilderParams for the
     * order in which the two builder tables are tried.
     */
    private val productBuilderTileTypeParams = mapOf(
            "Angled product shots + Pizza" to "im=Resize=(526,526);Crop,rect=(200,130,344,344),allowExpansion",
            "Bowls" to "im=Resize=(198,198);Crop,rect=(-41,-14,167,167),allowExpansion",
            "Square body of mass" to "im=Resize=(184,184);Crop,rect=(-27,-13,187,187),allowExpansion",

            "Bases" to "im=Resize=(556,556);Crop,rect=(242,130,319,238),allowExpansion",
            "Bases Grid" to "im=Resize=(556,556);Crop,rect=(292,130,319,238),allowExpansion",
            "Bases Grid Large Phone" to "im=Resize=(556,556);Crop,rect=(262,130,319,238),allowExpansion",
            "MenuOption" to "im=Resize=(450,450);Crop,rect=(95,0,450,320),allowExpansion",
            "Sauces" to "im=Resize=(426,426);Crop,rect=(53,48,319,238),allowExpansion",
            "Builder Toppings Sauces" to "im=Resize=(270,270);Crop,rect=(137,70,96,96),allowExpansion",
            "Cheese" to "im=Resize=(1042,1042);Crop,rect=(186,87,490,276),allowExpansion",
            "Options" to "im=Resize=(459,459);Crop,rect=(113,-15,234,234),allowExpansion",
            "Builder Toppings Customizer" to "im=Resize=(244,244);Crop,rect=(92,40,150,150),allowExpansion",
            "Sides" to "im=Resize=(266,266);Crop,rect=(18,-4,234,234),allowExpansion",
            "Dipping Cups" to "im=Resize=(252,252);Crop,rect=(-4,-13,234,234),allowExpansion",
            "Hot Buffalo Sauce" to "im=Resize=(305,305);Crop,rect=(36,7,234,234),allowExpansion",
            "Single Product Upsell" to "im=Resize=(820,820);Crop,rect=(147,210,546,437),allowExpansion"
    )

    /**
     * For the product builder, this table is consulted first whenever heroType is non-empty.
     * "Center-aligned" is present with an empty value, so it gives the same empty result as a
     * missing label, yet it still keeps the tileType table from being tried.
     */
    private val productBuilderHeroTypeParams = mapOf(
            "Right-aligned" to "im=Resize=(855,855);Crop,rect=(311,137,546,546),allowExpansion",
            "Center-aligned" to "",
            "Drinks" to "im=Resize=(662,662);Crop,rect=(57,-63,546,546),allowExpansion",
            "Bread-bites" to "im=Resize=(602,602);Crop,rect=(125,0,602,602),allowExpansion"
    )

    /**
     * In the deals table, several labels share one value, so different tile types can produce
     * identical directives.
     */
    private val dealsParams = mapOf(
        "Deals List Highlight Local Deal" to "im=Resize=(444,444);Crop,rect=(1,13,445,356),allowExpansion",
        "Deals List Highlight Local 9.99 Offer" to "im=Crop,rect=(2522,543,2614,3156);Resize=(1000,1244),allowExpansion",
        "Deals List Local Deal" to "im=Resize=(100,100);Crop,rect=(0,0,100,100),allowExpansion",
        "Deals List National Deal Mix & Match" to "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2314,2314)",
        "Deals List National Deal Perfect Combo" to "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2589,1105)",
        "Deals List National Deal Weeklong Carryout" to "im=RegionOfInterestCrop=(668,836),regionOfInterest=(1018,674)",
        "Deals List National Deal Boost Week" to "im=Crop,rect=(866,141,1969,2449);Resize=(1000,1244),allowExpansion",
        "Deals List National Deal 9.99 Offer" to "im=Crop,rect=(2522,543,2614,3156);Resize=(1000,1244),allowExpansion",
        "Deal Detail Mix & Match Header" to "im=RegionOfInterestCrop=(780,586),regionOfInterest=(2314,2314)",
        "Deal Detail Perfect Combo Header" to "im=RegionOfInterestCrop=(780,586),regionOfInterest=(2589,1105)",
        "Deal Detail WeekLong Carryout Header" to "im=RegionOfInterestCrop=(780,586),regionOfInterest=(1018,674)",
        "Deal Detail Default Banner Header" to "im=Resize=(856,856);Crop,rect=(14,35,828,662),allowExpansion",
        "Angled product shots + Pizza" to "im=Resize=(202,202);Crop,rect=(87,49,112,112),allowExpansion",
        "Bowls" to "im=Resize=(137,137);Crop,rect=(27,6,112,112),allowExpansion",
        "Square body of mass" to "im=Resize=(123,123);Crop,rect=(15,6,112,112),allowExpansion",
        "Product Upsell Cell" to "im=Resize=(450,450);Crop,rect=(0,-70,544,394),allowExpansion",
        "Product Upsell Header" to "im=Resize=(820,820);Crop,rect=(147,210,546,437),allowExpansion",
        "Deals List National Featured Deal Mix & Match" to "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2314,2314)",
        "Deals List National Featured Deal Mini Mix & Match" to "im=Crop,rect=(4,574,4087,1569);Resize=(1000),allowExpansion",
        "1T Domino Deal" to "im=Crop,rect=(1210,1168,2300,1250);Resize=(800),allowExpansion",
    )

    /**
     * In the cart table, a tileType that is not listed gives an empty string.
     */
    private val cartParams = mapOf(
            "Angled product shots + Pizza" to "im=Resize=(202,202);Crop,rect=(87,49,112,112),allowExpansion",
            "Bowls" to "im=Resize=(137,137);Crop,rect=(27,6,112,112),allowExpansion",
            "Square body of mass" to "im=Resize=(123,123);Crop,rect=(15,6,112,112),allowExpansion",
            "Drinks" to "im=Resize=(136,136);Crop,rect=(13,-7,112,112),allowExpansion",
        "Upsell" to "im=Resize=(202,202),allowExpansion",
    )

    /**
     * This is the only table with an empty-string key. A tileType of "" returns that last entry,
     * while a null tileType returns an empty string because the map holds no null key.
     */
    private val cartUpsellParams = mapOf(
            "Angled product shots + Pizza" to "im=Resize=(112,112);Crop,rect=(0,-40,112,112),allowExpansion",
            "Drinks" to "&im=Resize=(234,234);Crop,rect=(0,-50,234,234),allowExpansion",
            "Square body of mass" to "&im=Resize=(258,258);Crop,rect=(0,-90,250,250),allowExpansion",
            "Bowls" to "&im=Resize=(277,277);Crop,rect=(0,-100,290,290),allowExpansion",
            "Extras" to "im=Resize=(234,234);Crop,rect=(0,-10,234,234),allowExpansion",
            "" to "&im=Resize=(277,277);Crop,rect=(0,-90,277,277),allowExpansion"
        )

    /**
     * Loyalty keys are compared case-sensitively, so a tileType must use exactly the
     * capitalisation written here to match.
     */
    private val loyaltyParams = mapOf(
            "Square body of mass" to "im=Resize=(258,258);Crop,rect=(14,-31,234,234),allowExpansion",
            "Drinks" to "im=Resize=(280,280);Crop,rect=(24,-43,234,234),allowExpansion",
            "Angled product shots + pizza" to "im=Resize=(314,314);Crop,rect=(92,18,234,234),allowExpansion",
            "Bowls" to "im=Resize=(249,249);Crop,rect=(42,-28,234,234),allowExpansion",
            "Centered" to "&im=Resize=(281,281),allowExpansion",
    )

    /**
     * These single-entry tables serve WATERFALL_UPSELL and WATERFALL_UPSELL_V2, and each matches
     * only its own label.
     */
    private val waterfallParams = mapOf(
            "WaterfallUpsellProduct" to "im=Resize=(252,252);Crop,rect=(0,0,0,0),allowExpansion"
    )

    /**
     * Because this table is kept apart from waterfallParams, the V2 label returns an empty string
     * under WATERFALL_UPSELL, and the reverse also holds.
     */
    private val waterfallParamsV2 = mapOf(
        "WaterfallUpsellProductV2" to "im=Resize=(450,450);Crop,rect=(0,0,0,0),allowExpansion"
    )

    /**
     * This is the shared lookup for every table. It returns the mapped string, or an empty string
     * when key is null or absent, so callers never receive null.
     */
    private fun getParams(key: String?, map: Map<String, String>): String {
        return map[key] ?: ""
    }

    /**
     * Chooses between the two builder tables. For example, heroType "Drinks" with tileType "Bowls"
     * returns the hero Drinks entry. heroType "Unknown" returns an empty string without trying
     * tileType. A null or empty heroType with tileType "Sides" returns the Sides tile entry, and
     * both null or empty give an empty string.
     */
    private fun getProductBuilderParams(): String {
        // The comparison isNotEmpty() == true treats null and "" alike, since both make it false.
        return if (heroType?.isNotEmpty() == true) {
            getParams(heroType, productBuilderHeroTypeParams)
        } else {
            if (tileType?.isNotEmpty() == true) {
                getParams(tileType, productBuilderTileTypeParams)
            } else {
                ""
            }
        }

    }

    /**
     * This is the public entry point. The result depends only on the constructor values, and an
     * empty string means either no label matched or the section takes no directive.
     */
    fun getResizeAndCrop(): String {
        // The when is used as an expression over the enum with no else branch, so every
        // DOMAsyncImageEnum constant needs a branch here or the code will not compile.
        return when (section) {
            // For example, section CATEGORY with tileType "Drinks" returns the category Drinks
            // entry, while the same type under CART returns the different cart Drinks entry.
            DOMAsyncImageEnum.CATEGORY -> getParams(tileType, categoryParams)
            DOMAsyncImageEnum.LOYALTY -> getParams(tileType, loyaltyParams)
            // This branch returns one fixed string; tileType and heroType are ignored for this
            // section.
            DOMAsyncImageEnum.HOME -> "im=RegionOfInterestCrop=(780,970),regionOfInterest=(1018,674)"
            DOMAsyncImageEnum.PRODUCT_LIST -> getParams(tileType, productListParams)
            DOMAsyncImageEnum.PRODUCT_BUILDER -> getProductBuilderParams()
            DOMAsyncImageEnum.DEALS -> getParams(tileType, dealsParams)
            DOMAsyncImageEnum.CART -> getParams(tileType, cartParams)
            DOMAsyncImageEnum.CART_UPSELL -> getParams(tileType, cartUpsellParams)
            DOMAsyncImageEnum.WATERFALL_UPSELL -> getParams(tileType, waterfallParams)
            DOMAsyncImageEnum.WATERFALL_UPSELL_V2 -> getParams(tileType, waterfallParamsV2)
            // This branch is always empty, regardless of tileType or heroType.
            DOMAsyncImageEnum.CUSTOM_PARAMS -> ""
        }
    }
}
