/*
 * Describes the response tree for the category query. One category is fetched by cart, category,
 * deal filter and store. Its products, which carry opt-in, tag and disclaimer-icon details, sit
 * beside the category's disclaimer descriptions. __root hangs __category under the category field,
 * and __category in turn hangs __products and __disclaimerDescriptions below it. The tag selection
 * is not written out here; it is taken from TagsFragmentSelections.__root.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Category
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerDescriptions
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerIcons
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Product
import com.bralenor.domnetworksdk.graphql.model.type.ProductOptIn
import com.bralenor.domnetworksdk.graphql.model.type.Query

object ProductsQuerySelections {
    /**
     * Opt-in block for a product: a type, a heading and the yes and no texts, all nullable.
     */
    private val __optIn = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "heading",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "yes",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "no",
            type = GraphQLString.type
        ).build()
    )

    /**
     * __typename is selected, non-null, next to the fragment so the response object's concrete
     * type can be compared with the fragment's possible types. The CategoryTags fields apply only
     * when that type is "CategoryTags". Any edit to TagsFragmentSelections.__root changes what is
     * read here.
     */
    private val __tags = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "CategoryTags",
            listOf("CategoryTags")
        ).selections(TagsFragmentSelections.__root).build()
    )

    /**
     * Only each icon's id is selected.
     */
    private val __disclaimerIcons = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Ten fields are notNull: description, productType, code, price, id, path, image, isPopular,
     * name and maxQuantity. The others may be null. For example, maxQuantity is always present
     * while quantity may be absent. image is a plain string here, not the image object used in the
     * previous-orders selection.
     */
    private val __products = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "productType",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "price",
            type = GraphQLFloat.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "size",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "path",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isPopular",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxQuantity",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "cartProductId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "isBuildYourOwn",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "tileType",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "optIn",
            type = ProductOptIn.type
        ).selections(__optIn).build(),
        CompiledField.Builder(
            name = "tags",
            type = CategoryTags.type
        ).selections(__tags).build(),
        CompiledField.Builder(
            name = "upChargePriceLabel",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "disclaimerIcons",
            type = DisclaimerIcons.type.list()
        ).selections(__disclaimerIcons).build(),
        CompiledField.Builder(
            name = "cals",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "servings",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Disclaimer descriptions belong to the category, not to each product. Both id and
     * descriptionMarkdown are nullable.
     */
    private val __disclaimerDescriptions = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "descriptionMarkdown",
            type = GraphQLString.type
        ).build()
    )

    /**
     * products is list().notNull(): the list itself must be present, but its elements have no
     * notNull and may be null. By contrast, disclaimerDescriptions may be missing altogether.
     */
    private val __category = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "products",
            type = Product.type.list().notNull()
        ).selections(__products).build(),
        CompiledField.Builder(
            name = "disclaimerDescriptions",
            type = DisclaimerDescriptions.type.list()
        ).selections(__disclaimerDescriptions).build()
    )

    /**
     * category has the nullable Category type, so the whole result can be null. Each of the four
     * arguments takes its value from a variable of the same name, so the operation must supply
     * cartId, categoryId, dealFilter and storeId.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "category",
            type = Category.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__category_cartId).value(CompiledVariable("cartId")).build(),
                CompiledArgument.Builder(Query.__category_categoryId).value(CompiledVariable("categoryId")).build(),
                CompiledArgument.Builder(Query.__category_dealFilter).value(CompiledVariable("dealFilter")).build(),
                CompiledArgument.Builder(Query.__category_storeId).value(CompiledVariable("storeId")).build()
            )
        ).selections(__category).build()
    )
}
