package com.bralenor.domnetworksdk.graphql.model.fragment

import androidx.work.impl.u

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.m
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepUpsellType_ResponseAdapter

/**
 * Each nested object here converts one part of the cart fragment between JSON and its model class.
 * In fromJson, the branch numbers must match the positions in that object's RESPONSE_NAMES list.
 */
object CartFragmentImpl_ResponseAdapter {
    /**
     * Only __typename is kept non-null when the object is built. Every other field may stay null
     * if its name never matches.
     */
    object AddMoreProducts : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts {
            var action: DealAction? = null
            var actionId: String? = null
            var actionLabel: String? = null
            var progress: String? = null
            var slotCode: String? = null
            var __typename: String? = null
            // The loop assigns fields as their index comes back and ends at the first result that
            // matches no branch. A later duplicate of a name overwrites the earlier value.
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> action =
                        c.b(DealAction_ResponseAdapter).fromJson(reader, customScalarAdapters)
                    1 -> actionId = c.f.fromJson(reader, customScalarAdapters)
                    2 -> actionLabel = c.f.fromJson(reader, customScalarAdapters)
                    3 -> progress = c.f.fromJson(reader, customScalarAdapters)
                    4 -> slotCode = c.f.fromJson(reader, customScalarAdapters)
                    5 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename is the only field here that falls back to the u.q call when no value was
            // read.
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts(
                action = action,
                actionId = actionId,
                actionLabel = actionLabel,
                progress = progress,
                slotCode = slotCode,
                __typename = __typename ?: u.q(reader, "__typename")
            )
        }

        /**
         * toJson always writes every name in the same order as RESPONSE_NAMES, including null
         * values.
         */
        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts
        ) {
            writer.P("action")
            c.b(DealAction_ResponseAdapter).toJson(writer, customScalarAdapters, value.action)
            writer.P("actionId")
            c.f.toJson(writer, customScalarAdapters, value.actionId)
            writer.P("actionLabel")
            c.f.toJson(writer, customScalarAdapters, value.actionLabel)
            writer.P("progress")
            c.f.toJson(writer, customScalarAdapters, value.progress)
            writer.P("slotCode")
            c.f.toJson(writer, customScalarAdapters, value.slotCode)
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * The order of this list is tied to the numbered branches in fromJson. Inserting or
         * reordering names without renumbering those branches sends values to the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("action", "actionId", "actionLabel",
            "progress", "slotCode", "__typename")
    }

    /**
     * Only code is kept non-null. The other fields, including the nested addMoreProducts and
     * products, may stay null.
     */
    object CartDeal : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal {
            var code: String? = null
            var addMoreProducts: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts? = null
            var name: String? = null
            var description: String? = null
            var products: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1?>? = null
            var wholeCart: Boolean? = null
            var national: Boolean? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> code = c.a.fromJson(reader, customScalarAdapters)
                    1 -> addMoreProducts =
                        c.b(c.c(AddMoreProducts, false)).fromJson(reader, customScalarAdapters)
                    2 -> name = c.f.fromJson(reader, customScalarAdapters)
                    3 -> description = c.f.fromJson(reader, customScalarAdapters)
                    // The outer wrapper lets the list itself be null, and the innermost one lets
                    // each element be null, which matches the List<Product1?>? type.
                    4 -> products =
                        c.b(c.a(c.b(c.c(Product1, false)))).fromJson(reader, customScalarAdapters)
                    5 -> wholeCart = c.i.fromJson(reader, customScalarAdapters)
                    6 -> national = c.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal(
                code = code ?: u.q(reader, "code"),
                addMoreProducts = addMoreProducts,
                name = name,
                description = description,
                products = products,
                wholeCart = wholeCart,
                national = national
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal
        ) {
            writer.P("code")
            c.a.toJson(writer, customScalarAdapters, value.code)
            writer.P("addMoreProducts")
            c.b(c.c(AddMoreProducts, false)).toJson(writer, customScalarAdapters, value.addMoreProducts)
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("description")
            c.f.toJson(writer, customScalarAdapters, value.description)
            writer.P("products")
            c.b(c.a(c.b(c.c(Product1, false)))).toJson(writer, customScalarAdapters, value.products)
            writer.P("wholeCart")
            c.i.toJson(writer, customScalarAdapters, value.wholeCart)
            writer.P("national")
            c.i.toJson(writer, customScalarAdapters, value.national)
        }

        val RESPONSE_NAMES: List<String> = listOf("code", "addMoreProducts", "name",
            "description", "products", "wholeCart", "national")
    }

    /**
     * This is the top-level adapter for the cart fragment. It delegates each nested object to the
     * sibling adapters in this file.
     */
    object CartFragment : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment {
            var id: String? = null
            var products: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product?>? = null
            var paymentOptions: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption?>? = null
            var optIns: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn?>? = null
            var regularRenderedProducts: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct?>? = null
            var cartDeals: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal?>? = null
            var summaryCharges: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges? = null
            var charges: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges? = null
            var stepUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell? = null
            var etaMinutes: Int? = null
            var isProp65WarningRequired: Boolean? = null
            var prop65WarningMessage: String? = null
            var timing: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> id = c.a.fromJson(reader, customScalarAdapters)
                    1 -> products =
                        c.b(c.a(c.b(c.c(Product, false)))).fromJson(reader, customScalarAdapters)
                    2 -> paymentOptions =
                        c.b(c.a(c.b(c.c(PaymentOption, false)))).fromJson(reader, customScalarAdapters)
                    // Unlike the other lists, optIns has no outer c.b wrapper and is read through
                    // .a rather than fromJson. The list itself is treated as required, which
                    // matches the u.q fallback below.
                    3 -> optIns = c.a(c.b(c.c(OptIn, false))).a(reader, customScalarAdapters)
                    4 -> regularRenderedProducts =
                        c.b(c.a(c.b(c.c(RegularRenderedProduct, false)))).fromJson(reader, customScalarAdapters)
                    5 -> cartDeals =
                        c.b(c.a(c.b(c.c(CartDeal, false)))).fromJson(reader, customScalarAdapters)
                    // summaryCharges and timing use c.c with no c.b wrapper, so they are read as
                    // required objects. Each also falls back to u.q when it is missing.
                    6 -> summaryCharges = c.c(SummaryCharges, false).fromJson(reader, customScalarAdapters)
                    7 -> charges = c.b(c.c(Charges, false)).fromJson(reader, customScalarAdapters)
                    8 -> stepUpsell = c.b(c.c(StepUpsell, false)).fromJson(reader, customScalarAdapters)
                    9 -> etaMinutes = c.h.fromJson(reader, customScalarAdapters)
                    10 -> isProp65WarningRequired = c.i.fromJson(reader, customScalarAdapters)
                    11 -> prop65WarningMessage = c.f.fromJson(reader, customScalarAdapters)
                    12 -> timing = c.c(Timing, false).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id, optIns, summaryCharges and timing are the fields that fall back to u.q. Every
            // other field is passed through and may be null.
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment(
                id = id ?: u.q(reader, "id"),
                products = products,
                paymentOptions = paymentOptions,
                optIns = optIns ?: u.q(reader, "optIns"),
                regularRenderedProducts = regularRenderedProducts,
                cartDeals = cartDeals,
                summaryCharges = summaryCharges ?: u.q(reader, "summaryCharges"),
                charges = charges,
                stepUpsell = stepUpsell,
                etaMinutes = etaMinutes,
                isProp65WarningRequired = isProp65WarningRequired,
                prop65WarningMessage = prop65WarningMessage,
                timing = timing ?: u.q(reader, "timing")
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
        ) {
            writer.P("id")
            c.a.toJson(writer, customScalarAdapters, value.id)
            writer.P("products")
            c.b(c.a(c.b(c.c(Product, false)))).toJson(writer, customScalarAdapters, value.products)
            writer.P("paymentOptions")
            c.b(c.a(c.b(c.c(PaymentOption, false)))).toJson(writer, customScalarAdapters, value.paymentOptions)
            writer.P("optIns")
            // This mirrors the read side, writing optIns through .c rather than toJson.
            c.a(c.b(c.c(OptIn, false))).c(writer, customScalarAdapters, value.optIns)
            writer.P("regularRenderedProducts")
            c.b(c.a(c.b(c.c(RegularRenderedProduct, false))))
                .toJson(writer, customScalarAdapters, value.regularRenderedProducts)
            writer.P("cartDeals")
            c.b(c.a(c.b(c.c(CartDeal, false)))).toJson(writer, customScalarAdapters, value.cartDeals)
            writer.P("summaryCharges")
            c.c(SummaryCharges, false).toJson(writer, customScalarAdapters, value.summaryCharges)
            writer.P("charges")
            c.b(c.c(Charges, false)).toJson(writer, customScalarAdapters, value.charges)
            writer.P("stepUpsell")
            c.b(c.c(StepUpsell, false)).toJson(writer, customScalarAdapters, value.stepUpsell)
            writer.P("etaMinutes")
            c.h.toJson(writer, customScalarAdapters, value.etaMinutes)
            writer.P("isProp65WarningRequired")
            c.i.toJson(writer, customScalarAdapters, value.isProp65WarningRequired)
            writer.P("prop65WarningMessage")
            c.f.toJson(writer, customScalarAdapters, value.prop65WarningMessage)
            writer.P("timing")
            c.c(Timing, false).toJson(writer, customScalarAdapters, value.timing)
        }

        /**
         * Thirteen names map to branches 0 through 12, and these indexes must stay in step with
         * the when above.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "products", "paymentOptions",
            "optIns", "regularRenderedProducts", "cartDeals", "summaryCharges", "charges", "stepUpsell",
            "etaMinutes", "isProp65WarningRequired", "prop65WarningMessage", "timing")
    }

    /**
     * Every field is nullable, so an object with none of the names present still builds a Charges
     * with all fields null.
     */
    object Charges : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges {
            var total: Double? = null
            var tax: Double? = null
            var subtotal: Double? = null
            var surcharges: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge?>? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> total = c.g.fromJson(reader, customScalarAdapters)
                    1 -> tax = c.g.fromJson(reader, customScalarAdapters)
                    2 -> subtotal = c.g.fromJson(reader, customScalarAdapters)
                    3 -> surcharges =
                        c.b(c.a(c.b(c.c(Surcharge, false)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges(
                total = total,
                tax = tax,
                subtotal = subtotal,
                surcharges = surcharges
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges
        ) {
            writer.P("total")
            c.g.toJson(writer, customScalarAdapters, value.total)
            writer.P("tax")
            c.g.toJson(writer, customScalarAdapters, value.tax)
            writer.P("subtotal")
            c.g.toJson(writer, customScalarAdapters, value.subtotal)
            writer.P("surcharges")
            c.b(c.a(c.b(c.c(Surcharge, false)))).toJson(writer, customScalarAdapters, value.surcharges)
        }

        val RESPONSE_NAMES: List<String> = listOf("total", "tax", "subtotal", "surcharges")
    }

    object Detail : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail {
            var name: String? = null
            var value: Double? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> name = c.f.fromJson(reader, customScalarAdapters)
                    // value is read with c.c, while nullable decimal fields elsewhere use c.g. It
                    // is the only Detail field that falls back to u.q.
                    1 -> value = c.c.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail(
                name = name,
                value = value ?: u.q(reader, "value")
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail
        ) {
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("value")
            c.c.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES: List<String> = listOf("name", "value")
    }

    object ImageBase : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase {
            var url: String? = null
            var focalPointX: Int? = null
            var focalPointY: Int? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> url = c.f.fromJson(reader, customScalarAdapters)
                    1 -> focalPointX = c.h.fromJson(reader, customScalarAdapters)
                    2 -> focalPointY = c.h.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase(
                url = url,
                focalPointX = focalPointX,
                focalPointY = focalPointY
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase
        ) {
            writer.P("url")
            c.f.toJson(writer, customScalarAdapters, value.url)
            writer.P("focalPointX")
            c.h.toJson(writer, customScalarAdapters, value.focalPointX)
            writer.P("focalPointY")
            c.h.toJson(writer, customScalarAdapters, value.focalPointY)
        }

        val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")
    }

    /**
     * The loop only consumes __typename at index 0. The first other result ends it, before the
     * rewind and the full read by the nutrition fragment adapter.
     */
    object Nutrition : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition {
            var __typename: String? = null
            // This is a while loop rather than a when, because there is only one listed name to
            // match.
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            // The fragment adapter sees the object from the start again, so both __typename and
            // its own fields come from the same JSON object.
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition(
                __typename = __typename ?: u.q(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object right after __typename, with
            // no nested key of their own.
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * This has the same shape as Nutrition. It exists as a separate type for
     * RegularRenderedProduct.
     */
    object Nutrition1 : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1 {
            var __typename: String? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1(
                __typename = __typename ?: u.q(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * This has the same shape as Nutrition. It exists as a separate type for Product1.
     */
    object Nutrition2 : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2 {
            var __typename: String? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2(
                __typename = __typename ?: u.q(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object OptIn : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn {
            var type: String? = null
            var heading: String? = null
            var optedIn: Boolean? = null
            var control: String? = null
            var disclaimer: String? = null
            var imageUrl: String? = null
            var __typename: String? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> type = c.f.fromJson(reader, customScalarAdapters)
                    1 -> heading = c.f.fromJson(reader, customScalarAdapters)
                    2 -> optedIn = c.i.fromJson(reader, customScalarAdapters)
                    3 -> control = c.f.fromJson(reader, customScalarAdapters)
                    4 -> disclaimer = c.f.fromJson(reader, customScalarAdapters)
                    5 -> imageUrl = c.f.fromJson(reader, customScalarAdapters)
                    6 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn(
                type = type,
                heading = heading,
                optedIn = optedIn,
                control = control,
                disclaimer = disclaimer,
                imageUrl = imageUrl,
                __typename = __typename ?: u.q(reader, "__typename")
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn
        ) {
            writer.P("type")
            c.f.toJson(writer, customScalarAdapters, value.type)
            writer.P("heading")
            c.f.toJson(writer, customScalarAdapters, value.heading)
            writer.P("optedIn")
            c.i.toJson(writer, customScalarAdapters, value.optedIn)
            writer.P("control")
            c.f.toJson(writer, customScalarAdapters, value.control)
            writer.P("disclaimer")
            c.f.toJson(writer, customScalarAdapters, value.disclaimer)
            writer.P("imageUrl")
            c.f.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES: List<String> = listOf("type", "heading", "optedIn", "control",
            "disclaimer", "imageUrl", "__typename")
    }

    object PaymentOption : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption {
            var type: PaymentType? = null
            var minimumAmount: Double? = null
            var maximumAmount: Double? = null
            var enabled: Boolean? = null
            var warningMessage: String? = null
            var __typename: String? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    // type uses the enum adapter directly with no c.b wrapper, so it is required
                    // and falls back to u.q. enabled is read with c.d and is required too.
                    0 -> type = PaymentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> minimumAmount = c.g.fromJson(reader, customScalarAdapters)
                    2 -> maximumAmount = c.g.fromJson(reader, customScalarAdapters)
                    3 -> enabled = c.d.fromJson(reader, customScalarAdapters)
                    4 -> warningMessage = c.f.fromJson(reader, customScalarAdapters)
                    5 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // type, enabled and __typename are the fields kept non-null. minimumAmount and
            // maximumAmount may both be null.
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption(
                type = type ?: u.q(reader, "type"),
                minimumAmount = minimumAmount,
                maximumAmount = maximumAmount,
                enabled = enabled ?: u.q(reader, "enabled"),
                warningMessage = warningMessage,
                __typename = __typename ?: u.q(reader, "__typename")
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption
        ) {
            writer.P("type")
            PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.P("minimumAmount")
            c.g.toJson(writer, customScalarAdapters, value.minimumAmount)
            writer.P("maximumAmount")
            c.g.toJson(writer, customScalarAdapters, value.maximumAmount)
            writer.P("enabled")
            c.d.toJson(writer, customScalarAdapters, value.enabled)
            writer.P("warningMessage")
            c.f.toJson(writer, customScalarAdapters, value.warningMessage)
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES: List<String> = listOf("type", "minimumAmount", "maximumAmount",
            "enabled", "warningMessage", "__typename")
    }

    /**
     * quantity, sku and id are required. quantity is read with c.b, whereas the nullable integer
     * fields elsewhere use c.h.
     */
    object Product : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product {
            var quantity: Int? = null
            var sku: String? = null
            var name: String? = null
            var productCode: String? = null
            var productType: String? = null
            var description: String? = null
            var imageUrl: String? = null
            var id: String? = null
            var price: Double? = null
            var freeProductLabel: String? = null
            var specialInstructions: String? = null
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side?>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> quantity = c.b.fromJson(reader, customScalarAdapters)
                    1 -> sku = c.a.fromJson(reader, customScalarAdapters)
                    2 -> name = c.f.fromJson(reader, customScalarAdapters)
                    3 -> productCode = c.f.fromJson(reader, customScalarAdapters)
                    4 -> productType = c.f.fromJson(reader, customScalarAdapters)
                    5 -> description = c.f.fromJson(reader, customScalarAdapters)
                    6 -> imageUrl = c.f.fromJson(reader, customScalarAdapters)
                    7 -> id = c.a.fromJson(reader, customScalarAdapters)
                    8 -> price = c.g.fromJson(reader, customScalarAdapters)
                    9 -> freeProductLabel = c.f.fromJson(reader, customScalarAdapters)
                    10 -> specialInstructions = c.f.fromJson(reader, customScalarAdapters)
                    // sides and nutrition pass true to c.c, while the other nested objects in this
                    // file pass false. These two contain a fragment read after the rewind.
                    11 -> sides = c.b(c.a(c.b(c.c(Side, true)))).fromJson(reader, customScalarAdapters)
                    12 -> nutrition = c.b(c.c(Nutrition, true)).fromJson(reader, customScalarAdapters)
                    13 -> sodiumWarningEnabled = c.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product(
                quantity = quantity ?: u.q(reader, "quantity"),
                sku = sku ?: u.q(reader, "sku"),
                name = name,
                productCode = productCode,
                productType = productType,
                description = description,
                imageUrl = imageUrl,
                id = id ?: u.q(reader, "id"),
                price = price,
                freeProductLabel = freeProductLabel,
                specialInstructions = specialInstructions,
                sides = sides,
                nutrition = nutrition,
                sodiumWarningEnabled = sodiumWarningEnabled
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product
        ) {
            writer.P("quantity")
            c.b.toJson(writer, customScalarAdapters, value.quantity)
            writer.P("sku")
            c.a.toJson(writer, customScalarAdapters, value.sku)
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("productCode")
            c.f.toJson(writer, customScalarAdapters, value.productCode)
            writer.P("productType")
            c.f.toJson(writer, customScalarAdapters, value.productType)
            writer.P("description")
            c.f.toJson(writer, customScalarAdapters, value.description)
            writer.P("imageUrl")
            c.f.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.P("id")
            c.a.toJson(writer, customScalarAdapters, value.id)
            writer.P("price")
            c.g.toJson(writer, customScalarAdapters, value.price)
            writer.P("freeProductLabel")
            c.f.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.P("specialInstructions")
            c.f.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.P("sides")
            c.b(c.a(c.b(c.c(Side, true)))).toJson(writer, customScalarAdapters, value.sides)
            writer.P("nutrition")
            c.b(c.c(Nutrition, true)).toJson(writer, customScalarAdapters, value.nutrition)
            writer.P("sodiumWarningEnabled")
            c.i.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "productCode",
            "productType", "description", "imageUrl", "id", "price", "freeProductLabel", "specialInstructions",
            "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * This has the same fields as Product plus tileType, so every branch index after imageUrl is
     * shifted by one compared with Product.
     */
    object Product1 : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1 {
            var quantity: Int? = null
            var sku: String? = null
            var name: String? = null
            var productCode: String? = null
            var productType: String? = null
            var description: String? = null
            var imageUrl: String? = null
            var tileType: String? = null
            var id: String? = null
            var price: Double? = null
            var freeProductLabel: String? = null
            var specialInstructions: String? = null
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2?>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> quantity = c.b.fromJson(reader, customScalarAdapters)
                    1 -> sku = c.a.fromJson(reader, customScalarAdapters)
                    2 -> name = c.f.fromJson(reader, customScalarAdapters)
                    3 -> productCode = c.f.fromJson(reader, customScalarAdapters)
                    4 -> productType = c.f.fromJson(reader, customScalarAdapters)
                    5 -> description = c.f.fromJson(reader, customScalarAdapters)
                    6 -> imageUrl = c.f.fromJson(reader, customScalarAdapters)
                    7 -> tileType = c.f.fromJson(reader, customScalarAdapters)
                    8 -> id = c.a.fromJson(reader, customScalarAdapters)
                    9 -> price = c.g.fromJson(reader, customScalarAdapters)
                    10 -> freeProductLabel = c.f.fromJson(reader, customScalarAdapters)
                    11 -> specialInstructions = c.f.fromJson(reader, customScalarAdapters)
                    12 -> sides = c.b(c.a(c.b(c.c(Side2, true)))).fromJson(reader, customScalarAdapters)
                    13 -> nutrition = c.b(c.c(Nutrition2, true)).fromJson(reader, customScalarAdapters)
                    14 -> sodiumWarningEnabled = c.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1(
                quantity = quantity ?: u.q(reader, "quantity"),
                sku = sku ?: u.q(reader, "sku"),
                name = name,
                productCode = productCode,
                productType = productType,
                description = description,
                imageUrl = imageUrl,
                tileType = tileType,
                id = id ?: u.q(reader, "id"),
                price = price,
                freeProductLabel = freeProductLabel,
                specialInstructions = specialInstructions,
                sides = sides,
                nutrition = nutrition,
                sodiumWarningEnabled = sodiumWarningEnabled
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1
        ) {
            writer.P("quantity")
            c.b.toJson(writer, customScalarAdapters, value.quantity)
            writer.P("sku")
            c.a.toJson(writer, customScalarAdapters, value.sku)
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("productCode")
            c.f.toJson(writer, customScalarAdapters, value.productCode)
            writer.P("productType")
            c.f.toJson(writer, customScalarAdapters, value.productType)
            writer.P("description")
            c.f.toJson(writer, customScalarAdapters, value.description)
            writer.P("imageUrl")
            c.f.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.P("tileType")
            c.f.toJson(writer, customScalarAdapters, value.tileType)
            writer.P("id")
            c.a.toJson(writer, customScalarAdapters, value.id)
            writer.P("price")
            c.g.toJson(writer, customScalarAdapters, value.price)
            writer.P("freeProductLabel")
            c.f.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.P("specialInstructions")
            c.f.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.P("sides")
            c.b(c.a(c.b(c.c(Side2, true)))).toJson(writer, customScalarAdapters, value.sides)
            writer.P("nutrition")
            c.b(c.c(Nutrition2, true)).toJson(writer, customScalarAdapters, value.nutrition)
            writer.P("sodiumWarningEnabled")
            c.i.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "productCode",
            "productType", "description", "imageUrl", "tileType", "id", "price", "freeProductLabel",
            "specialInstructions", "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * The field order differs from Product1: productCode and productType come after
     * specialInstructions here, so the indexes are not interchangeable between the two.
     */
    object RegularRenderedProduct : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct {
            var quantity: Int? = null
            var sku: String? = null
            var name: String? = null
            var description: String? = null
            var imageUrl: String? = null
            var tileType: String? = null
            var id: String? = null
            var price: Double? = null
            var freeProductLabel: String? = null
            var specialInstructions: String? = null
            var productCode: String? = null
            var productType: String? = null
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1?>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> quantity = c.b.fromJson(reader, customScalarAdapters)
                    1 -> sku = c.a.fromJson(reader, customScalarAdapters)
                    2 -> name = c.f.fromJson(reader, customScalarAdapters)
                    3 -> description = c.f.fromJson(reader, customScalarAdapters)
                    4 -> imageUrl = c.f.fromJson(reader, customScalarAdapters)
                    5 -> tileType = c.f.fromJson(reader, customScalarAdapters)
                    6 -> id = c.a.fromJson(reader, customScalarAdapters)
                    7 -> price = c.g.fromJson(reader, customScalarAdapters)
                    8 -> freeProductLabel = c.f.fromJson(reader, customScalarAdapters)
                    9 -> specialInstructions = c.f.fromJson(reader, customScalarAdapters)
                    10 -> productCode = c.f.fromJson(reader, customScalarAdapters)
                    11 -> productType = c.f.fromJson(reader, customScalarAdapters)
                    12 -> sides = c.b(c.a(c.b(c.c(Side1, true)))).fromJson(reader, customScalarAdapters)
                    13 -> nutrition = c.b(c.c(Nutrition1, true)).fromJson(reader, customScalarAdapters)
                    14 -> sodiumWarningEnabled = c.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct(
                quantity = quantity ?: u.q(reader, "quantity"),
                sku = sku ?: u.q(reader, "sku"),
                name = name,
                description = description,
                imageUrl = imageUrl,
                tileType = tileType,
                id = id ?: u.q(reader, "id"),
                price = price,
                freeProductLabel = freeProductLabel,
                specialInstructions = specialInstructions,
                productCode = productCode,
                productType = productType,
                sides = sides,
                nutrition = nutrition,
                sodiumWarningEnabled = sodiumWarningEnabled
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct
        ) {
            writer.P("quantity")
            c.b.toJson(writer, customScalarAdapters, value.quantity)
            writer.P("sku")
            c.a.toJson(writer, customScalarAdapters, value.sku)
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("description")
            c.f.toJson(writer, customScalarAdapters, value.description)
            writer.P("imageUrl")
            c.f.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.P("tileType")
            c.f.toJson(writer, customScalarAdapters, value.tileType)
            writer.P("id")
            c.a.toJson(writer, customScalarAdapters, value.id)
            writer.P("price")
            c.g.toJson(writer, customScalarAdapters, value.price)
            writer.P("freeProductLabel")
            c.f.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.P("specialInstructions")
            c.f.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.P("productCode")
            c.f.toJson(writer, customScalarAdapters, value.productCode)
            writer.P("productType")
            c.f.toJson(writer, customScalarAdapters, value.productType)
            writer.P("sides")
            c.b(c.a(c.b(c.c(Side1, true)))).toJson(writer, customScalarAdapters, value.sides)
            writer.P("nutrition")
            c.b(c.c(Nutrition1, true)).toJson(writer, customScalarAdapters, value.nutrition)
            writer.P("sodiumWarningEnabled")
            c.i.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "description",
            "imageUrl", "tileType", "id", "price", "freeProductLabel", "specialInstructions", "productCode",
            "productType", "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * Like Nutrition, only __typename is read before the rewind, and the side fragment adapter
     * then reads the whole object.
     */
    object Side : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side {
            var __typename: String? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side(
                __typename = __typename ?: u.q(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * This has the same shape as Side. It is used for RegularRenderedProduct sides.
     */
    object Side1 : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1 {
            var __typename: String? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1(
                __typename = __typename ?: u.q(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * This has the same shape as Side. It is used for Product1 sides.
     */
    object Side2 : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2 {
            var __typename: String? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.O()
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2(
                __typename = __typename ?: u.q(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2
        ) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Both fields are nullable, and stepType passes through the enum adapter wrapped in c.b.
     */
    object Step : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step {
            var stepType: StepType? = null
            var upsellProducts: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct?>? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> stepType = c.b(StepType_ResponseAdapter).fromJson(reader, customScalarAdapters)
                    1 -> upsellProducts =
                        c.b(c.a(c.b(c.c(UpsellProduct, false)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step(
                stepType = stepType,
                upsellProducts = upsellProducts
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step
        ) {
            writer.P("stepType")
            c.b(StepType_ResponseAdapter).toJson(writer, customScalarAdapters, value.stepType)
            writer.P("upsellProducts")
            c.b(c.a(c.b(c.c(UpsellProduct, false)))).toJson(writer, customScalarAdapters, value.upsellProducts)
        }

        val RESPONSE_NAMES: List<String> = listOf("stepType", "upsellProducts")
    }

    /**
     * steps is a nullable list of nullable Step objects. Each Step in turn holds a nullable list
     * of UpsellProduct.
     */
    object StepUpsell : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell {
            var stepUpsellType: StepUpsellType? = null
            var steps: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step?>? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> stepUpsellType = c.b(StepUpsellType_ResponseAdapter).fromJson(reader, customScalarAdapters)
                    1 -> steps = c.b(c.a(c.b(c.c(Step, false)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell(
                stepUpsellType = stepUpsellType,
                steps = steps
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell
        ) {
            writer.P("stepUpsellType")
            c.b(StepUpsellType_ResponseAdapter).toJson(writer, customScalarAdapters, value.stepUpsellType)
            writer.P("steps")
            c.b(c.a(c.b(c.c(Step, false)))).toJson(writer, customScalarAdapters, value.steps)
        }

        val RESPONSE_NAMES: List<String> = listOf("stepUpsellType", "steps")
    }

    /**
     * total is required and read with c.c like Detail.value, while youSaved is nullable and read
     * with c.g.
     */
    object SummaryCharges : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges {
            var total: Double? = null
            var details: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail?>? = null
            var youSaved: Double? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> total = c.c.fromJson(reader, customScalarAdapters)
                    1 -> details = c.b(c.a(c.b(c.c(Detail, false)))).fromJson(reader, customScalarAdapters)
                    2 -> youSaved = c.g.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges(
                total = total ?: u.q(reader, "total"),
                details = details,
                youSaved = youSaved
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges
        ) {
            writer.P("total")
            c.c.toJson(writer, customScalarAdapters, value.total)
            writer.P("details")
            c.b(c.a(c.b(c.c(Detail, false)))).toJson(writer, customScalarAdapters, value.details)
            writer.P("youSaved")
            c.g.toJson(writer, customScalarAdapters, value.youSaved)
        }

        val RESPONSE_NAMES: List<String> = listOf("total", "details", "youSaved")
    }

    /**
     * This object has only one name, so the loop keeps reading while index 0 comes back. price
     * stays null when it is absent.
     */
    object Surcharge : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge {
            var price: Double? = null
            while (reader.w0(RESPONSE_NAMES) == 0) {
                price = c.g.fromJson(reader, customScalarAdapters)
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge(
                price = price
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge
        ) {
            writer.P("price")
            c.g.toJson(writer, customScalarAdapters, value.price)
        }

        val RESPONSE_NAMES: List<String> = listOf("price")
    }

    /**
     * Both fields are nullable strings, yet CartFragment treats the Timing object itself as
     * required.
     */
    object Timing : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing {
            var type: String? = null
            var timeWanted: String? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> type = c.f.fromJson(reader, customScalarAdapters)
                    1 -> timeWanted = c.f.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing(
                type = type,
                timeWanted = timeWanted
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing
        ) {
            writer.P("type")
            c.f.toJson(writer, customScalarAdapters, value.type)
            writer.P("timeWanted")
            c.f.toJson(writer, customScalarAdapters, value.timeWanted)
        }

        val RESPONSE_NAMES: List<String> = listOf("type", "timeWanted")
    }

    /**
     * All nine fields are nullable. imageBase is the only nested object, and it is read with the
     * ImageBase adapter above.
     */
    object UpsellProduct : a<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct> {
        override fun fromJson(
            reader: f,
            customScalarAdapters: m
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct {
            var code: String? = null
            var name: String? = null
            var imageCode: String? = null
            var tileType: String? = null
            var imageBase: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase? = null
            var imageUrl: String? = null
            var upsellQuantity: Int? = null
            var productId: String? = null
            var productInstanceId: String? = null
            loop@ while (true) {
                when (reader.w0(RESPONSE_NAMES)) {
                    0 -> code = c.f.fromJson(reader, customScalarAdapters)
                    1 -> name = c.f.fromJson(reader, customScalarAdapters)
                    2 -> imageCode = c.f.fromJson(reader, customScalarAdapters)
                    3 -> tileType = c.f.fromJson(reader, customScalarAdapters)
                    4 -> imageBase = c.b(c.c(ImageBase, false)).fromJson(reader, customScalarAdapters)
                    5 -> imageUrl = c.f.fromJson(reader, customScalarAdapters)
                    6 -> upsellQuantity = c.h.fromJson(reader, customScalarAdapters)
                    7 -> productId = c.f.fromJson(reader, customScalarAdapters)
                    8 -> productInstanceId = c.f.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct(
                code = code,
                name = name,
                imageCode = imageCode,
                tileType = tileType,
                imageBase = imageBase,
                imageUrl = imageUrl,
                upsellQuantity = upsellQuantity,
                productId = productId,
                productInstanceId = productInstanceId
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: m,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct
        ) {
            writer.P("code")
            c.f.toJson(writer, customScalarAdapters, value.code)
            writer.P("name")
            c.f.toJson(writer, customScalarAdapters, value.name)
            writer.P("imageCode")
            c.f.toJson(writer, customScalarAdapters, value.imageCode)
            writer.P("tileType")
            c.f.toJson(writer, customScalarAdapters, value.tileType)
            writer.P("imageBase")
            c.b(c.c(ImageBase, false)).toJson(writer, customScalarAdapters, value.imageBase)
            writer.P("imageUrl")
            c.f.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.P("upsellQuantity")
            c.h.toJson(writer, customScalarAdapters, value.upsellQuantity)
            writer.P("productId")
            c.f.toJson(writer, customScalarAdapters, value.productId)
            writer.P("productInstanceId")
            c.f.toJson(writer, customScalarAdapters, value.productInstanceId)
        }

        val RESPONSE_NAMES: List<String> = listOf("code", "name", "imageCode", "tileType",
            "imageBase", "imageUrl", "upsellQuantity", "productId", "productInstanceId")
    }
}
