/*
 * Holds everything a product builder screen renders: header text and image, an optional UI model
 * for each customization section, and the portions, parts, notices, disclaimers and flight
 * choices. Its methods work out visibility from that state. The show checks read each section's
 * available list and its additional flag, and anchorNavigationTabs turns the present sections into
 * an ordered tab list. When the included section is visible, the meat, veggie, add-on cheese and
 * toppings sections are hidden, both as tabs and through their own show checks.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domproduct.domain.model.FlightOptions
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSection

data class ProductBuilderUIModel(
    val image: String,
    val imageDescription: String = "",
    val tileType: String? = null,
    val heroType: String? = null,
    val title: String,
    val description: String,
    val showBase: Boolean?,
    val quantitySection: QuantitySectionUIModel?,
    val sizeSection: SizeSectionUIModel?,
    val baseSection: BaseSectionUIModel?,
    val sauceSection: SauceSectionUIModel?,
    val cheeseSection: CheeseSectionUIModel?,
    val meatsSection: OptionsSectionUIModel?,
    val veggiesSection: OptionsSectionUIModel?,
    val addOnCheesesSection: OptionsSectionUIModel?,
    val toppingsSection: OptionsSectionUIModel?,
    val includedSection: OptionsSectionUIModel?,
    val crustSeasoningSection: OptionsSectionUIModel?,
    val sidesOptionsSection: SideOptionsSectionUIModel?,
    val menuOptionsSection: MenuOptionsSectionUIModel?,
    val cookingInstructionSection: CookingInstructionUIModel?,
    val itemSummarySection: List<ItemSummaryUIModel>?,
    val addMoreToppingsBottomSheet: Boolean = false,
    val portions: List<PortionOption>?,
    val parts: List<PartOption>?,
    val productNotificationInfo: List<ToastData>? = null,
    val disclaimerMessages: List<DisclaimerDescriptions>?,
    val flightOptions: FlightOptions?,
    val selectedFlightOptions: List<SelectedFlightOption>?,
) {


    /**
     * The order of the adds sets the tab order. Most tabs need only a non-null section, so a tab
     * can appear while the matching show check is false. For example, a meats section with an
     * empty available list still adds MEAT.
     */
    fun anchorNavigationTabs(): List<ProductBuilderSection> = buildList {
        if (quantitySection != null) add(ProductBuilderSection.QUANTITY)
        // The nullable showBase flag counts only when it is exactly true, so a null flag hides the
        // base tab even when a base section exists.
        if (showBase() && baseSection != null) add(ProductBuilderSection.BASE)
        if (sizeSection != null) add(ProductBuilderSection.SIZE)
        // This uses the full show check rather than a null test, so a crust seasoning section with
        // nothing available gets no tab.
        if (showCrustSeasoning()) add(ProductBuilderSection.CRUST_SEASONING)
        // showSauce returns true for a null sauce section, so the extra null test keeps a missing
        // section out of the tabs.
        if (showSauce() && sauceSection != null) add(ProductBuilderSection.SAUCE)
        if (cheeseSection != null) add(ProductBuilderSection.CHEESE)
        // INCLUDED below is added whenever the section is non-null, even when showIncluded is
        // false.
        if (!showIncluded()) {
            if (meatsSection != null) add(ProductBuilderSection.MEAT)
            if (veggiesSection  != null) add(ProductBuilderSection.VEGEMORE)
            if (addOnCheesesSection != null) add(ProductBuilderSection.ADDONCHEESES)
            if (toppingsSection != null) add(ProductBuilderSection.TOPPINGS)
        }
        if (includedSection != null) add(ProductBuilderSection.INCLUDED)
        if (menuOptionsSection != null) add(ProductBuilderSection.MENU_OPTIONS)
        if (sidesOptionsSection != null) add(ProductBuilderSection.SIDES)
    }

    fun showAddOnCheeses(): Boolean {
        return !showIncluded() && addOnCheesesSection != null && !addOnCheesesSection.available.isNullOrEmpty() && addOnCheesesSection.additional != true
    }

    fun showBase(): Boolean {
        return showBase == true
    }

    fun showCheese(): Boolean {
        // A null cheese section yields true, because null is not equal to true.
        return cheeseSection?.additional != true
    }

    fun showCrustSeasoning(): Boolean {
        // When the section is null, the first term is true, so the result depends on the available
        // check alone.
        return crustSeasoningSection?.additional != true && crustSeasoningSection?.available.isNotNullOrEmpty()
    }

    fun showIncluded(): Boolean {
        // An available list that is null or empty hides this section and lets the four topping
        // groups show.
        return includedSection != null && includedSection.available?.isNotEmpty() == true && includedSection.additional != true
    }

    fun showMeats(): Boolean {
        return !showIncluded() && meatsSection != null && meatsSection.available?.isNotEmpty() == true && meatsSection.additional != true
    }

    fun showMenuOptions(): Boolean {
        return menuOptionsSection?.options.isNotNullOrEmpty()
    }

    fun showSauce(): Boolean {
        return sauceSection?.additional != true
    }

    fun showSize(): Boolean {
        return sizeSection?.availableSizes.isNotNullOrEmpty()
    }

    fun showToppings(): Boolean {
        return !showIncluded() && toppingsSection != null && toppingsSection.available?.isNotEmpty() == true && toppingsSection.additional != true
    }

    fun showVeggies(): Boolean {
        return  !showIncluded() && veggiesSection != null && veggiesSection.available?.isNotEmpty() == true && veggiesSection.additional != true
    }
}
