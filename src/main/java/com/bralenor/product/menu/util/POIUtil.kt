/*
 * Builds the styled description text for a previously ordered product and checks its toppings
 * against the store menu. setDescriptionPOI collects the Whole, Left, Right and portion-less
 * descriptions in that order. It asks poiProductViewSeparateSide to pull side items out of the
 * Whole text into their own line, then writes labeled or plain lines into one
 * SpannableStringBuilder. poiProductViewSeparateSide relies on
 * checkEligibleAndGetAllAvailableSidesForTheProduct, which pairs each side found among the
 * product's topping options with its weight. isToppingsSidesMissingInStoreMenu scans the same
 * topping options against both the topping and side maps of the product's category.
 */
package com.bralenor.product.menu.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.ecommerce.order.models.menu.Menu
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.OrderProductDescription
import com.bralenor.ecommerce.order.models.order.ToppingOption

/**
 * Returns null when the whole-portion text is blank, the product has no topping options, or the
 * menu has no sides for its category. Otherwise it returns one (Side, weight) pair per topping
 * option whose code is a key in that side map, and that list may be empty.
 */
private fun checkEligibleAndGetAllAvailableSidesForTheProduct(
    wholePortion: String?, orderProduct: OrderProduct,
    menu: Menu
): List<Pair<Side, Float?>>? {
    if (wholePortion == null || wholePortion.isBlank()) return null

    // Check the eligibility
    val sidesAvailable: MutableList<Pair<Side, Float?>> = mutableListOf()
    val toppingsOnPizza = orderProduct.toppingOptionList
    if (toppingsOnPizza.isNullOrEmpty()) {
        return null
    }
    val sidesMap = menu.sideMap[orderProduct.categoryCode]
    if (sidesMap.isNullOrEmpty()) {
        return null
    }
    for (toppingSideOption in orderProduct.toppingOptionList) {
        // Key lookup here is case-sensitive, unlike the case-insensitive scans in
        // isSideAndIsAvailable.
        if (sidesMap.containsKey(toppingSideOption.code)) {
            val side = sidesMap[toppingSideOption.code]
            if (side != null) {
                // use the first weight distribution of the side
                val weightDistributionListOnSide = toppingSideOption.weightDistribution
                // Only the first weight entry is read; a null or empty list gives a null weight,
                // which later reads as "No <side>".
                val actualWeightOfTheSide: Float? =
                    weightDistributionListOnSide?.firstOrNull()?.weight?.toFloat()
                sidesAvailable.add(Pair(side, actualWeightOfTheSide))
            }
        }
    }
    return sidesAvailable
}

/**
 * Compares portionCode case-insensitively with each description and returns a new
 * OrderProductDescription built from the first match, or null; entries with a null portion code
 * never match.
 */
private fun getPortion(
    portionCode: String,
    descriptionList: List<OrderProductDescription>,
): OrderProductDescription? {
    for (d in descriptionList) {
        if (portionCode.equals(d.portionCode, true)) {
            return OrderProductDescription(d)
        }
    }
    return null
}

fun setDescriptionPOI(
    descriptionList: List<OrderProductDescription>,
    orderProduct: OrderProduct,
    session: MobileAppSession,
    context: Context,
): CharSequence {
    val orderedDescriptionList: MutableList<OrderProductDescription?> = mutableListOf()
    // Whole is added first so it sits at index 0 for the side extraction below; Left, Right and
    // the portion-less entry follow in that order.
    val whole = getPortion("Whole", descriptionList)
    if (whole != null) {
        orderedDescriptionList.add(whole)
    }

    var sidesInLine: String? = null
    if (orderedDescriptionList.isNotEmpty()) {
        with(orderedDescriptionList[0]) {
            val value = this?.value
            value?.let { value ->
                val poiProductViewSeparateSide = poiProductViewSeparateSide(
                    value, orderProduct,
                    session.menu
                )
                if (poiProductViewSeparateSide != null) {
                    // there is a side on the pizza.
                    val newPizzaDescription = poiProductViewSeparateSide.first
                    // When the Whole text held nothing but sides, the Whole entry is dropped so no
                    // empty line is rendered.
                    if (newPizzaDescription.isBlank()) {
                        orderedDescriptionList.removeAt(0)
                    } else {
                        orderedDescriptionList[0]?.value = newPizzaDescription
                    }
                    sidesInLine = poiProductViewSeparateSide.second
                }
            }
        }
    }
    val left = getPortion("Left", descriptionList)
    if (left != null) {
        orderedDescriptionList.add(left)
    }
    val right = getPortion("Right", descriptionList)
    if (right != null) {
        orderedDescriptionList.add(right)
    }
    // Counted after a possibly emptied Whole was removed and before the portion-less entry is
    // added. So when only one of Whole, Left or Right is present, that entry is printed without
    // its label; Whole plus Left instead gives two labeled lines.
    val singleCount = orderedDescriptionList.size == 1
    val others = getPortion("", descriptionList)
    if (others != null) {
        orderedDescriptionList.add(others)
    }
    val builder = SpannableStringBuilder()
    val leftRightAllSideItemList: MutableList<String> = java.util.ArrayList()
    for (i in orderedDescriptionList.indices) {
        val orderProductDescription = orderedDescriptionList[i]
        // Unlabeled entries (single portion or blank portion code) are held back and appended
        // after all labeled lines.
        if (singleCount ||
            orderProductDescription?.portionCode == null ||
            orderProductDescription.portionCode.isBlank()
        ) {
            orderProductDescription?.let {
                leftRightAllSideItemList.add(
                    orderProductDescription.value,
                )
            }
            continue
        }
        val nameText = SpannableString(orderProductDescription.portionCode + ": " +
            orderProductDescription.value + "\n")
        // Span end is portionCode length + 1, so the bold covers the label and its colon, e.g.
        // "Left:" in "Left: Onions".
        nameText.setSpan(
            StyleSpan(Typeface.BOLD), 0, orderProductDescription.portionCode.length + 1, 0,
        )
        builder.append(nameText)
    }
    val leftRightSideWord = context.getString(R.string.poi_left_right_label)
    for (item in leftRightAllSideItemList) {
        // When an item contains the left/right label word, its first characters, as many as that
        // word's length, are bolded and the item is appended without a trailing newline.
        if (item.contains(leftRightSideWord)) {
            val nameText = SpannableString(item)
            nameText.setSpan(StyleSpan(Typeface.BOLD), 0,
                leftRightSideWord.length, 0)
            builder.append(nameText)
        } else {
            builder.append(item + "\n")
        }
    }
    // The side line goes last, prefixed by the bolded "side with" string.
    with(sidesInLine) {
        if (this != null && this.isNotBlank()) {
            val sideWith = context.getString(R.string.products_side_with)
            val nameText = SpannableString(sideWith + this)
            nameText.setSpan(
                StyleSpan(Typeface.BOLD), 0,
                sideWith.length, 0,
            )
            builder.append(nameText)
        }
    }
    // trim drops the trailing newline left by the last appended line.
    return builder.trim()
}

/**
 * Returns null when no sides apply, so the caller keeps the Whole text unchanged. Otherwise it
 * pairs the Whole text, with matched side names removed, with those names joined by ", " (null if
 * none matched).
 */
fun poiProductViewSeparateSide(
    wholePortion: String?,
    orderProduct: OrderProduct, menu: Menu,
): Pair<String, String?>? {
    var sidesInLine: String? = null
    // collect the sides on the product together with their weights
    val listSidesAvailable = checkEligibleAndGetAllAvailableSidesForTheProduct(
        wholePortion,
        orderProduct, menu,
    )
    if (listSidesAvailable.isNullOrEmpty()) {
        return null
    }
    // Reaching here means the helper returned a non-empty list, which it only does for a non-blank
    // wholePortion.
    var description = wholePortion!!
    listSidesAvailable.forEach {
        val weight = it.second
        val side = it.first
        // A null or zero weight means the side was declined, so its text is looked for as "No
        // <name>".
        val sideName = if (weight == null || weight == 0f) {
            "No ${side.name}"
        } else {
            side.name
        }
        // Example: description "Garlic Dip, Pepperoni" with side Garlic Dip of weight 1 gives
        // "Pepperoni" and sidesInLine "Garlic Dip". Removing "name, " first avoids leaving a stray
        // separator when the side is not last.
        if (description.contains(sideName)) {
            if (sidesInLine.isNullOrEmpty()) {
                sidesInLine = sideName
            } else {
                sidesInLine += ", $sideName"
            }

            // remove side from the pizza name string.
            if (description.contains("$sideName, ")) {
                // sideName is not a last one in the string.
                description = description.replace("$sideName, ", "")
            } else {
                description = description.replace(sideName, "")
            }
        }
    }
    return Pair(description, sidesInLine)
}

/**
 * Case-insensitive linear scan over the category's topping codes; a null or empty map gives false.
 */
private fun iaToppingAndIsAvailable(
    toppingsMap: Map<String, Topping>?,
    toppingSideOption: ToppingOption,
): Boolean {
    toppingsMap?.let { map ->
        if (map.isNullOrEmpty()) {
            return false
        }
        for ((toppingCode) in map) {
            if (toppingSideOption.code.equals(toppingCode, true)) {
                // there is topping and is available
                return true
            }
        }
    }
    return false
}

/**
 * Same scan as iaToppingAndIsAvailable but over the category's side codes.
 */
private fun isSideAndIsAvailable(
    sidesMap: Map<String, Side>?,
    toppingSideOption: ToppingOption,
): Boolean {
    sidesMap?.let { map ->
        if (map.isNullOrEmpty()) {
            return false
        }
        for ((sideCode) in map) {
            if (toppingSideOption.code.equals(sideCode, true)) {
                // there is side and is available
                return true
            }
        }
    }
    return false
}

// If false, there isn't any difference.
// If true, a topping or side is missing from the store menu.
fun isToppingsSidesMissingInStoreMenu(menu: Menu, orderProduct: OrderProduct): Boolean {
    val categoryCode = orderProduct.categoryCode
    val toppingsMap = menu.toppingMap[categoryCode]
    val sidesMap = menu.sideMap[categoryCode]
    val selectedToppings = orderProduct.toppingOptionList
    // Returns true at the first selected option whose code matches neither a topping nor a side of
    // the product's category; an empty selection gives false.
    for (toppingSideOption in selectedToppings) {
        if (!iaToppingAndIsAvailable(toppingsMap, toppingSideOption) &&
            !isSideAndIsAvailable(sidesMap, toppingSideOption)
        ) {
            return true
        }
    }
    return false
}
