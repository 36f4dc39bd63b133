/*
 * Describes, as Apollo compiled selections, the tree of fields that the cart-by-id query asks of
 * the server for one cart. The tree has a single getCart root field with two arguments. Under it,
 * nested lists of CompiledSelection give the fields, types, nullability, fragments and conditions
 * at each level. Apollo walks this tree from __root downward when it reads or writes the response
 * in its normalized cache, so it must mirror the query document field for field. Each private val
 * is a leaf or branch reused by the list above it. Kotlin object properties initialise in
 * declaration order, so every list must be declared before any list that refers to it, or the
 * reference would be null.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CartProductFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.InlineUpsellSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TagsFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.CartDeal
import com.bralenor.domnetworksdk.graphql.model.type.CartDealAddMoreProducts
import com.bralenor.domnetworksdk.graphql.model.type.CartProduct
import com.bralenor.domnetworksdk.graphql.model.type.CartUpsellDeal
import com.bralenor.domnetworksdk.graphql.model.type.CartUpsellDealProduct
import com.bralenor.domnetworksdk.graphql.model.type.CartUpsellProduct
import com.bralenor.domnetworksdk.graphql.model.type.CategoryTags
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
import com.bralenor.domnetworksdk.graphql.model.type.MinimumSpend
import com.bralenor.domnetworksdk.graphql.model.type.OptIn
import com.bralenor.domnetworksdk.graphql.model.type.PaymentOption
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.ProductNutrition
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
 * Holds only read-only lists built once, when the object is first accessed; only __root is public,
 * and nothing here changes afterwards.
 */
object CartByIdQuerySelections {
    /**
     * Top-level cart products. The __typename field sits beside the CartProduct fragment so the
     * runtime can check the concrete type against the fragment's possible types (here only
     * CartProduct) before applying CartProductFragmentSelections.__root.
     */
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct"))
            .selections(CartProductFragmentSelections.__root)
            .build()
    )
    
    /**
     * Fields of each payment option. Only type, enabled and __typename are non-null. minimumAmount
     * and maximumAmount are nullable floats, so a missing limit arrives as null rather than zero.
     */
    private val __paymentOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", PaymentType.type.notNull()).build(),
        CompiledField.Builder("minimumAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("maximumAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("warningMessage", GraphQLString.type).build(),
        CompiledField.Builder("isFutureOrderAllowed", GraphQLBoolean.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
    
    /**
     * Per-element fields of optIns. The enclosing field is a non-null list of nullable OptIn, so
     * the list itself is always present, but an element may be null, and so may every field here
     * except __typename.
     */
    private val __optIns: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("heading", GraphQLString.type).build(),
        CompiledField.Builder("optedIn", GraphQLBoolean.type).build(),
        CompiledField.Builder("control", GraphQLString.type).build(),
        CompiledField.Builder("disclaimer", GraphQLString.type).build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
    
    /**
     * Two nullable leaf fields with no __typename, nested under regularRenderedProducts.
     */
    private val __customerProfileFlagControl: List<CompiledSelection> = listOf(
        CompiledField.Builder("stJudeRoundUp", GraphQLBoolean.type).build(),
        CompiledField.Builder("checkBoxLabel", GraphQLString.type).build()
    )
    
    /**
     * Same CartProduct fragment as __products, plus tileType and the nested profile-flag control.
     * It is a separate list because its extra fields differ from those of both other product
     * lists.
     */
    private val __regularRenderedProducts: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct"))
            .selections(CartProductFragmentSelections.__root)
            .build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("customerProfileFlagControl", CustomerProfileFlagControl.type)
            .selections(__customerProfileFlagControl)
            .build()
    )
    
    /**
     * Leaf fields of a deal's addMoreProducts object; action is typed by the DealAction type
     * rather than as a string.
     */
    private val __addMoreProducts: List<CompiledSelection> = listOf(
        CompiledField.Builder("action", DealAction.type).build(),
        CompiledField.Builder("actionId", GraphQLString.type).build(),
        CompiledField.Builder("actionLabel", GraphQLString.type).build(),
        CompiledField.Builder("progress", GraphQLString.type).build(),
        CompiledField.Builder("slotCode", GraphQLString.type).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
    
    /**
     * Products inside a cart deal: the shared CartProduct fragment plus tileType and isEditable.
     * It has isEditable where __regularRenderedProducts has customerProfileFlagControl, so a
     * change to one list does not carry over to the other.
     */
    private val __products1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CartProduct", listOf("CartProduct"))
            .selections(CartProductFragmentSelections.__root)
            .build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("isEditable", GraphQLBoolean.type).build()
    )
    
    /**
     * The deal-level inline upsell, resolved through the InlineUpsell fragment, whose possible
     * types list only InlineUpsell; the __typename beside it lets the fragment be matched.
     */
    private val __inlineUpsell: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("InlineUpsell", listOf("InlineUpsell"))
            .selections(InlineUpsellSelections.__root)
            .build()
    )
    
    /**
     * Fields under minSpend, all nullable. This whole object is requested only when the
     * includeMinSpend condition in __cartDeals holds.
     */
    private val __minSpend: List<CompiledSelection> = listOf(
        CompiledField.Builder("minimumCustomerAmount", GraphQLFloat.type).build(),
        CompiledField.Builder("progressPercentage", GraphQLFloat.type).build(),
        CompiledField.Builder("iconName", GraphQLString.type).build(),
        CompiledField.Builder("text", GraphQLString.type).build(),
        CompiledField.Builder("discountValue", GraphQLFloat.type).build(),
        CompiledField.Builder("isLocked", GraphQLBoolean.type).build()
    )
    
    /**
     * Fields of each cart deal; code is the only non-null field. minSpend carries
     * CompiledCondition("includeMinSpend", false). The false means the condition is not inverted,
     * which acts as an include on that boolean variable. With includeMinSpend = false, the field
     * is left out of the request and its value counts as not fetched. Setting the flag to true
     * would turn the condition into a skip and reverse its meaning.
     */
    private val __cartDeals: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("image", GraphQLString.type).build(),
        CompiledField.Builder("addMoreProducts", CartDealAddMoreProducts.type)
            .selections(__addMoreProducts)
            .build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("products", CartProduct.type.list())
            .selections(__products1)
            .build(),
        CompiledField.Builder("inlineUpsell", InlineUpsell.type)
            .selections(__inlineUpsell)
            .build(),
        CompiledField.Builder("isBundle", GraphQLBoolean.type).build(),
        CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
        CompiledField.Builder("wholeCart", GraphQLBoolean.type).build(),
        CompiledField.Builder("national", GraphQLBoolean.type).build(),
        CompiledField.Builder("style", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("shouldShowQuantityText", GraphQLBoolean.type).build(),
        CompiledField.Builder("minSpend", MinimumSpend.type)
            .condition(listOf(CompiledCondition("includeMinSpend", false)))
            .selections(__minSpend)
            .build(),
        CompiledField.Builder("requiredPaymentType", GraphQLString.type).build()
    )
    
    /**
     * Name and value of one summary charge line; value is non-null, while name may be null.
     */
    private val __details: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("value", GraphQLFloat.type.notNull()).build()
    )
    
    /**
     * total is non-null, while youSaved may be null. details is a nullable list, so a cart with no
     * detail lines can yield null rather than an empty list.
     */
    private val __summaryCharges: List<CompiledSelection> = listOf(
        CompiledField.Builder("total", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("details", SummaryChargesDetails.type.list())
            .selections(__details)
            .build(),
        CompiledField.Builder("youSaved", GraphQLFloat.type).build()
    )
    
    /**
     * Leaf fields of one levied surcharge, both nullable.
     */
    private val __surcharges: List<CompiledSelection> = listOf(
        CompiledField.Builder("price", GraphQLFloat.type).build(),
        CompiledField.Builder("code", GraphQLString.type).build()
    )
    
    /**
     * Charge totals, all nullable, unlike summaryCharges.total. surcharges applies __surcharges to
     * each element of its list.
     */
    private val __charges: List<CompiledSelection> = listOf(
        CompiledField.Builder("total", GraphQLFloat.type).build(),
        CompiledField.Builder("tax", GraphQLFloat.type).build(),
        CompiledField.Builder("subtotal", GraphQLFloat.type).build(),
        CompiledField.Builder("surcharges", LeviedSurcharge.type.list())
            .selections(__surcharges)
            .build()
    )
    
    /**
     * An image URL plus integer focal-point coordinates, used by the upsell products below.
     */
    private val __imageBase: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
        CompiledField.Builder("focalPointY", GraphQLInt.type).build()
    )
    
    /**
     * Tags resolved through the CategoryTags fragment, matched by __typename in the same way as
     * the other fragment lists.
     */
    private val __tags: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryTags", listOf("CategoryTags"))
            .selections(TagsFragmentSelections.__root)
            .build()
    )
    
    /**
     * Fields of each upsell product within a step; every field is nullable, and imageBase and tags
     * nest __imageBase and __tags.
     */
    private val __upsellProducts: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("imageCode", GraphQLString.type).build(),
        CompiledField.Builder("tileType", GraphQLString.type).build(),
        CompiledField.Builder("imageBase", ImageBase.type)
            .selections(__imageBase)
            .build(),
        CompiledField.Builder("imageUrl", GraphQLString.type).build(),
        CompiledField.Builder("upsellQuantity", GraphQLInt.type).build(),
        CompiledField.Builder("productId", GraphQLString.type).build(),
        CompiledField.Builder("productInstanceId", GraphQLString.type).build(),
        CompiledField.Builder("tags", CategoryTags.type)
            .selections(__tags)
            .build()
    )
    
    /**
     * One step: its StepType value and a nullable list of upsell products.
     */
    private val __steps: List<CompiledSelection> = listOf(
        CompiledField.Builder("stepType", StepType.type).build(),
        CompiledField.Builder("upsellProducts", UpsellProduct.type.list())
            .selections(__upsellProducts)
            .build()
    )
    
    /**
     * Top of the step-upsell branch. stepUpsell holds a type and a list of steps, and each step
     * holds a list of upsell products, giving three nested levels that end in __imageBase and
     * __tags.
     */
    private val __stepUpsell: List<CompiledSelection> = listOf(
        CompiledField.Builder("stepUpsellType", StepUpsellType.type).build(),
        CompiledField.Builder("steps", Step.type.list())
            .selections(__steps)
            .build()
    )
    
    /**
     * Both timing fields are plain strings, timeWanted included; any conversion into a time value
     * happens outside this tree.
     */
    private val __timing: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", GraphQLString.type).build(),
        CompiledField.Builder("timeWanted", GraphQLString.type).build()
    )
    
    /**
     * Id and markdown text of each disclaimer, both nullable.
     */
    private val __disclaimerDescriptions: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMarkdown", GraphQLString.type).build()
    )
    
    /**
     * Only calories is selected from nutrition, and it is a string, not a number.
     */
    private val __nutrition: List<CompiledSelection> = listOf(
        CompiledField.Builder("calories", GraphQLString.type).build()
    )
    
    /**
     * The product inside the cart upsell deal, with nutrition nested through __nutrition.
     */
    private val __product: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("price", GraphQLFloat.type).build(),
        CompiledField.Builder("nutrition", ProductNutrition.type)
            .selections(__nutrition)
            .build()
    )
    
    /**
     * The upsell deal offered for the cart, with its single product nested through __product.
     */
    private val __cartUpsellDeal: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("descriptionMd", GraphQLString.type).build(),
        CompiledField.Builder("ctaLabel", GraphQLString.type).build(),
        CompiledField.Builder("image", GraphQLString.type).build(),
        CompiledField.Builder("style", GraphQLString.type).build(),
        CompiledField.Builder("product", CartUpsellDealProduct.type)
            .selections(__product)
            .build()
    )
    
    /**
     * Flat leaf fields of the cart upsell product; unlike __cartUpsellDeal, it has no nested
     * objects.
     */
    private val __cartUpsellProduct: List<CompiledSelection> = listOf(
        CompiledField.Builder("productCode", GraphQLString.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("name", GraphQLString.type).build(),
        CompiledField.Builder("price", GraphQLFloat.type).build(),
        CompiledField.Builder("image", GraphQLString.type).build(),
        CompiledField.Builder("button", GraphQLString.type).build(),
        CompiledField.Builder("style", GraphQLString.type).build(),
        CompiledField.Builder("quantity", GraphQLInt.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build()
    )
    
    /**
     * Every field requested on the returned Cart. Only id, the optIns list, summaryCharges and
     * timing are non-null; the rest may be null. allergenDescription carries an un-inverted
     * condition on isCAAllergenLinkEnabled, so it is fetched only when that variable is true, in
     * the same way as minSpend under cartDeals.
     */
    private val __getCart: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("products", CartProduct.type.list())
            .selections(__products)
            .build(),
        CompiledField.Builder("paymentOptions", PaymentOption.type.list())
            .selections(__paymentOptions)
            .build(),
        CompiledField.Builder("optIns", OptIn.type.list().notNull())
            .selections(__optIns)
            .build(),
        CompiledField.Builder("regularRenderedProducts", CartProduct.type.list())
            .selections(__regularRenderedProducts)
            .build(),
        CompiledField.Builder("cartDeals", CartDeal.type.list())
            .selections(__cartDeals)
            .build(),
        CompiledField.Builder("summaryCharges", SummaryCharges.type.notNull())
            .selections(__summaryCharges)
            .build(),
        CompiledField.Builder("charges", Charges.type)
            .selections(__charges)
            .build(),
        CompiledField.Builder("stepUpsell", StepUpsell.type)
            .selections(__stepUpsell)
            .build(),
        CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),
        CompiledField.Builder("isProp65WarningRequired", GraphQLBoolean.type).build(),
        CompiledField.Builder("prop65WarningMessage", GraphQLString.type).build(),
        CompiledField.Builder("allergenWarning", GraphQLString.type).build(),
        CompiledField.Builder("allergenDescription", GraphQLString.type)
            .condition(listOf(CompiledCondition("isCAAllergenLinkEnabled", false)))
            .build(),
        CompiledField.Builder("timing", Timing.type.notNull())
            .selections(__timing)
            .build(),
        CompiledField.Builder("disclaimerDescriptions", DisclaimerDescriptions.type.list())
            .selections(__disclaimerDescriptions)
            .build(),
        CompiledField.Builder("cartUpsellDeal", CartUpsellDeal.type)
            .selections(__cartUpsellDeal)
            .build(),
        CompiledField.Builder("cartUpsellProduct", CartUpsellProduct.type)
            .selections(__cartUpsellProduct)
            .build(),
        CompiledField.Builder("defaultPaymentType", GraphQLString.type).build()
    )
    
    /**
     * Public entry point: the single getCart field, typed as a non-null Cart, with cartId and
     * storeId argument definitions taken from Query. In Apollo's normalized cache, the key of a
     * field with arguments includes their values, so carts fetched with different ids or stores
     * are stored as separate entries.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("getCart", Cart.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(Query.__getCart_cartId).build(),
                CompiledArgument.Builder(Query.__getCart_storeId).build()
            ))
            .selections(__getCart)
            .build()
    )
}
