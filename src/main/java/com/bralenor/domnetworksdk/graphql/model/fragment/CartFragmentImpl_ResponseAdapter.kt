package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.StepType
import com.bralenor.domnetworksdk.graphql.model.type.StepUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StepUpsellType_ResponseAdapter

/**
 * Groups the adapters under one name. None of them keeps state between calls: every fromJson works
 * only on its own local variables and the reader passed in, and every toJson only on the writer
 * and the value passed in.
 */
object CartFragmentImpl_ResponseAdapter {
    /**
     * Reads and writes the addMoreProducts object that CartDeal holds. action goes through the
     * DealAction enum adapter, the other four payload fields are nullable strings, and __typename
     * is the one value that must be present.
     */
    object AddMoreProducts : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts> {
        /**
         * selectName returns the index in RESPONSE_NAMES of the next matching name, the branch
         * with that number reads the value, and any other result leaves the loop. A key that
         * appears twice keeps the later value, because each branch simply overwrites its variable.
         * Example: {"actionId":"a1","__typename":"AddMoreProducts"} gives actionId a1, __typename
         * AddMoreProducts, and null for action, actionLabel, progress and slotCode.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts {
            // Every variable starts as null, so a key that never shows up leaves its field null;
            // for __typename that same null is what leads to missingField after the loop.
            var action: DealAction? = null
            var actionId: String? = null
            var actionLabel: String? = null
            var progress: String? = null
            var slotCode: String? = null
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null for action into a Kotlin null before the enum
                    // adapter would see it, so an explicit null and an absent key give the same
                    // result.
                    0 -> action =
                        DealAction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> progress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> slotCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // StringAdapter returns a non-null String, so once this branch runs the
                    // variable can no longer be null and missingField is only reached when the key
                    // is absent.
                    5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename is the only field here that falls back to the missingField call when no value was
            // read.
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts(
                action = action,
                actionId = actionId,
                actionLabel = actionLabel,
                progress = progress,
                slotCode = slotCode,
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes each name followed by its value in the same order as RESPONSE_NAMES. Null fields
         * are not left out: the nullable adapters write them as JSON null. The enclosing
         * beginObject and endObject come from the obj() wrapper that CartDeal uses around this
         * adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts
        ) {
            writer.name("action")
            DealAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.action)
            writer.name("actionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
            writer.name("actionLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
            writer.name("progress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.progress)
            writer.name("slotCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * The position of each name here is the number its fromJson branch matches on, so action
         * is 0 and __typename is 5. Reordering or inserting a name without renumbering the
         * branches would send values into the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("action", "actionId", "actionLabel",
            "progress", "slotCode", "__typename")
    }

    /**
     * Reads one entry of the cartDeals list. code is its only required field; addMoreProducts and
     * products descend into the AddMoreProducts and Product1 adapters. Unlike AddMoreProducts, it
     * reads and writes no __typename.
     */
    object CartDeal : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal> {
        /**
         * Example: {"code":"D1","products":[]} gives code D1, an empty products list and null for
         * the other five fields. The same JSON without code ends the call in missingField for
         * "code", and that failure also ends the enclosing cart read.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal {
            var code: String? = null
            var addMoreProducts: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.AddMoreProducts? = null
            var name: String? = null
            var description: String? = null
            var products: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1>? = null
            var wholeCart: Boolean? = null
            var national: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // code uses the non-null StringAdapter and falls back to missingField below,
                    // so a deal without a code cannot be built.
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested object around AddMoreProducts.fromJson,
                    // and nullable() maps a JSON null to a null field instead of entering the
                    // object.
                    1 -> addMoreProducts =
                        AddMoreProducts.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element goes through Product1, not Product, so deal products
                    // carry tileType and use Side2 and Nutrition2 for their nested parts. The
                    // element adapter has no nullable() of its own, so the entries are expected to
                    // be objects rather than null.
                    4 -> products =
                        Product1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // wholeCart and national are nullable booleans; an absent key and a JSON null
                    // both end up as null, so a caller cannot tell those two cases apart, though
                    // both differ from false.
                    5 -> wholeCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> national = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal(
                code = code ?: missingField(reader, "code"),
                addMoreProducts = addMoreProducts,
                name = name,
                description = description,
                products = products,
                wholeCart = wholeCart,
                national = national
            )
        }

        /**
         * Mirrors fromJson field for field. addMoreProducts and products are written through the
         * same wrapped adapters used for reading, so a null list is written as JSON null and an
         * empty list as [].
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal
        ) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("addMoreProducts")
            AddMoreProducts.obj().nullable().toJson(writer, customScalarAdapters, value.addMoreProducts)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("products")
            Product1.obj().list().nullable().toJson(writer, customScalarAdapters, value.products)
            writer.name("wholeCart")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.wholeCart)
            writer.name("national")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.national)
        }

        /**
         * Seven names that match branches 0 to 6 in fromJson; toJson writes the fields in this
         * order too.
         */
        val RESPONSE_NAMES: List<String> = listOf("code", "addMoreProducts", "name",
            "description", "products", "wholeCart", "national")
    }

    /**
     * Adapter for the cart object itself, where a full read starts; every other adapter here is
     * reached from its branches, directly or through nested adapters. Its fromJson begins with
     * selectName and calls no beginObject, so the reader must already be inside the cart object
     * when it is called; the nested adapters get that from obj().
     */
    object CartFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment> {
        /**
         * Example: {"id":"c7","optIns":[],"summaryCharges":{"total":19.99},"timing":{"type":null}}
         * builds a cart with id c7, no opt-ins, a summary total of 19.99, a Timing whose two
         * fields are null, and null for the other nine fields. Dropping timing from that JSON
         * makes the call end in missingField for "timing". A required value missing deeper down,
         * such as an entry's sku, also ends this call, since nothing here catches the failure.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment {
            var id: String? = null
            var products: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product>? = null
            var paymentOptions: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption>? = null
            var optIns: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn>? = null
            var regularRenderedProducts: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct>? = null
            var cartDeals: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.CartDeal>? = null
            var summaryCharges: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges? = null
            var charges: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges? = null
            var stepUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell? = null
            // etaMinutes is an Int read through NullableIntAdapter, so an absent key and a JSON
            // null both leave it null rather than 0.
            var etaMinutes: Int? = null
            var isProp65WarningRequired: Boolean? = null
            var prop65WarningMessage: String? = null
            var timing: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element of the products array is read by Product; the list may be null
                    // as a whole, but the element adapter has no nullable(), so the entries are
                    // expected to be objects.
                    1 -> products =
                        Product.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Each entry goes through PaymentOption, where type, enabled and __typename
                    // are required, so a single incomplete entry fails the whole cart read.
                    2 -> paymentOptions =
                        PaymentOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike the other lists, optIns has no outer nullable() wrapper. The list itself is treated as required, which
                    // matches the missingField fallback below.
                    3 -> optIns = OptIn.obj().list().fromJson(reader, customScalarAdapters)
                    // Entries are read by RegularRenderedProduct, whose field order differs from
                    // Product: productCode and productType come after specialInstructions there.
                    4 -> regularRenderedProducts =
                        RegularRenderedProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Each deal is read by CartDeal, which in turn reads its own products with
                    // Product1, so deal products and regular cart products are separate types.
                    5 -> cartDeals =
                        CartDeal.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // summaryCharges and timing use obj() with no nullable() wrapper, so they are read as
                    // required objects. Each also falls back to missingField when it is missing.
                    6 -> summaryCharges = SummaryCharges.obj().fromJson(reader, customScalarAdapters)
                    // charges is optional, unlike summaryCharges; even when the object is present,
                    // all four of its Charges fields may still be null.
                    7 -> charges = Charges.obj().nullable().fromJson(reader, customScalarAdapters)
                    // StepUpsell reaches UpsellProduct and ImageBase through its list of Step
                    // entries; a JSON null here leaves the whole chain unread.
                    8 -> stepUpsell = StepUpsell.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> etaMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The warning flag and the warning message are read independently; nothing
                    // here requires a message when the flag is true.
                    10 -> isProp65WarningRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> prop65WarningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> timing = Timing.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // id, optIns, summaryCharges and timing are the fields that fall back to missingField. Every
            // other field is passed through and may be null.
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment(
                id = id ?: missingField(reader, "id"),
                products = products,
                paymentOptions = paymentOptions,
                optIns = optIns ?: missingField(reader, "optIns"),
                regularRenderedProducts = regularRenderedProducts,
                cartDeals = cartDeals,
                summaryCharges = summaryCharges ?: missingField(reader, "summaryCharges"),
                charges = charges,
                stepUpsell = stepUpsell,
                etaMinutes = etaMinutes,
                isProp65WarningRequired = isProp65WarningRequired,
                prop65WarningMessage = prop65WarningMessage,
                timing = timing ?: missingField(reader, "timing")
            )
        }

        /**
         * Writes all thirteen names, null ones included. optIns, summaryCharges and timing go
         * through the same wrappers without nullable() as on the read path, which matches their
         * non-null types in the model.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("products")
            Product.obj().list().nullable().toJson(writer, customScalarAdapters, value.products)
            writer.name("paymentOptions")
            PaymentOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.paymentOptions)
            writer.name("optIns")
            OptIn.obj().list().toJson(writer, customScalarAdapters, value.optIns)
            writer.name("regularRenderedProducts")
            RegularRenderedProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.regularRenderedProducts)
            writer.name("cartDeals")
            CartDeal.obj().list().nullable().toJson(writer, customScalarAdapters, value.cartDeals)
            writer.name("summaryCharges")
            SummaryCharges.obj().toJson(writer, customScalarAdapters, value.summaryCharges)
            writer.name("charges")
            Charges.obj().nullable().toJson(writer, customScalarAdapters, value.charges)
            writer.name("stepUpsell")
            StepUpsell.obj().nullable().toJson(writer, customScalarAdapters, value.stepUpsell)
            writer.name("etaMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.etaMinutes)
            writer.name("isProp65WarningRequired")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProp65WarningRequired)
            writer.name("prop65WarningMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.prop65WarningMessage)
            writer.name("timing")
            Timing.obj().toJson(writer, customScalarAdapters, value.timing)
        }

        /**
         * Thirteen names indexed 0 to 12 in the when branches. summaryCharges is index 6 and
         * charges index 7, two similar names that are easy to swap when editing.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "products", "paymentOptions",
            "optIns", "regularRenderedProducts", "cartDeals", "summaryCharges", "charges", "stepUpsell",
            "etaMinutes", "isProp65WarningRequired", "prop65WarningMessage", "timing")
    }

    /**
     * Reads the optional charges breakdown: three nullable decimals and a nullable list of
     * Surcharge entries. No field is required, so an empty object {} produces a Charges with all
     * four fields null.
     */
    object Charges : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges {
            // The three amounts are read independently; nothing here checks that total equals
            // subtotal plus tax, so the values are kept exactly as sent.
            var total: Double? = null
            var tax: Double? = null
            var subtotal: Double? = null
            var surcharges: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Each surcharge is a one-field object read by Surcharge. Example:
                    // [{"price":1.5},{}] gives two entries, with prices 1.5 and null.
                    3 -> surcharges =
                        Surcharge.obj().list().nullable().fromJson(reader, customScalarAdapters)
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

        /**
         * Writes total, tax, subtotal and surcharges in that order, with null amounts written as
         * JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Charges
        ) {
            writer.name("total")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("tax")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.tax)
            writer.name("subtotal")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.subtotal)
            writer.name("surcharges")
            Surcharge.obj().list().nullable().toJson(writer, customScalarAdapters, value.surcharges)
        }

        val RESPONSE_NAMES: List<String> = listOf("total", "tax", "subtotal", "surcharges")
    }

    /**
     * Reads one line of the SummaryCharges details list: a nullable label and a required decimal
     * amount. Example: {"name":"Tax","value":1.2} gives name Tax and value 1.2, while
     * {"name":"Tax"} ends in missingField for "value".
     */
    object Detail : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail {
            var name: String? = null
            // This local shares its name with the toJson parameter, which is why the amount is
            // reached as value.value when writing.
            var value: Double? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // value is read with DoubleAdapter, while nullable decimal fields elsewhere use NullableDoubleAdapter. It
                    // is the only Detail field that falls back to missingField.
                    1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail(
                name = name,
                value = value ?: missingField(reader, "value")
            )
        }

        /**
         * The amount is written with the non-null DoubleAdapter, matching the non-null model field
         * that fromJson guarantees through missingField.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            // Here value is the Detail parameter, so value.value below is the amount itself.
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES: List<String> = listOf("name", "value")
    }

    /**
     * Reads the image reference that UpsellProduct holds: a nullable url and two nullable integer
     * focal point coordinates. Each coordinate is read on its own, so one can be present while the
     * other stays null.
     */
    object ImageBase : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase {
            var url: String? = null
            var focalPointX: Int? = null
            var focalPointY: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase(
                url = url,
                focalPointX = focalPointX,
                focalPointY = focalPointY
            )
        }

        /**
         * Writes url, focalPointX and focalPointY, each through its nullable adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("focalPointX")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
            writer.name("focalPointY")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
        }

        val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")
    }

    /**
     * Adapter for Product.nutrition. It keeps only __typename itself and hands the whole object to
     * NutritionFragmentImpl_ResponseAdapter, so the nutrition values end up in nutritionFragment
     * rather than on this class.
     */
    object Nutrition : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition> {
        /**
         * The loop reads __typename for as long as selectName keeps returning its index, and stops
         * at the first other result. rewind() then returns to the start of the object so the
         * fragment adapter sees every field, including those the loop went past. Because
         * __typename is checked only after the fragment read, a missing __typename is reported
         * after that read has finished.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition {
            var __typename: String? = null
            // The == 0 test relies on RESPONSE_NAMES holding only __typename, at index 0; any
            // other result, including the end of the object, stops the loop.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment adapter starts from the rewound position; the loop above has already
            // moved past the object's keys, which is why the rewind has to come first.
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition(
                __typename = __typename ?: missingField(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        /**
         * Writes __typename and then lets the fragment adapter write its own fields into the same
         * open object, so the output is one flat object rather than a nested one.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        /**
         * Only __typename is selected here; the other keys in the object are read by the fragment
         * adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same reading as Nutrition, used for RegularRenderedProduct.nutrition: it reads __typename,
     * rewinds and delegates the rest of the object to NutritionFragmentImpl_ResponseAdapter.
     */
    object Nutrition1 : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1> {
        /**
         * Reads __typename, rewinds, reads the fragment, then checks __typename, in the same order
         * as Nutrition.fromJson.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1 {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1(
                __typename = __typename ?: missingField(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same reading as Nutrition, used for Product1.nutrition inside cart deals, again delegating
     * to NutritionFragmentImpl_ResponseAdapter after the rewind.
     */
    object Nutrition2 : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2> {
        /**
         * Reads __typename, rewinds, reads the fragment, and only then applies missingField if
         * __typename never appeared.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2 {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val nutritionFragment =
                NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2(
                __typename = __typename ?: missingField(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters,
                value.nutritionFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads one entry of the required optIns list. Only __typename is required; the five strings
     * and the optedIn flag may each be null. Example: {"optedIn":true,"__typename":"OptIn"} gives
     * optedIn true and null for type, heading, control, disclaimer and imageUrl.
     */
    object OptIn : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn {
            var type: String? = null
            var heading: String? = null
            // An absent key and a JSON null both leave optedIn null, which is distinct from an
            // explicit false.
            var optedIn: Boolean? = null
            var control: String? = null
            var disclaimer: String? = null
            var imageUrl: String? = null
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> optedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> control = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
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
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes all seven fields in RESPONSE_NAMES order, nulls included.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.OptIn
        ) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("heading")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
            writer.name("optedIn")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.optedIn)
            writer.name("control")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.control)
            writer.name("disclaimer")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES: List<String> = listOf("type", "heading", "optedIn", "control",
            "disclaimer", "imageUrl", "__typename")
    }

    /**
     * Reads one payment method with its required type, enabled flag and __typename and its
     * optional amount limits and warning message.
     */
    object PaymentOption : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption> {
        /**
         * Example: an entry with type, "enabled":false and __typename but no limits gives null
         * minimumAmount and maximumAmount and a null warningMessage. Leaving out enabled ends the
         * call in missingField for "enabled", and that failure also ends the cart read.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption {
            var type: PaymentType? = null
            // The two limits are read separately; nothing here requires either to be present or
            // checks that the minimum is below the maximum.
            var minimumAmount: Double? = null
            var maximumAmount: Double? = null
            var enabled: Boolean? = null
            var warningMessage: String? = null
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // type uses the enum adapter directly with no nullable() wrapper, so it is required
                    // and falls back to missingField. enabled is read with BooleanAdapter and is required too.
                    0 -> type = PaymentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> minimumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> maximumAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> warningMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption(
                type = type ?: missingField(reader, "type"),
                minimumAmount = minimumAmount,
                maximumAmount = maximumAmount,
                enabled = enabled ?: missingField(reader, "enabled"),
                warningMessage = warningMessage,
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * type goes back through PaymentType_ResponseAdapter and enabled through BooleanAdapter,
         * neither wrapped in nullable(), matching the non-null fields that fromJson guarantees.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.PaymentOption
        ) {
            writer.name("type")
            PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("minimumAmount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumAmount)
            writer.name("maximumAmount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumAmount)
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
            writer.name("warningMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.warningMessage)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * Six names for branches 0 to 5; enabled sits at index 3, between the two limits and
         * warningMessage.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "minimumAmount", "maximumAmount",
            "enabled", "warningMessage", "__typename")
    }

    /**
     * quantity, sku and id are required. quantity is read with IntAdapter, whereas the nullable integer
     * fields elsewhere use NullableIntAdapter.
     */
    object Product : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product> {
        /**
         * Fourteen branches map names to variables. The three required fields are checked after
         * the loop in the order quantity, sku, id, because constructor arguments are evaluated
         * left to right, so when several are missing the error names quantity. Example:
         * {"quantity":2,"sku":"S1","id":"p1","price":8.5} gives a product with those four values
         * and null for the other ten fields.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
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
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // price is a nullable Double; 8.5 stays 8.5, and an absent key stays null
                    // rather than becoming 0.
                    8 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    9 -> freeProductLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // sides and nutrition pass true to obj(), while the other nested objects in this
                    // file pass false. These two contain a fragment read after the rewind.
                    11 -> sides = Side.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    12 -> nutrition = Nutrition.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    13 -> sodiumWarningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product(
                quantity = quantity ?: missingField(reader, "quantity"),
                sku = sku ?: missingField(reader, "sku"),
                name = name,
                productCode = productCode,
                productType = productType,
                description = description,
                imageUrl = imageUrl,
                id = id ?: missingField(reader, "id"),
                price = price,
                freeProductLabel = freeProductLabel,
                specialInstructions = specialInstructions,
                sides = sides,
                nutrition = nutrition,
                sodiumWarningEnabled = sodiumWarningEnabled
            )
        }

        /**
         * Writes the fourteen fields in RESPONSE_NAMES order. sides and nutrition use obj(true)
         * here as well, matching the read path.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product
        ) {
            writer.name("quantity")
            IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name("sku")
            StringAdapter.toJson(writer, customScalarAdapters, value.sku)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("productCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
            writer.name("productType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("freeProductLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.name("specialInstructions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.name("sides")
            Side.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sides)
            writer.name("nutrition")
            Nutrition.obj(true).nullable().toJson(writer, customScalarAdapters, value.nutrition)
            writer.name("sodiumWarningEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        /**
         * Fourteen names for branches 0 to 13; productCode and productType sit at 3 and 4 here,
         * while RegularRenderedProduct puts them at 10 and 11.
         */
        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "productCode",
            "productType", "description", "imageUrl", "id", "price", "freeProductLabel", "specialInstructions",
            "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * Adapter for the entries of CartDeal.products. It reads the same fields as Product plus
     * tileType at index 7, which moves id and every later field one index higher than in Product.
     * Its sides and nutrition go through Side2 and Nutrition2.
     */
    object Product1 : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1> {
        /**
         * The required fields and their missingField order match Product: quantity, then sku, then
         * id. Example: {"quantity":1,"sku":"S2","id":"p2","tileType":"T"} gives those four values
         * and null for the other eleven fields.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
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
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition2? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // tileType is the field that Product lacks; it is a nullable string kept as
                    // sent.
                    7 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    10 -> freeProductLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each side object so that the rewind inside Side2.fromJson
                    // can read it a second time; list() applies this to every entry of the array.
                    12 -> sides = Side2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // Nutrition2 also rewinds, so it gets the same obj(true) buffering as the
                    // sides.
                    13 -> nutrition = Nutrition2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    14 -> sodiumWarningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1(
                quantity = quantity ?: missingField(reader, "quantity"),
                sku = sku ?: missingField(reader, "sku"),
                name = name,
                productCode = productCode,
                productType = productType,
                description = description,
                imageUrl = imageUrl,
                tileType = tileType,
                id = id ?: missingField(reader, "id"),
                price = price,
                freeProductLabel = freeProductLabel,
                specialInstructions = specialInstructions,
                sides = sides,
                nutrition = nutrition,
                sodiumWarningEnabled = sodiumWarningEnabled
            )
        }

        /**
         * Writes fifteen fields in RESPONSE_NAMES order, with tileType between imageUrl and id.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Product1
        ) {
            writer.name("quantity")
            IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name("sku")
            StringAdapter.toJson(writer, customScalarAdapters, value.sku)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("productCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
            writer.name("productType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("tileType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("freeProductLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.name("specialInstructions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.name("sides")
            Side2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sides)
            writer.name("nutrition")
            Nutrition2.obj(true).nullable().toJson(writer, customScalarAdapters, value.nutrition)
            writer.name("sodiumWarningEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        /**
         * Fifteen names for branches 0 to 14; inserting tileType at 7 is why id is 8 here but 7 in
         * Product.
         */
        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "productCode",
            "productType", "description", "imageUrl", "tileType", "id", "price", "freeProductLabel",
            "specialInstructions", "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * Adapter for the regularRenderedProducts entries. It reads the same fields as Product1 in a
     * different order: tileType follows imageUrl, and productCode and productType move to indices
     * 10 and 11. Its sides and nutrition go through Side1 and Nutrition1.
     */
    object RegularRenderedProduct : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct> {
        /**
         * Branch numbers follow this adapter's own RESPONSE_NAMES, so copying a branch from
         * Product or Product1 without renumbering would misroute values. quantity, sku and id are
         * required and are checked in that order after the loop.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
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
            var sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1>? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Nutrition1? = null
            var sodiumWarningEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    8 -> freeProductLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each side object so that the rewind inside Side1.fromJson
                    // can read it again.
                    12 -> sides = Side1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // Nutrition1 rewinds as well, hence the same obj(true) buffering.
                    13 -> nutrition = Nutrition1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    14 -> sodiumWarningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct(
                quantity = quantity ?: missingField(reader, "quantity"),
                sku = sku ?: missingField(reader, "sku"),
                name = name,
                description = description,
                imageUrl = imageUrl,
                tileType = tileType,
                id = id ?: missingField(reader, "id"),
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

        /**
         * Writes in this adapter's own order, so its JSON lists productCode and productType after
         * specialInstructions, near the end.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.RegularRenderedProduct
        ) {
            writer.name("quantity")
            IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name("sku")
            StringAdapter.toJson(writer, customScalarAdapters, value.sku)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("tileType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("freeProductLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.freeProductLabel)
            writer.name("specialInstructions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
            writer.name("productCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
            writer.name("productType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("sides")
            Side1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sides)
            writer.name("nutrition")
            Nutrition1.obj(true).nullable().toJson(writer, customScalarAdapters, value.nutrition)
            writer.name("sodiumWarningEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
        }

        /**
         * Fifteen names for branches 0 to 14, in an order that differs from both Product and
         * Product1.
         */
        val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "description",
            "imageUrl", "tileType", "id", "price", "freeProductLabel", "specialInstructions", "productCode",
            "productType", "sides", "nutrition", "sodiumWarningEnabled")
    }

    /**
     * Adapter for Product.sides entries. Like Nutrition, it keeps only __typename and delegates
     * the rest of the object to SideFragmentImpl_ResponseAdapter after rewinding.
     */
    object Side : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side> {
        /**
         * A side object without __typename is still passed through the fragment read first; only
         * afterwards does missingField end the call.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment is read from the start of the same object because of the rewind above;
            // the loop had already moved past the object's keys.
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side(
                __typename = __typename ?: missingField(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same open object, giving one
         * flat side object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same reading as Side, used for the sides of RegularRenderedProduct entries.
     */
    object Side1 : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1> {
        /**
         * Reads __typename, rewinds, reads the fragment, then applies missingField if __typename
         * never appeared.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1 {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1(
                __typename = __typename ?: missingField(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Same reading as Side, used for the sides of Product1 entries inside cart deals.
     */
    object Side2 : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2> {
        /**
         * Reads __typename, rewinds, reads the fragment, then applies missingField if __typename
         * never appeared.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2 {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2(
                __typename = __typename ?: missingField(reader, "__typename"),
                sideFragment = sideFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Side2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Both fields are nullable, and stepType passes through the enum adapter wrapped in nullable().
     */
    object Step : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step> {
        /**
         * Example: {"stepType":null,"upsellProducts":[{}]} gives a Step with a null stepType and
         * one UpsellProduct whose nine fields are all null, since UpsellProduct requires nothing.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step {
            var stepType: StepType? = null
            var upsellProducts: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> stepType = StepType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Each entry is read by UpsellProduct; the list may be null, and its entries
                    // are expected to be objects.
                    1 -> upsellProducts =
                        UpsellProduct.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step(
                stepType = stepType,
                upsellProducts = upsellProducts
            )
        }

        /**
         * Writes stepType through the same nullable enum adapter and then the upsell list, null
         * values written as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step
        ) {
            writer.name("stepType")
            StepType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepType)
            writer.name("upsellProducts")
            UpsellProduct.obj().list().nullable().toJson(writer, customScalarAdapters, value.upsellProducts)
        }

        val RESPONSE_NAMES: List<String> = listOf("stepType", "upsellProducts")
    }

    /**
     * Reads the optional step upsell block: a nullable StepUpsellType and a nullable list of Step
     * entries. Nothing is required, so {} yields both fields null.
     */
    object StepUpsell : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell> {
        /**
         * Example: {"steps":[{},{}]} gives a null stepUpsellType and two Step entries, each with
         * both fields null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell {
            var stepUpsellType: StepUpsellType? = null
            var steps: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Step>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> stepUpsellType = StepUpsellType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Each step is read by Step, which in turn reads its upsell products; a null
                    // array leaves steps null, while [] gives an empty list.
                    1 -> steps = Step.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell(
                stepUpsellType = stepUpsellType,
                steps = steps
            )
        }

        /**
         * Writes stepUpsellType and steps with the same wrapped adapters used for reading.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.StepUpsell
        ) {
            writer.name("stepUpsellType")
            StepUpsellType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.stepUpsellType)
            writer.name("steps")
            Step.obj().list().nullable().toJson(writer, customScalarAdapters, value.steps)
        }

        val RESPONSE_NAMES: List<String> = listOf("stepUpsellType", "steps")
    }

    /**
     * total is required and read with DoubleAdapter like Detail.value, while youSaved is nullable and read
     * with NullableDoubleAdapter.
     */
    object SummaryCharges : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges> {
        /**
         * Example: {"total":24.0,"details":[{"name":"Delivery","value":3.99}]} gives total 24.0,
         * one Detail and a null youSaved. A missing total ends in missingField for "total", and
         * that failure also ends CartFragment.fromJson, since summaryCharges is required there.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges {
            // total is Double? only while reading; after the missingField fallback the model field
            // is always a real number.
            var total: Double? = null
            var details: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Detail>? = null
            // An absent youSaved stays null rather than becoming 0.
            var youSaved: Double? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> total = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Each Detail requires its own value, so one entry without a value fails the
                    // whole summary and, through it, the cart read.
                    1 -> details = Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> youSaved = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges(
                total = total ?: missingField(reader, "total"),
                details = details,
                youSaved = youSaved
            )
        }

        /**
         * Writes total with the non-null DoubleAdapter, then details and youSaved with their
         * nullable adapters.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.SummaryCharges
        ) {
            writer.name("total")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("details")
            Detail.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
            writer.name("youSaved")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.youSaved)
        }

        val RESPONSE_NAMES: List<String> = listOf("total", "details", "youSaved")
    }

    /**
     * Reads one surcharge with a single nullable price; nothing here is required.
     */
    object Surcharge : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge {
            var price: Double? = null
            // With a one-name list, selectName returns 0 only for price, so the first other result
            // ends the loop. {} leaves price null, and a repeated price key keeps the last value
            // read.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge(
                price = price
            )
        }

        /**
         * Writes the single price field, null written as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Surcharge
        ) {
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
        }

        val RESPONSE_NAMES: List<String> = listOf("price")
    }

    /**
     * Reads the required timing object, whose two fields are nullable strings kept exactly as
     * sent; timeWanted is not parsed into a date or time here.
     */
    object Timing : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing> {
        /**
         * Example: {"type":null} gives a Timing with both fields null; because CartFragment
         * requires the object itself, even this empty-valued Timing satisfies it.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing {
            var type: String? = null
            var timeWanted: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> timeWanted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing(
                type = type,
                timeWanted = timeWanted
            )
        }

        /**
         * Writes type and timeWanted, null values included.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.Timing
        ) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("timeWanted")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeWanted)
        }

        val RESPONSE_NAMES: List<String> = listOf("type", "timeWanted")
    }

    /**
     * Reads one upsell suggestion. All nine fields are nullable, so an empty object is accepted;
     * imageBase descends into ImageBase, while imageCode and imageUrl are kept as plain strings
     * alongside it.
     */
    object UpsellProduct : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct {
            var code: String? = null
            var name: String? = null
            var imageCode: String? = null
            var tileType: String? = null
            var imageBase: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.ImageBase? = null
            var imageUrl: String? = null
            // upsellQuantity is a nullable Int, so an absent key gives null rather than 0.
            var upsellQuantity: Int? = null
            var productId: String? = null
            var productInstanceId: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> imageCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Plain obj() without true: ImageBase does no rewind, so no buffering is asked
                    // for.
                    4 -> imageBase = ImageBase.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> upsellQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> productInstanceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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

        /**
         * Writes the nine fields in RESPONSE_NAMES order, with imageBase written as a nested
         * object through obj().
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment.UpsellProduct
        ) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("imageCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageCode)
            writer.name("tileType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
            writer.name("imageBase")
            ImageBase.obj().nullable().toJson(writer, customScalarAdapters, value.imageBase)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("upsellQuantity")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.upsellQuantity)
            writer.name("productId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
            writer.name("productInstanceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productInstanceId)
        }

        /**
         * Nine names for branches 0 to 8; imageBase at index 4 is the only one that maps to a
         * nested object.
         */
        val RESPONSE_NAMES: List<String> = listOf("code", "name", "imageCode", "tileType",
            "imageBase", "imageUrl", "upsellQuantity", "productId", "productInstanceId")
    }
}
