/*
 * Immutable data model for the product builder screen: the product's name, quantity limits, sizes,
 * bases, option lists alongside the current selections, cooking instructions, disclaimers and
 * flight options. The companion object adds two extension helpers on this class. One picks a
 * display name, swapping a fixed title for a CMS string. The other decides pizza-builder mode from
 * whether part options exist.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.data.builder.models.CookingInstruction
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.DpzConstants

/**
 *
 * Product Builder model class
 */
data class ProductBuilder(
    val name: String,
    val toastMessages: List<String>? = null,
    val description: String,
    val quantity: Int,
    val maxQuantity: Int,
    val minQuantity: Int,
    val image: String?,
    val imageDescription: String? = null,
    val tileType: String? = null,
    val heroType: String? = null,
    val selectedSize: String?,
    val selectedBase: String?,
    val sizes: List<Size>?,
    val base: Base?,
    val bases: List<BaseInfo>?,
    val showBase: Boolean?,
    val showSizes: Boolean?,
    val portionOptions: List<PortionOption>?,
    val partOptions: List<PartOption>?,
    val options: List<Options>?,
    val selectedOptions: List<SelectedOption>?,
    val sideOptions: List<Options>?,
    val selectedSideOptions: List<SelectedOption>?,
    val menuOptions: MenuOptions?,
    val unavailableSizesMessage: String?,
    val cookingInstructions: List<CookingInstruction>?,
    val selectedCookingInstructions: List<CookingOption>?,
    val itemSummary: List<ItemSummary>?,
    val disclaimerDescriptions: List<DisclaimerDescriptions>? = null,
    val allergenDescription: String? = null,
    val alsacDisclosure: String? = null,
    val isCAALSACDisclosureEnabled: Boolean = false,
    val flightProductCode: String? = null,
    val flightOptions: FlightOptions? = null,
    val selectedFlightOptions: List<SelectedFlightOption>? = null,
    val cals: String? = null,
    val servings: String? = null,
    val servingSize: String? = null,
    val addMoreToppings: AddMoreToppings? = null
) {
    // These extensions are members of the companion, so outside the class they are callable only
    // with the companion in scope, for example inside with(ProductBuilder).
    companion object {
        fun ProductBuilder.customOrDefaultName() : String {
            // The match ignores case, so any casing of the constant title takes the CMS path.
            if (name.equals(DpzConstants.BUILD_YOUR_OWN_PIZZA_TITLE, true)) {
                val buildYourOwnName = DOMCMSStrings.getValue(
                    DOMCMSEnumKeys.BUILD_YOUR_OWN.key)
                // A null or blank CMS value falls through, so the original name is used instead of
                // an empty label.
                if (!buildYourOwnName.isNullOrBlank()) {
                    return buildYourOwnName
                }
            }
            return name
        }

        fun ProductBuilder.isPizzaBuilder(): Boolean {
            // Null and empty partOptions both give false, because the nullable Boolean is compared
            // with true.
            return partOptions?.isNotEmpty() == true
        }
    }
}
