/*
 * Turns full deal details into the detail-screen view model on the injected dispatcher. Disclaimer
 * icons are wrapped as DisclaimerIcon objects and passed to the shared string helper. Component
 * image configs are converted with null entries dropped. Price and slots go to their own injected
 * mappers. The model is built in one pass from the source alone, with no state kept between calls.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.presentation.models.ComponentImageSizeUIModel
import com.bralenor.domcommons.presentation.models.ComponentImagesConfigUIModel
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.uiModel.DealDetailsUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DealDetailsToUIModelMapper(
    private val priceToUIModelMapper: PriceToUIModelMapper,
    private val slotsToUIModelMapper: DealSlotsToUIModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    suspend fun map(from: DealDetails): DealDetailsUIModel = withContext(coroutineDispatcher) {
        val disclaimerIcons = from.disclaimerIcons
        // This stays null when the source has no icons, so the helper receives null rather than an
        // empty list.
        val modifiedIcons = disclaimerIcons?.let { icons ->
            ArrayList<DisclaimerIcon>().apply {
                // Each raw icon value becomes one DisclaimerIcon, and source order is kept.
                icons.forEach { add(DisclaimerIcon(it)) }
            }
        }

        // A null config list becomes an empty list through the elvis after the block, so the view
        // model never gets null here.
        val componentImageUIModels = from.componentImagesConfig?.let { componentImageConfigs ->
            val componentImagesUIModels = mutableListOf<ComponentImagesConfigUIModel>()


            componentImageConfigs.forEach { componentImagesConfig ->
                val componentConfigUIModel =  componentImagesConfig?.let {
                    // Only the sm size is copied, and each of its five fields is null when sm is
                    // null, so a config without sm still yields a size model with all fields null.
                    ComponentImagesConfigUIModel(
                        componentId = it.componentId,
                        componentName = it.componentName,
                        sm = ComponentImageSizeUIModel(
                            src = it.sm?.src,
                            x = it.sm?.x,
                            y = it.sm?.y,
                            width = it.sm?.width,
                            height = it.sm?.height
                        )
                    )
                }
                // Null entries are skipped, so the output can be shorter than the input: [a, null,
                // b] gives two models.
                componentConfigUIModel?.let { config -> componentImagesUIModels.add(config) }
            }

            // The collected list is the result of the let block.
            componentImagesUIModels
        } ?: listOf()

        // The view model always starts with the button not loading and no delivery fee notice,
        // whatever the source says.
        DealDetailsUIModel(
            code = from.code,
            virtualCode = from.virtualCode,
            productUpsellCode = from.dealPopupUpsell?.code,
            image = from.detailImageBase,
            action = from.action,
            actionId = from.actionId,
            actionLabel = from.actionLabel,
            buttonLabel = from.callout,
            description = from.description,
            dealName = from.name,
            termsAndConditions = from.termsAndConditions,
            categoryDisclaimer = from.categoryDisclaimer,
            legalCopy = from.legalCopy,
            national = from.national,
            price = priceToUIModelMapper.map(from.price),
            hasSlots = from.hasSlots,
            slots = slotsToUIModelMapper.map(from.slots),
            slotCode = from.slotCode,
            slotProgress = from.slotsProgress,
            slotDescription = from.slotsDescription,
            isButtonLoading = false,
            deliveryFeeNotice = null,
            disclaimerIcons = disclaimerOptionsToStringList(modifiedIcons),
            componentImagesConfig = componentImageUIModels,
            minimumCustomerAmount = from.minimumCustomerAmount,
        )
    }
}
