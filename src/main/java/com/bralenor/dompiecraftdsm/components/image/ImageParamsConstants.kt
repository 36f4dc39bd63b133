/*
 * Holds the image-transformation query fragments that are appended to product and deal image URLs,
 * each usually paired with a label string that a caller can compare against to pick the fragment.
 * The object has no state or methods: label constants carry the text to match and the *_PARAMS
 * constants carry the fragment to attach. Fragments beginning with & are written to follow an
 * existing query, while those beginning with im= need the caller to add the separator, so the two
 * kinds cannot be swapped at a call site without changing how the URL is joined.
 */
package com.bralenor.dompiecraftdsm.components.image

object ImageParamsConstants {
    /**
     * Shared no-op fragment; CENTER_ALIGNED_PDP_URL_PARAMS aliases it, so a lookup can return a
     * String of the same kind when no transformation is wanted.
     */
    const val EMPTY_URL_PARAMS = ""

    // Basket Upsell
    const val DEFAULT_CART_UPSELL_URL_PARAMS: String = "&im=Resize=(277,277);Crop,rect=(0,-90,277,277),allowExpansion"

    // Bowls
    const val BOWLS = "Bowls"
    /**
     * Most fragments follow one pattern: resize to a square, then cut a window given by rect.
     * Reading rect as x, y, width, height, this keeps a 234x234 window starting at (57,20), which
     * reaches 291 across, past the 277-pixel edge; allowExpansion sits beside every Crop step in
     * this object.
     */
    const val BOWLS_URL_PARAMS : String = "&im=Resize=(277,277);Crop,rect=(57,20,234,234),allowExpansion"
    /**
     * Negative offsets such as (-41,-14) start the window above and left of the resized image, so
     * on a 198-pixel image a 167-pixel window moves the product right and down within the frame.
     */
    const val BOWLS_PDP_URL_PARAMS: String = "im=Resize=(198,198);Crop,rect=(-41,-14,167,167),allowExpansion"
    const val BOWLS_LOYALTY_URL_PARAMS = "im=Resize=(249,249);Crop,rect=(42,-28,234,234),allowExpansion"
    /**
     * Same value as BOWLS_CART_URL_PARAMS; to change only one surface, edit only that constant.
     */
    const val BOWLS_DEALS_URL_PARAMS = "im=Resize=(137,137);Crop,rect=(27,6,112,112),allowExpansion"
    const val BOWLS_CART_URL_PARAMS: String = "im=Resize=(137,137);Crop,rect=(27,6,112,112),allowExpansion"
    /**
     * Here the window (290) is wider than the 277 resize, unlike DEFAULT_CART_UPSELL_URL_PARAMS,
     * which keeps 277.
     */
    const val BOWLS_CART_UPSELL_URL_PARAMS: String = "&im=Resize=(277,277);Crop,rect=(0,-100,290,290),allowExpansion"

    // Drinks
    const val DRINKS = "Drinks"
    /**
     * The window matches the resize size at origin (0,0), so this crop keeps the whole 234x234
     * image.
     */
    const val DRINKS_CATEGORY_URL_PARAMS: String = "&im=Resize=(234,234);Crop,rect=(0,0,234,234),allowExpansion"
    const val DRINKS_PRODUCT_LIST_URL_PARAMS: String = "im=Resize=(307,307);Crop,rect=(36,-6,234,234),allowExpansion"
    const val DRINKS_CART_UPSELL_URL_PARAMS: String = "&im=Resize=(234,234);Crop,rect=(0,-50,234,234),allowExpansion"
    const val DRINKS_CART_URL_PARAMS: String = "im=Resize=(136,136);Crop,rect=(13,-7,112,112),allowExpansion"
    const val DRINKS_PDP_URL_PARAMS: String = "im=Resize=(662,662);Crop,rect=(57,-63,546,546),allowExpansion"
    const val DRINKS_LOYALTY_URL_PARAMS : String = "im=Resize=(280,280);Crop,rect=(24,-43,234,234),allowExpansion"

    // Sides
    const val SIDES = "Sides"
    const val SIDES_URL_PARAMS: String = "im=Resize=(266,266);Crop,rect=(18,-4,234,234),allowExpansion"

    // Extras
    const val EXTRAS = "Extras"
    const val EXTRAS_CATEGORY_URL_PARAMS: String = "&im=Resize=(272,272);Crop,rect=(49,105,234,234),allowExpansion"
    const val EXTRAS_CART_UPSELL_URL_PARAMS: String = "im=Resize=(234,234);Crop,rect=(0,-10,234,234),allowExpansion"

    // Desserts
    const val DESSERTS = "Desserts"
    const val DESSERTS_CATEGORY_URL_PARAMS: String = "&im=Resize=(217,217);Crop,rect=(15,41,234,234),allowExpansion"

    // Angled Product Shots + pizza
    const val ANGLED_PRODUCT_SHOTS_PIZZA = "Angled product shots + Pizza"
    /**
     * Labels are matched as whole strings, so the text of each label constant must stay exactly as
     * the caller compares it.
     */
    const val ANGLED_PRODUCT_SHOTS_PIZZA_URL_PARAMS: String = "&im=Resize=(426,426);Crop,rect=(200,130,234,234),allowExpansion"
    const val ANGLED_PRODUCT_SHOTS_PIZZA_PDP_URL_PARAMS: String = "im=Resize=(526,526);Crop,rect=(200,130,344,344),allowExpansion"
    const val ANGLED_PRODUCT_SHOTS_PIZZA_CART_UPSELL_URL_PARAMS: String = "im=Resize=(112,112);Crop,rect=(0,-40,112,112),allowExpansion"
    /**
     * Same value as ANGLED_PRODUCT_SHOTS_PIZZA_DEALS_URL_PARAMS.
     */
    const val ANGLED_PRODUCT_SHOTS_PIZZA_CART_URL_PARAMS: String = "im=Resize=(202,202);Crop,rect=(87,49,112,112),allowExpansion"
    /**
     * Differs from ANGLED_PRODUCT_SHOTS_PIZZA only in the case of "pizza", so a case-sensitive
     * comparison tells the two apart while a case-insensitive one matches both.
     */
    const val ANGLED_PRODUCT_SHOTS_PIZZA_LOYALTY = "Angled product shots + pizza"
    const val ANGLED_PRODUCT_SHOTS_PIZZA_LOYALTY_URL_PARAMS : String = "im=Resize=(314,314);Crop,rect=(92,18,234,234),allowExpansion"
    const val ANGLED_PRODUCT_SHOTS_PIZZA_DEALS_URL_PARAMS: String = "im=Resize=(202,202);Crop,rect=(87,49,112,112),allowExpansion"

    // Leftalignned
    const val LEFT_ALIGNED = "Left-aligned"
    const val LEFT_ALIGNED_URL_PARAMS: String = "&im=Resize=(281,281);Crop,rect=(59,83,234,234),allowExpansion"

    // Rightalignned
    const val RIGHT_ALIGNED = "Right-aligned"
    const val RIGHT_ALIGNED_URL_PARAMS : String = "im=Resize=(855,855);Crop,rect=(311,137,546,546),allowExpansion"

    // Center-aligned
    const val CENTER_ALIGNED = "Center-aligned"
    const val CENTER_ALIGNED_PDP_URL_PARAMS : String = EMPTY_URL_PARAMS

    // Centered
    const val CENTERED = "Centered"
    const val CENTERED_URL_PARAMS: String = "&im=Resize=(281,281);Crop,rect=(50,95,234,234),allowExpansion"

    // Menu Option
    const val MENU_OPTION = "MenuOption"
    /**
     * The window is 450 wide and 320 tall, so unlike the square crops nearby this one yields a
     * landscape image.
     */
    const val MENU_OPTION_URL_PARAMS: String = "im=Resize=(450,450);Crop,rect=(95,0,450,320),allowExpansion"

    // Options
    const val OPTIONS: String = "Options"
    const val OPTIONS_URL_PARAMS: String = "im=Resize=(459,459);Crop,rect=(113,-15,234,234),allowExpansion"

    // Breads
    const val BREADS = "Breads"
    const val BREADS_CATEGORY_URL_PARAMS:  String = "&im=Resize=(281,281);Crop,rect=(59,36,234,234),allowExpansion"

    // Bread-bites
    const val BREAD_BITES = "Bread-bites"
    const val BREAD_BITES_URL_PARAMS : String = "im=Resize=(602,602);Crop,rect=(125,0,602,602),allowExpansion"

    // Regular Width
    const val REGULAR_WIDTH: String = "Regular Width"
    const val REGULAR_WIDTH_URL_PARAMS: String = "&im=Resize=(333,333);Crop,rect=(106,102,234,234),allowExpansion"

    // Square body of mass
    const val SQUARE_BODY_OF_MASS = "Square body of mass"
    const val SQUARE_BODY_OF_MASS_PDP_URL_PARAMS: String = "im=Resize=(184,184);Crop,rect=(-27,-13,187,187),allowExpansion"
    const val SQUARE_BODY_OF_MASS_LOYALTY_URL_PARAMS: String = "im=Resize=(258,258);Crop,rect=(14,-31,234,234),allowExpansion"
    const val SQUARE_BODY_OF_MASS_CART_URL_PARAMS: String = "im=Resize=(123,123);Crop,rect=(15,6,112,112),allowExpansion"
    const val SQUARE_BODY_OF_MASS_CART_UPSELL_URL_PARAMS: String = "&im=Resize=(258,258);Crop,rect=(0,-90,250,250),allowExpansion"
    /**
     * Same value as SQUARE_BODY_OF_MASS_PRODUCT_LIST_URL_PARAMS, and the window (262) is larger
     * than the 258 resize.
     */
    const val SQUARE_BODY_OF_MASS_CATEGORY_URL_PARAMS: String = "&im=Resize=(258,258);Crop,rect=(38,18,262,262),allowExpansion"
    const val SQUARE_BODY_OF_MASS_PRODUCT_LIST_URL_PARAMS :String = "&im=Resize=(258,258);Crop,rect=(38,18,262,262),allowExpansion"
    /**
     * Same value as SQUARE_BODY_OF_MASS_CART_URL_PARAMS.
     */
    const val SQUARE_BODY_OF_MASS_DEALS_URL_PARAMS : String = "im=Resize=(123,123);Crop,rect=(15,6,112,112),allowExpansion"

    // Hot Buffalo Sauce
    const val HOT_BUFFALO_SAUCE: String = "Hot Buffalo Sauce"
    const val HOT_BUFFALO_SAUCE_URL_PARAMS: String = "im=Resize=(305,305);Crop,rect=(36,7,234,234),allowExpansion"

    // Dipping Cups
    const val DIPPING_CUPS: String = "Dipping Cups"
    const val DIPPING_CUPS_URL_PARAMS: String = "im=Resize=(252,252);Crop,rect=(-4,-13,234,234),allowExpansion"

    // Waterfall upsell
    const val WATERFALL_UPSELL_PRODUCT: String = "WaterfallUpsellProduct"
    const val WATERFALL_UPSELL_URL_PARAMS: String = "im=Resize=(252,252);Crop,rect=(0,0,0,0),allowExpansion"

    // Waterfall upsell V2
    const val WATERFALL_UPSELL_PRODUCT_V2: String = "WaterfallUpsellProductV2"
    const val WATERFALL_UPSELL_URL_PARAMS_V2: String = "im=Resize=(450,450);Crop,rect=(0,0,0,0),allowExpansion"

    // Sauces
    const val SAUCES: String = "Sauces"
    const val SAUCES_URL_PARAMS: String = "im=Resize=(426,426);Crop,rect=(53,48,319,238),allowExpansion"

    // Bases
    const val BASES: String = "Bases"
    /**
     * BASES, BASES_GRID_TABLET and BASES_GRID share the 556 resize and the 319x238 window and
     * differ only in x (242, 262, 292), which slides the same crop sideways.
     */
    const val BASES_URL_PARAMS: String = "im=Resize=(556,556);Crop,rect=(242,130,319,238),allowExpansion"

    const val BASES_GRID_TABLET: String = "Bases Grid Large Phone"
    const val BASES_GRID_TABLET_URL_PARAMS: String = "im=Resize=(556,556);Crop,rect=(262,130,319,238),allowExpansion"

    const val BASES_GRID: String = "Bases Grid"
    const val BASES_GRID_URL_PARAMS: String = "im=Resize=(556,556);Crop,rect=(292,130,319,238),allowExpansion"

    // Cheese
    const val CHEESE = "Cheese"
    /**
     * The large 1042 resize with a 490x276 window keeps a wide strip out of the enlarged image.
     */
    const val CHEESE_URL_PARAMS: String = "im=Resize=(1042,1042);Crop,rect=(186,87,490,276),allowExpansion"

    // Builder toppings
    const val BUILDER_TOPPINGS_CUSTOMIZER: String = "Builder Toppings Customizer"
    const val BUILDER_TOPPINGS_CUSTOMIZER_URL_PARAMS: String = "im=Resize=(244,244);Crop,rect=(92,40,150,150),allowExpansion"

    const val BUILDER_TOPPINGS_SAUCES: String = "Builder Toppings Sauces"
    /**
     * The 96x96 window taken from a 270 resize keeps a small part of the image, far tighter than
     * the 150 window above.
     */
    const val BUILDER_TOPPINGS_SAUCES_URL_PARAMS: String = "im=Resize=(270,270);Crop,rect=(137,70,96,96),allowExpansion"

    // Upsell
    const val UPSELL = "Upsell"
    /**
     * No crop step here, so only the resize to 202 applies.
     */
    const val UPSELL_DEAL_CART_URL_PARAMS: String = "im=Resize=(202,202),allowExpansion"

    // Product upsell
    const val PRODUCT_UPSELL_CELL: String = "Product Upsell Cell"
    const val PRODUCT_UPSELL_CELL_URL_PARAMS: String = "im=Resize=(450,450);Crop,rect=(0,-70,544,394),allowExpansion"

    const val PRODUCT_UPSELL_HEADER: String = "Product Upsell Header"
    /**
     * Same value as SINGLE_PRODUCT_UPSELL_URL_PARAMS; the two labels resolve to one look.
     */
    const val PRODUCT_UPSELL_HEADER_URL_PARAMS: String = "im=Resize=(820,820);Crop,rect=(147,210,546,437),allowExpansion"

    const val SINGLE_PRODUCT_UPSELL: String = "Single Product Upsell"
    const val SINGLE_PRODUCT_UPSELL_URL_PARAMS: String = "im=Resize=(820,820);Crop,rect=(147,210,546,437),allowExpansion"

    // Product order summary
    const val PRODUCT_ORDER_SUMMARY: String = "Product Order Summary"
    const val PRODUCT_ORDER_SUMMARY_PARAMS: String = "&im=Resize=(234,234);Crop,rect=(0,0,234,234),allowExpansion"

    // Loyalty rewards
    const val LOYALTY_REWARDS_URL_PARAMS: String = "&im=Resize=(281,281),allowExpansion"

    // Home
    const val HOME_PARAMS: String = "im=RegionOfInterestCrop=(780,970),regionOfInterest=(1018,674)"

    // Deals list and deal detail
    const val FEATURED_NATIONAL_DEAL_MIX_AND_MATCH = "Deals List National Featured Deal Mix & Match"
    const val FEATURED_NATIONAL_DEAL_MINI_MIX_AND_MATCH = "Deals List National Featured Deal Mini Mix & Match"
    const val NATIONAL_DEAL_BOOST_WEEK = "Deals List National Deal Boost Week"
    const val NATIONAL_DEAL_MIX_AND_MATCH = "Deals List National Deal Mix & Match"
    const val NATIONAL_DEAL_NINE_NINETY_NINE_OFFER = "Deals List National Deal 9.99 Offer"
    const val LOCAL_DEAL = "Deals List Local Deal"
    const val HIGHLIGHT_LOCAL_DEAL = "Deals List Highlight Local Deal"
    const val HIGHLIGHT_LOCAL_DEAL_NINE_NINETY_NINE_OFFER = "Deals List Highlight Local 9.99 Offer"
    const val NATIONAL_DEAL_WEEKLONG_CARRYOUT = "Deals List National Deal Weeklong Carryout"
    const val NATIONAL_DEAL_PERFECT_COMBO = "Deals List National Deal Perfect Combo"
    const val DEFAULT_DEAL_BANNER_DDP_HEADER = "Deal Detail Default Banner Header"
    const val MIX_AND_MATCH_HEADER = "Deal Detail Mix & Match Header"
    const val WEEKLONG_CARRYOUT_HEADER = "Deal Detail WeekLong Carryout Header"
    const val PERFECT_COMBO_HEADER = "Deal Detail Perfect Combo Header"
    /**
     * Deal fragments take three shapes: RegionOfInterestCrop with an output and a region size,
     * crop then resize, or resize then crop. In the crop-first ones the rect comes before any
     * scaling, so its coordinates refer to the full source image, which is why they reach into the
     * thousands.
     */
    const val FEATURED_NATIONAL_DEAL_MIX_AND_MATCH_PARAMS = "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2314,2314)"
    /**
     * Resize is given one value here, unlike the paired sizes elsewhere.
     */
    const val FEATURED_NATIONAL_DEAL_MINI_MIX_AND_MATCH_PARAMS = "im=Crop,rect=(4,574,4087,1569);Resize=(1000),allowExpansion"
    const val NATIONAL_DEAL_BOOST_WEEK_URL_PARAMS = "im=Crop,rect=(866,141,1969,2449);Resize=(1000,1244),allowExpansion"
    /**
     * Same value as FEATURED_NATIONAL_DEAL_MIX_AND_MATCH_PARAMS.
     */
    const val NATIONAL_DEAL_MIX_AND_MATCH_URL_PARAMS = "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2314,2314)"
    const val NATIONAL_DEAL_NINE_NINETY_NINE_OFFER_URL_PARAMS = "im=Crop,rect=(2522,543,2614,3156);Resize=(1000,1244),allowExpansion"
    const val LOCAL_DEAL_URL_PARAMS = "im=Resize=(100,100);Crop,rect=(0,0,100,100),allowExpansion"
    const val HIGHLIGHT_LOCAL_DEAL_URL_PARAMS = "im=Resize=(444,444);Crop,rect=(1,13,445,356),allowExpansion"
    /**
     * Same value as NATIONAL_DEAL_NINE_NINETY_NINE_OFFER_URL_PARAMS; both crop a 2614x3156 rect
     * and scale it to 1000x1244.
     */
    const val HIGHLIGHT_LOCAL_DEAL_NINE_NINETY_NINE_OFFER_URL_PARAMS = "im=Crop,rect=(2522,543,2614,3156);Resize=(1000,1244),allowExpansion"
    const val NATIONAL_DEAL_WEEKLONG_CARRYOUT_URL_PARAMS = "im=RegionOfInterestCrop=(668,836),regionOfInterest=(1018,674)"
    const val DEFAULT_DEAL_BANNER_DDP_URL_PARAMS = "im=Resize=(856,856);Crop,rect=(14,35,828,662),allowExpansion"
    const val NATIONAL_DEAL_PERFECT_COMBO_URL_PARAMS = "im=RegionOfInterestCrop=(668,836),regionOfInterest=(2589,1105)"
    /**
     * Header fragments reuse the region sizes of their list counterparts (2314,2314 for mix and
     * match, 1018,674 for weeklong carryout, 2589,1105 for perfect combo) but ask for a 780x586
     * output instead of 668x836.
     */
    const val MIX_AND_MATCH_HEADER_URL_PARAMS = "im=RegionOfInterestCrop=(780,586),regionOfInterest=(2314,2314)"
    const val WEEKLONG_CARRYOUT_HEADER_URL_PARAMS = "im=RegionOfInterestCrop=(780,586),regionOfInterest=(1018,674)"
    const val PERFECT_COMBO_HEADER_URL_PARAMS = "im=RegionOfInterestCrop=(780,586),regionOfInterest=(2589,1105)"
    const val NATIONAL_DEAL_MINI_ONE_T_DOMINO_DEAL = "1T Domino Deal"
    /**
     * Crop first, then a single-value resize to 800, following the same order as the other
     * crop-first deal fragments.
     */
    const val NATIONAL_DEAL_MINI_ONE_T_DOMINO_PARAMS = "im=Crop,rect=(1210,1168,2300,1250);Resize=(800),allowExpansion"

    // Banner Image
    const val BYOP_BANNER_CATEGORY_LIST = "BYOP Banner Category List"
    /**
     * Begins with &, so it expects to follow an existing query, like the other &-prefixed
     * fragments.
     */
    const val BYOP_BANNER_URL_PARAMS = "&im=Resize=(893,893);Crop,rect=(174,322,546,364),allowExpansion"

}
