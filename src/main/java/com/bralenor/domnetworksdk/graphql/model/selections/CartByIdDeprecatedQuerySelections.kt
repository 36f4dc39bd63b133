package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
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
import com.bralenor.domnetworksdk.graphql.model.type.Step
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsell
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.SummaryCharges
import com.bralenor.domnetworksdk.graphql.model.type.SummaryChargesDetails
import com.bralenor.domnetworksdk.graphql.model.type.Timing
import com.bralenor.domnetworksdk.graphql.model.type.UpsellProduct
import com.github.jasminb.jsonapi.models.errors.a

object CartByIdDeprecatedQuerySelections {
    /**
     * Products are read through the CartProduct fragment. __typename comes first so the type can
     * be matched to the fragment before its fields are read.
     */
    private val products = listOf(
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        com.bralenor.domcart.presentation.component.m.e("selections", CartProductFragmentSelections.__root, "CartProduct", listOf("CartProduct"), CartProductFragmentSelections.__root),
    )

    /**
     * type and enabled are the non-null fields. Minimum, maximum and warningMessage may be missing
     * for any option.
     */
    private val paymentOptions = listOf(
        k("type", a.b(PaymentType.type), emptyList(), emptyList(), emptyList()),
        k("minimumAmount", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("maximumAmount", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("enabled", a.b(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()),
        k("warningMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    )

    private val optIns = listOf(
        k("type", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("heading", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("optedIn", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("control", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("disclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("imageUrl", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    )

    /**
     * No __typename here, unlike most sibling selections. This object is read only by field name.
     */
    private val customerProfileFlagControl = listOf(
        k("stJudeRoundUp", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("checkBoxLabel", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Same fragment as products, plus the rendering fields tileType and
     * customerProfileFlagControl. A change to the fragment reaches every list that uses it.
     */
    private val regularRenderedProducts = listOf(
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        com.bralenor.domcart.presentation.component.m.e("selections", CartProductFragmentSelections.__root, "CartProduct", listOf("CartProduct"), CartProductFragmentSelections.__root),
        k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("customerProfileFlagControl", CustomerProfileFlagControl.type, emptyList(), emptyList(), customerProfileFlagControl),
    )

    private val addMoreProducts = listOf(
        k("action", DealAction.type, emptyList(), emptyList(), emptyList()),
        k("actionId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("actionLabel", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("progress", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("slotCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Deal products add isEditable next to tileType. This list is separate from the top-level
     * products, so changes here do not touch the cart's own product list.
     */
    private val products1 = listOf(
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        com.bralenor.domcart.presentation.component.m.e("selections", CartProductFragmentSelections.__root, "CartProduct", listOf("CartProduct"), CartProductFragmentSelections.__root),
        k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("isEditable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Inline upsell content comes only through the InlineUpsell fragment, keyed by __typename.
     */
    private val inlineUpsell = listOf(
        k("__typename", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        com.bralenor.domcart.presentation.component.m.e("selections", InlineUpsellSelections.__root, "InlineUpsell", listOf("InlineUpsell"), InlineUpsellSelections.__root),
    )

    /**
     * code is the only non-null field on a deal. Every other field, including addMoreProducts and
     * inlineUpsell, may be absent and must be handled as null.
     */
    private val cartDeals = listOf(
        k("code", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("addMoreProducts", CartDealAddMoreProducts.type, emptyList(), emptyList(), addMoreProducts),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("products", a.a(CartProduct.type), emptyList(), emptyList(), products1),
        k("inlineUpsell", InlineUpsell.type, emptyList(), emptyList(), inlineUpsell),
        k("isBundle", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("isEditable", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("wholeCart", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("national", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    )

    private val details = listOf(
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("value", a.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
    )

    /**
     * summaryCharges is non-null at the cart level, and total and each detail value are non-null
     * within it. youSaved and a detail's name may be null.
     */
    private val summaryCharges = listOf(
        k("total", a.b(GraphQLFloat.type), emptyList(), emptyList(), emptyList()),
        k("details", a.a(SummaryChargesDetails.type), emptyList(), emptyList(), details),
        k("youSaved", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
    )

    /**
     * surcharges is a single selection built by a different helper than the lists around it, so
     * each levied surcharge is read for its price alone.
     */
    private val surcharges = com.bralenor.domcart.presentation.component.m.u("price", GraphQLFloat.type, emptyList(), emptyList(), emptyList())

    /**
     * Unlike summaryCharges, charges and all of its totals are nullable. Readers cannot assume tax
     * or subtotal is present.
     */
    private val charges = listOf(
        k("total", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("tax", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("subtotal", GraphQLFloat.type, emptyList(), emptyList(), emptyList()),
        k("surcharges", a.a(LeviedSurcharge.type), emptyList(), emptyList(), surcharges),
    )

    /**
     * Focal points are integers. url may be null even when imageBase is present.
     */
    private val imageBase = listOf(
        k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
    )

    /**
     * A product image can come from imageBase, imageUrl or imageCode, and any of them may be null.
     */
    private val upsellProducts = listOf(
        k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("imageCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("imageBase", ImageBase.type, emptyList(), emptyList(), imageBase),
        k("imageUrl", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("upsellQuantity", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        k("productId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("productInstanceId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    )

    private val steps = listOf(
        k("stepType", StepType.type, emptyList(), emptyList(), emptyList()),
        k("upsellProducts", a.a(UpsellProduct.type), emptyList(), emptyList(), upsellProducts),
    )

    /**
     * Nesting is stepUpsell to steps to upsellProducts to imageBase. Every level is nullable.
     */
    private val stepUpsell = listOf(
        k("stepUpsellType", StepUpsellType.type, emptyList(), emptyList(), emptyList()),
        k("steps", a.a(Step.type), emptyList(), emptyList(), steps),
    )

    /**
     * timing is non-null on the cart, but both of its fields may be null.
     */
    private val timing = listOf(
        k("type", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("timeWanted", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    )

    private val disclaimerDescriptions = listOf(
        k("id", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("descriptionMarkdown", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Field order here is the order the response is read in. Adding a field also means adding it
     * to the query document, or it will never come back.
     */
    private val getCart = listOf(
        k("id", a.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("products", a.a(CartProduct.type), emptyList(), emptyList(), products),
        k("paymentOptions", a.a(PaymentOption.type), emptyList(), emptyList(), paymentOptions),
        k("optIns", a.b(a.a(OptIn.type)), emptyList(), emptyList(), optIns),
        k("regularRenderedProducts", a.a(CartProduct.type), emptyList(), emptyList(), regularRenderedProducts),
        k("cartDeals", a.a(CartDeal.type), emptyList(), emptyList(), cartDeals),
        k("summaryCharges", a.b(SummaryCharges.type), emptyList(), emptyList(), summaryCharges),
        k("charges", Charges.type, emptyList(), emptyList(), charges),
        k("stepUpsell", StepUpsell.type, emptyList(), emptyList(), stepUpsell),
        k("estimatedWaitMinutes", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("isProp65WarningRequired", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("prop65WarningMessage", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("allergenWarning", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("timing", a.b(Timing.type), emptyList(), emptyList(), timing),
        k("disclaimerDescriptions", a.a(DisclaimerDescriptions.type), emptyList(), emptyList(), disclaimerDescriptions),
    )

    /**
     * Root selection set for the query: one getCart field whose result is a non-null Cart, so a
     * missing cart fails the whole response rather than yielding null. The two h() entries are its
     * arguments; the field list below it decides every cart field the response can carry.
     */
    val __root: List<com.jalvafen.api.analytics.utils.a> = listOf(
        // cartId and storeId arguments
        k("getCart", a.b(Cart.type), emptyList(), listOf(h(), h()), getCart),
    )
}
