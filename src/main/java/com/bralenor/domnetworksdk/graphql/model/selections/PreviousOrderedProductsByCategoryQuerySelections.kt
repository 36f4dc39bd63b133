/*
 * Describes the response tree Apollo expects for the query that lists previously ordered products
 * grouped by category. __root is the entry point: its previousOrderCategories field takes the cart
 * and store as variables. Each category then nests a product list, and each product nests its
 * image, selected options, side options and cooking instructions. Each private list is attached
 * under a field of a later list with selections(...). Inner lists must therefore be declared
 * first, because object properties are initialised in declaration order and an inner list read
 * before its initialiser would still be unset.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.OptionSelectedBuilder
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilder
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderCategory
import com.bralenor.domnetworksdk.graphql.model.type.PreviousOrderProductBuilder
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.SelectedCookingInstruction
import com.bralenor.domnetworksdk.graphql.model.type.SelectedOptionsBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SelectedSideOptionsBuilder
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionSelectedBuilder

object PreviousOrderedProductsByCategoryQuerySelections {
    /**
     * Image sub-selection for a product. All four fields lack notNull, so the response may omit
     * any of them or give null.
     */
    private val __image = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "focalPointX",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "focalPointY",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Innermost level of the selected-option chain, reached as selectedOptions[].value[].value.
     * The field name "value" recurs at three depths, so the numeric suffixes keep the private
     * lists apart.
     */
    private val __value1 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "part",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "customizations",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "portion",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    /**
     * One entry of a selected option's value list: the option name plus a nested
     * OptionValueSelectedBuilder object, which is read through __value1.
     */
    private val __value = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "option",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = OptionValueSelectedBuilder.type
        ).selections(__value1).build()
    )

    /**
     * value here is a nullable list of nullable OptionSelectedBuilder entries, because list() is
     * applied without notNull on either the list or its items.
     */
    private val __selectedOptions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "optionGroup",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "part",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "portion",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = OptionSelectedBuilder.type.list()
        ).selections(__value).build()
    )

    /**
     * One side-option entry. quantity is read as a nullable GraphQLInt, not a string, unlike most
     * fields in this tree.
     */
    private val __value3 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "option",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * Side options mirror __selectedOptions but keep only optionGroup and a value list of option
     * and quantity pairs.
     */
    private val __selectedSideOptions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "optionGroup",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = SideOptionSelectedBuilder.type.list()
        ).selections(__value3).build()
    )

    /**
     * Both codes are declared notNull, and they are the only non-null fields anywhere under
     * products. An instruction entry without either code does not match this selection.
     */
    private val __selectedCookingInstructions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "cookingInstructionGroupCode",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "cookingInstructionCode",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Per product there are fourteen scalar fields and four nested ones (image, selectedOptions,
     * selectedSideOptions, selectedCookingInstructions). Every one is nullable, so code reading a
     * product cannot rely on any field being present.
     */
    private val __products = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sku",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "productCode",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "baseCode",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "sizeCode",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "specialInstructions",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "maxQuantity",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "tileType",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "heroType",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "missingItemsMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "productId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "productKey",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = ImageBase.type
        ).selections(__image).build(),
        CompiledField.Builder(
            name = "selectedOptions",
            type = SelectedOptionsBuilder.type.list()
        ).selections(__selectedOptions).build(),
        CompiledField.Builder(
            name = "selectedSideOptions",
            type = SelectedSideOptionsBuilder.type.list()
        ).selections(__selectedSideOptions).build(),
        CompiledField.Builder(
            name = "selectedCookingInstructions",
            type = SelectedCookingInstruction.type.list()
        ).selections(__selectedCookingInstructions).build()
    )

    /**
     * categoryName is required. products is a nullable list, so a category may come back with no
     * product list at all.
     */
    private val __previousOrderCategories = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "categoryName",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "products",
            type = PreviousOrderProductBuilder.type.list()
        ).selections(__products).build()
    )

    /**
     * The arguments bind the schema's cartId and storeId arguments to the variables "cartID" and
     * "storeID". Variables are looked up by exact name, so the operation must declare them with
     * this capitalisation, which differs from the "cartId" and "storeId" spellings used by the
     * other selections.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "previousOrderCategories",
            type = PreviousOrderCategory.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__previousOrderCategories_cartId).value(CompiledVariable("cartID")).build(),
                CompiledArgument.Builder(Query.__previousOrderCategories_storeId).value(CompiledVariable("storeID")).build()
            )
        ).selections(__previousOrderCategories).build()
    )
}
