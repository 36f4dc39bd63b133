package com.bralenor.domcart.domain.usecase.accessibility

import android.content.Context
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData

/**
 * Separator between each side's description and calories in the spoken description.
 */
private const val WHITESPACE = " "

class AccessibilityLabelsUsecaseImpl : AccessibilityLabelsUsecase {

    /**
     * Concatenates the item name and special instructions into one string.
     * This aids with TalkBack because it will not produce two separate outputs for both strings,
     * and instead only output one string, with a combined context.
     */
    override fun customInnerDescriptions(data: ProductCellData): Context.() -> String = {
        var description = data.title.orEmpty()
        val specialInstructions = data.specialInstructions
        val itemDescription = data.description
        val itemCalories = data.calories
        val sides = data.sides.orEmpty()
        val price = data.price

        if (!specialInstructions.isNullOrBlank()) {
            // Logic either looks like "Special Instructions: Extra Cheese" or "Special Instructions: No Cheese"
            description += " ${DOMCMSStrings.getValue(DOMCMSEnumKeys.SPECIAL_INSTRUCTIONS.key)}: $specialInstructions"
        }
        if (!itemDescription.isNullOrBlank()) {
            // Each non-blank part is appended after a single space, so null or blank fields add
            // nothing.
            description += " $itemDescription"
        }
        if (!itemCalories.isNullOrBlank()) {
            description += " $itemCalories"
        }
        if (sides.isNotEmpty()) {
            // Each side contributes its description then its calories, e.g. two sides give "d1 c1
            // d2 c2".
            description += " " + sides.flatMap { listOf(it.description, it.calories) }.joinToString(WHITESPACE)
        }

        if (!price.isNullOrBlank()) {
            // Price is appended last, so TalkBack reads it after all item details.
            description += " $price"
        }

        description
    }

    /**
     * Customize the contextual context for Talkback's minus and plus button strings.
     * For example, rather than a generic "Quantity minus button", this will allow for a context-aware
     * "Cheesy Bread: Quantity minus button"
     */
    override fun customMinusPlusLabels(name: String): Context.(Int) -> Pair<String, String> = { _ ->
        val incrementOnClickLabel = stringFromCMS(DOMCMSEnumKeys.TALKBACK_INCREMENT_ON_CLICK_LABEL, name)
        val decrementOnClickLabel = stringFromCMS(DOMCMSEnumKeys.TALKBACK_DECREMENT_ON_CLICK_LABEL, name)

        Pair(decrementOnClickLabel, incrementOnClickLabel)
    }

    /**
     * Customize Talkback's state descriptions for the minus and plus buttons
     * with the item name and the current quantity.
     */
    override fun customMinusPlusStateDescriptions(name: String): Context.(Int) -> Pair<String, String> = { quantity ->
        val incrementStateDescription = stringFromCMS(DOMCMSEnumKeys.TALKBACK_INCREMENT_STATE_DESCRIPTION, name, "$quantity")
        val decrementStateDescription = stringFromCMS(DOMCMSEnumKeys.TALKBACK_DECREMENT_STATE_DESCRIPTION, name, "$quantity")

        Pair(decrementStateDescription, incrementStateDescription)
    }
}
