/*
 * Turns the previously ordered products query, grouped by category, into domain categories of
 * PreviousOrderProductBuilder. map walks the categories, mapProducts builds each product, and the
 * mapSelected helpers convert its chosen options, side options and cooking instructions into the
 * builder models. Null entries are dropped at the category and product levels but kept as all-null
 * objects inside option and value lists.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery
import com.bralenor.domproduct.domain.model.PreviousOrderCategory
import com.bralenor.domproduct.domain.model.PreviousOrderProductBuilder

class PreviousOrderCategoriesMapper :
    Mapper<List<PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory>?, List<PreviousOrderCategory>?> {
    override fun map(from: List<PreviousOrderedProductsByCategoryQuery.PreviousOrderCategory>?): List<PreviousOrderCategory>? {
        return from?.mapNotNull {
            val categoryName = it?.categoryName
            // Products are mapped only when the category has a name, so unnamed categories cost no
            // work.
            val products = if (it != null && categoryName != null) {
                mapProducts(it.products)
            } else {
                null
            }
            // A category is kept only with both a name and a non-null product list; an empty
            // product list still passes.
            if (categoryName != null && products != null) {
                PreviousOrderCategory(
                    categoryName = categoryName,
                    products = products
                )
            } else {
                null
            }
        }
    }

    /**
     * Null products are skipped. Every other field is copied unchanged except the image and the
     * three option lists, which are rebuilt by the helpers below.
     */
    private fun mapProducts(products: List<PreviousOrderedProductsByCategoryQuery.Product?>?): List<PreviousOrderProductBuilder>? {
        return products?.mapNotNull { previousOrderProduct ->
            previousOrderProduct?.let { product ->
                val image = product.image?.let {
                    ImageBase(
                        url = it.url,
                        focalPointX = it.focalPointX,
                        focalPointY = it.focalPointY,
                        altText = it.altText
                    )
                }
                val selectedOptions = mapSelectedOptions(product.selectedOptions)
                val selectedSideOptions = mapSelectedSideOptions(product.selectedSideOptions)
                val selectedCookingInstructions =
                    mapSelectedCookingInstructions(product.selectedCookingInstructions)
                PreviousOrderProductBuilder(
                    name = product.name,
                    sku = product.sku,
                    productCode = product.productCode,
                    baseCode = product.baseCode,
                    sizeCode = product.sizeCode,
                    description = product.description,
                    specialInstructions = product.specialInstructions,
                    quantity = product.quantity,
                    maxQuantity = product.maxQuantity,
                    image = image,
                    tileType = product.tileType,
                    heroType = product.heroType,
                    missingItemsMessage = product.missingItemsMessage,
                    selectedOptions = selectedOptions,
                    selectedSideOptions = selectedSideOptions,
                    selectedCookingInstructions = selectedCookingInstructions,
                    productId = product.productId,
                    productKey = product.productKey
                )
            }
        }
    }

    /**
     * Null instructions are removed. The group code becomes the CookingOption name and the
     * instruction code becomes its value.
     */
    private fun mapSelectedCookingInstructions(selectedCookingInstructions: List<PreviousOrderedProductsByCategoryQuery.SelectedCookingInstruction?>?): List<CookingOption>? {
        return selectedCookingInstructions?.filterNotNull()?.map {
            CookingOption(
                name = it.cookingInstructionGroupCode,
                value = it.cookingInstructionCode
            )
        }
    }

    /**
     * map is used instead of mapNotNull, so a null entry becomes a SelectedOption with every field
     * null. The output list always has the same length as the input.
     */
    private fun mapSelectedOptions(options: List<PreviousOrderedProductsByCategoryQuery.SelectedOption?>?): List<SelectedOption>? {
        return options?.map { selectedOption ->
            SelectedOption(
                optionGroup = selectedOption?.optionGroup,
                part = selectedOption?.part,
                portion = selectedOption?.portion,
                values = mapSelectedValue(selectedOption?.value)
            )
        }
    }

    /**
     * Null side options are dropped. A side option sets only optionGroup and values, leaving part
     * and portion at their defaults.
     */
    private fun mapSelectedSideOptions(sideOptions: List<PreviousOrderedProductsByCategoryQuery.SelectedSideOption?>?): List<SelectedOption>? {
        return sideOptions?.mapNotNull { selectedSideOption ->
            selectedSideOption?.let { side ->
                val optionGroup = side.optionGroup.orEmpty()
                SelectedOption(
                    optionGroup = side.optionGroup,
                    values = mapSelectedSideValue(side = side.value, optionGroup = optionGroup)
                )
            }
        }
    }

    /**
     * Stamps every side value with its parent group code. A null entry still gives a SelectedValue
     * whose item has null value and quantity.
     */
    private fun mapSelectedSideValue(
        side: List<PreviousOrderedProductsByCategoryQuery.Value2?>?,
        optionGroup: String
    ): List<SelectedValue>? {
        return side?.map {
            SelectedValue(
                option = optionGroup,
                value = SelectedValueItem(
                    value = it?.option,
                    sideOptionQuantity = it?.quantity
                )
            )
        }
    }

    /**
     * Flattens each query value's nested part, portion, value and customizations into a
     * SelectedValueItem. A null entry becomes a SelectedValue with null option and an all-null
     * item.
     */
    private fun mapSelectedValue(value: List<PreviousOrderedProductsByCategoryQuery.Value?>?): List<SelectedValue>? {
        return value?.map {
            SelectedValue(
                option = it?.option,
                value = SelectedValueItem(
                    part = it?.value?.part,
                    portion = it?.value?.portion,
                    value = it?.value?.value,
                    customizations = it?.value?.customizations
                )
            )
        }
    }
}
