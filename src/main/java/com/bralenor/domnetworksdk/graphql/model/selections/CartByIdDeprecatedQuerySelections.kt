/*
 * Declares, as Apollo compiled selection trees, every field the getCart query requests on a cart
 * and on its nested objects. Each private list is the selection set of one object-typed field.
 * Larger lists take smaller ones through selections(...), so the tree is built bottom-up and is
 * exposed only through __root. Field types carry nullability: list() wraps an element type,
 * notNull() marks a value the response must contain, and the order of those two calls decides
 * which part is non-null. Three cart-product lists reuse CartProductFragmentSelections, and
 * inlineUpsell reuses InlineUpsellSelections, through fragments on the type of the same name.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CartProductFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.InlineUpsellSelections
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.CartDeal
import com.bralenor.domnetworksdk.graphql.model.type.CartDealAddMoreProducts
import com.bralenor.domnetworksdk.graphql.model.type.CartProduct
import com.bralenor.domnetworksdk.graphql.model.type.Charges
import com.bralenor.domnetworksdk.graphql.model.type.CustomerProfileFlagControl
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.DisclaimerDescriptions
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsell
import com.bralenor.domnetworksdk.graphql.model.type.LeviedSurcharge
import com.bralenor.domnetworksdk.graphql.model.type.OptIn
import com.bralenor.domnetworksdk.graphql.model.type.PaymentOption
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Step
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsell
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.SummaryCharges
import com.bralenor.domnetworksdk.graphql.model.type.SummaryChargesDetails
import com.bralenor.domnetworksdk.graphql.model.type.Timing
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProduct

/**
 * Properties of an object are initialized in declaration order, and each initializer reads lists
 * that were built before it. So every list must stay after each list it passes to selections():
 * cartDeals after addMoreProducts, products1 and inlineUpsell, and getCart after all of them.
 */
object CartByIdDeprecatedQuerySelections {
    /**
     * Selection for getCart.products: only __typename and the CartProduct fragment, whose possible
     * types list just CartProduct. The returned __typename is what lets the fragment's condition
     * be matched against the concrete object.
     */
    private val products = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct")).selections(CartProductFragmentSelections.__root).build(),
    )

    /**
     * The type and the enabled flag are required for every payment option, while both amount
     * bounds and warningMessage may come back null. Code reading these objects must allow for
     * those nulls.
     */
    private val paymentOptions = listOf(
        CompiledField.Builder("type", PaymentType.type.notNull()).build(),
        CompiledField.Builder("minimumAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("maximumAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("warningMessage", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    )

    /**
     * Every opt-in field except __typename is nullable. getCart declares the list holding these
     * objects as non-null, but its entries are not.
     */
    private val optIns = listOf(
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("heading", GraphQLString.type).build(),
        CompiledField.Builder("optedIn", GraphQLBoolean.type).build(),
        CompiledField.Builder("control", GraphQLString.type).build(),
        CompiledField.Builder("disclaimer", GraphQLString.type).build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    )

    /**
     * Nested only under regularRenderedProducts. Both fields are nullable, and no __typename is
     * selected here.
     */
    private val customerProfileFlagControl = listOf(
        CompiledField.Builder("stJudeRoundUp", GraphQLBoolean.type).build(),
        CompiledField.Builder("checkBoxLabel", GraphQLString.type).build(),
    )

    /**
     * Uses the same CartProduct fragment as products and adds tileType and the
     * customerProfileFlagControl object. Both apply to the same CartProduct object, so any change
     * to CartProductFragmentSelections also changes what this list returns.
     */
    private val regularRenderedProducts = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct")).selections(CartProductFragmentSelections.__root).build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("customerProfileFlagControl", CustomerProfileFlagControl.type).selections(customerProfileFlagControl).build(),
    )

    /**
     * Selection for CartDeal.addMoreProducts, reached only through cartDeals. Apart from
     * __typename, every field, including the DealAction enum, is nullable.
     */
    private val addMoreProducts = listOf(
        CompiledField.Builder("action", DealAction.type).build(),
        CompiledField.Builder("actionId", GraphQLString.type).build(),
        CompiledField.Builder("actionLabel", GraphQLString.type).build(),
        CompiledField.Builder("progress", GraphQLString.type).build(),
        CompiledField.Builder("slotCode", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    )

    /**
     * Products inside a deal. It uses the same fragment as the cart-level lists but adds
     * isEditable instead of customerProfileFlagControl, which is why it stays separate from
     * products and regularRenderedProducts.
     */
    private val products1 = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct")).selections(CartProductFragmentSelections.__root).build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
    )

    /**
     * The fields of this object come entirely from InlineUpsellSelections, applied when __typename
     * matches InlineUpsell.
     */
    private val inlineUpsell = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("InlineUpsell", listOf("InlineUpsell")).selections(InlineUpsellSelections.__root).build(),
    )

    /**
     * One entry per cart deal. Only code is non-null, so a deal always carries its code, while its
     * name, its flags and its nested objects may be missing. Deal products use products1, not the
     * cart-level products list.
     */
    private val cartDeals = listOf(
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addMoreProducts", CartDealAddMoreProducts.type).selections(addMoreProducts).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("products", CartProduct.type.list()).selections(products1).build(),
        CompiledField.Builder("inlineUpsell", InlineUpsell.type).selections(inlineUpsell).build(),
        CompiledField.Builder("isBundle", GraphQLBoolean.type).build(),
        CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
        CompiledField.Builder("wholeCart", GraphQLBoolean.type).build(),
        CompiledField.Builder("national", GraphQLBoolean.type).build(),
    )

    /**
     * Each summary line may lack a name but must carry a numeric value. For example, a line with
     * name null and value 2.5 still satisfies this selection.
     */
    private val details = listOf(
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("value", GraphQLFloat.type.notNull()).build(),
    )

    /**
     * total is a required Float, while the details list and youSaved may be null. getCart also
     * marks the summaryCharges object itself non-null, so a cart must always provide a total here.
     */
    private val summaryCharges = listOf(
        CompiledField.Builder("total", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("details", SummaryChargesDetails.type.list()).selections(details).build(),
        CompiledField.Builder("youSaved", GraphQLFloat.type).build(),
    )

    /**
     * Only the price of each levied surcharge is selected. The list, its entries and price are all
     * nullable.
     */
    private val surcharges = listOf(CompiledField.Builder("price", GraphQLFloat.type).build())

    /**
     * Unlike summaryCharges, every field here is nullable, and so is the charges object in
     * getCart. A cart can therefore come back with no charges data at all.
     */
    private val charges = listOf(
        CompiledField.Builder("total", GraphQLFloat.type).build(),
        CompiledField.Builder("tax", GraphQLFloat.type).build(),
        CompiledField.Builder("subtotal", GraphQLFloat.type).build(),
        CompiledField.Builder("surcharges", LeviedSurcharge.type.list()).selections(surcharges).build(),
    )

    /**
     * An image url plus integer focal-point coordinates, all of them optional.
     */
    private val imageBase = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
        CompiledField.Builder("focalPointY", GraphQLInt.type).build(),
    )

    /**
     * Each field of an upsell product is nullable. imageBase nests the selection defined just
     * above.
     */
    private val upsellProducts = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("imageCode", GraphQLString.type).build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("imageBase", ImageBase.type).selections(imageBase).build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        CompiledField.Builder("upsellQuantity", GraphQLInt.type).build(),
        CompiledField.Builder("productId", GraphQLString.type).build(),
        CompiledField.Builder("productInstanceId", GraphQLString.type).build(),
    )

    /**
     * Each step pairs a StepType enum value with its own list of upsell products.
     */
    private val steps = listOf(
        CompiledField.Builder("stepType", StepType.type).build(),
        CompiledField.Builder("upsellProducts", UpsellProduct.type.list()).selections(upsellProducts).build(),
    )

    /**
     * stepUpsell leads to steps, then upsellProducts, then imageBase. That is the deepest object
     * chain in this tree, four object levels below getCart.
     */
    private val stepUpsell = listOf(
        CompiledField.Builder("stepUpsellType", StepUpsellType.type).build(),
        CompiledField.Builder("steps", Step.type.list()).selections(steps).build(),
    )

    /**
     * getCart marks timing non-null, but both of its fields are nullable strings.
     */
    private val timing = listOf(
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("timeWanted", GraphQLString.type).build(),
    )

    /**
     * Each disclaimer carries an id and a descriptionMarkdown string, and either may be null.
     */
    private val disclaimerDescriptions = listOf(
        CompiledField.Builder("id", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMarkdown", GraphQLString.type).build(),
    )

    /**
     * Fields of the Cart returned by getCart. Only id, optIns, summaryCharges and timing are
     * non-null, so a response lacking any of them does not satisfy this selection, while every
     * other field may be null. estimatedWaitMinutes is typed as a string, not a number.
     */
    private val getCart = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("products", CartProduct.type.list()).selections(products).build(),
        CompiledField.Builder("paymentOptions", PaymentOption.type.list()).selections(paymentOptions).build(),
        CompiledField.Builder("optIns", OptIn.type.list().notNull()).selections(optIns).build(),
        CompiledField.Builder("regularRenderedProducts", CartProduct.type.list()).selections(regularRenderedProducts).build(),
        CompiledField.Builder("cartDeals", CartDeal.type.list()).selections(cartDeals).build(),
        CompiledField.Builder("summaryCharges", SummaryCharges.type.notNull()).selections(summaryCharges).build(),
        CompiledField.Builder("charges", Charges.type).selections(charges).build(),
        CompiledField.Builder("stepUpsell", StepUpsell.type).selections(stepUpsell).build(),
        CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),
        CompiledField.Builder("isProp65WarningRequired", GraphQLBoolean.type).build(),
        CompiledField.Builder("prop65WarningMessage", GraphQLString.type).build(),
        CompiledField.Builder("allergenWarning", GraphQLString.type).build(),
        CompiledField.Builder("timing", Timing.type.notNull()).selections(timing).build(),
        CompiledField.Builder("disclaimerDescriptions", DisclaimerDescriptions.type.list()).selections(disclaimerDescriptions).build(),
    )

    /**
     * Root selection set for the query: one getCart field whose result is a non-null Cart, so a
     * missing cart fails the whole response rather than yielding null. The two CompiledArgument
     * entries are its arguments; the field list below it decides every cart field the response can
     * carry.
     */
    val __root: List<CompiledSelection> = listOf(
        // cartId and storeId arguments
        CompiledField.Builder("getCart", Cart.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__getCart_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__getCart_cartId).value(CompiledVariable("cartId")).build())).selections(getCart).build(),
    )
}
