/*
 * Converts the deals list query's JSON response to and from its Kotlin model, with one adapter
 * object for each nesting level of the selection. Data reads the top-level "dealsList" array and
 * hands each element to DealsList, which passes its nested objects on to Price, TileImageBase,
 * Lockup and ComponentImagesConfig. Every fromJson follows the same pattern: loop on selectName
 * against its RESPONSE_NAMES, keep each matched field in a local, leave the loop on any index
 * outside the list, then build the model and call missingField for a required field that was never
 * seen. Every toJson writes the same names back in list order. ComponentImagesConfig reads its
 * object twice, so it is wrapped with obj(true) wherever it is used.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter

/**
 * The nested adapters are stateless singletons, so one instance serves every parse and every
 * write.
 */
object DealsListQuery_ResponseAdapter {

    public object Data : Adapter<DealsListQuery.Data> {
        /**
         * The position of each name in this list is the branch number selectName returns.
         * Reordering the list without the branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "dealsList"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.Data {
            var _dealsList: List<DealsListQuery.DealsList?>? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The outer nullable accepts a JSON null for the whole array, and the inner
                    // nullable accepts null entries. obj() with no argument reads each element
                    // straight from the stream, without buffering.
                    0 -> _dealsList = DealsList.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If "dealsList" never appears, _dealsList stays null and Data gets null. The field is
            // nullable, so no missingField check is made.
            return DealsListQuery.Data(
                dealsList = _dealsList
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.Data) {
            writer.name("dealsList")
            // Uses the same unbuffered, nullable list shape as the read in fromJson, so a written
            // response can be read back by this adapter.
            DealsList.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.dealsList)
        }
    }

    public object Price : Adapter<DealsListQuery.Price> {
        val RESPONSE_NAMES: List<String> = listOf(
            "cents",
            "dollars",
            "label",
            "quantifier",
            "symbol"
        )

        /**
         * cents, dollars, label and symbol go through the non-null StringAdapter, and only
         * quantifier goes through NullableStringAdapter, so a response may send null for
         * quantifier alone.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.Price {
            var _cents: String? = null
            var _dollars: String? = null
            var _label: String? = null
            var _quantifier: String? = null
            var _symbol: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cents = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dollars = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _quantifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _symbol = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Required fields are checked in argument order, and missingField never returns. For
            // example, with only "cents" and "dollars" present, the check for "label" throws
            // before "symbol" is looked at. A missing "quantifier" simply becomes null.
            return DealsListQuery.Price(
                cents = _cents ?: missingField(reader, "cents"),
                dollars = _dollars ?: missingField(reader, "dollars"),
                label = _label ?: missingField(reader, "label"),
                quantifier = _quantifier,
                symbol = _symbol ?: missingField(reader, "symbol")
            )
        }

        /**
         * Writes all five fields in list order, including a null quantifier as an explicit JSON
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.Price) {
            writer.name("cents")
            StringAdapter.toJson(writer, customScalarAdapters, value.cents)

            writer.name("dollars")
            StringAdapter.toJson(writer, customScalarAdapters, value.dollars)

            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("quantifier")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantifier)

            writer.name("symbol")
            StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
        }
    }

    public object Lockup : Adapter<DealsListQuery.Lockup> {
        val RESPONSE_NAMES: List<String> = listOf(
            "description",
            "horizontal",
            "main",
            "vertical"
        )

        /**
         * Every field here is nullable. An empty object {} gives a Lockup with four nulls, and
         * unlisted keys have no effect on the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.Lockup {
            var _description: String? = null
            var _horizontal: String? = null
            var _main: String? = null
            var _vertical: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return DealsListQuery.Lockup(
                description = _description,
                horizontal = _horizontal,
                main = _main,
                vertical = _vertical
            )
        }

        /**
         * Each name is always written, even when its value is null, so the output always has the
         * same four keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.Lockup) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("horizontal")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.horizontal)

            writer.name("main")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)

            writer.name("vertical")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.vertical)
        }
    }

    /**
     * fromJson calls rewind, which needs a reader that can go back to the start of the object.
     * That is why DealsList always wraps this adapter with obj(true), which buffers the object
     * first.
     */
    public object ComponentImagesConfig : Adapter<DealsListQuery.ComponentImagesConfig> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Reads the object twice. The first pass picks out only __typename, and the second pass
         * lets the fragment adapter read its own fields from the same object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.ComponentImagesConfig {
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment reads the same object again from the start
            reader.rewind()
            val _componentImagesConfigFragment = ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)
            // __typename is checked only after the fragment has been read, so an object without
            // __typename is fully parsed before missingField throws.
            return DealsListQuery.ComponentImagesConfig(
                __typename = __typename ?: missingField(reader, "__typename"),
                componentImagesConfigFragment = _componentImagesConfigFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.ComponentImagesConfig) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written into the same JSON object right after __typename,
            // with no key of their own. This matches how fromJson reads them from that same
            // object.
            ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
        }
    }

    public object TileImageBase : Adapter<DealsListQuery.TileImageBase> {
        val RESPONSE_NAMES: List<String> = listOf(
            "url"
        )

        /**
         * The url inside may be null, but DealsList treats the TileImageBase object itself as
         * required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.TileImageBase {
            var _url: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If "url" never appears, it becomes null and no error is raised.
            return DealsListQuery.TileImageBase(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.TileImageBase) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Maps one deal element of 17 fields. code, name, hasSlots, national and tileImageBase are
     * required, and the rest may be absent or null.
     */
    public object DealsList : Adapter<DealsListQuery.DealsList> {
        val RESPONSE_NAMES: List<String> = listOf(
            "code",
            "name",
            "tileSubtitle",
            "shortDescription",
            "disclaimer",
            "ribbon",
            "termsAndConditions",
            "tagDescriptionMarkdown",
            "hasSlots",
            "national",
            "price",
            "tileImageBase",
            "lockup",
            "tileType",
            "componentImagesConfig",
            "legalDescription",
            "minimumCustomerAmount"
        )

        /**
         * Each local starts as null, so after the loop a null means either the key never appeared
         * or it came as JSON null for a nullable field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealsListQuery.DealsList {
            var _code: String? = null
            var _name: String? = null
            var _tileSubtitle: String? = null
            var _shortDescription: String? = null
            var _disclaimer: String? = null
            var _ribbon: String? = null
            var _termsAndConditions: String? = null
            var _tagDescriptionMarkdown: String? = null
            var _hasSlots: Boolean? = null
            var _national: Boolean? = null
            var _price: DealsListQuery.Price? = null
            var _tileImageBase: DealsListQuery.TileImageBase? = null
            var _lockup: DealsListQuery.Lockup? = null
            var _tileType: Int? = null
            var _componentImagesConfig: List<DealsListQuery.ComponentImagesConfig?>? = null
            var _legalDescription: String? = null
            var _minimumCustomerAmount: Double? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _tileSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _ribbon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _tagDescriptionMarkdown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // hasSlots and national use the non-null BooleanAdapter, unlike the nullable
                    // scalars around them.
                    8 -> _hasSlots = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _national = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _price = Price.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // Unlike price and lockup, this object is read without nullable(), which
                    // matches its required field in the model.
                    11 -> _tileImageBase = TileImageBase.obj(false).fromJson(reader, customScalarAdapters)
                    12 -> _lockup = Lockup.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    13 -> _tileType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each element, so the rewind inside
                    // ComponentImagesConfig.fromJson can replay it for the fragment. The two
                    // nullable() calls allow a null array and null entries.
                    14 -> _componentImagesConfig = ComponentImagesConfig.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    15 -> _legalDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> _minimumCustomerAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Required fields are checked in argument order. For example, a deal that has code and
            // name but lacks "hasSlots" throws at the hasSlots check, before national or
            // tileImageBase are checked.
            return DealsListQuery.DealsList(
                code = _code ?: missingField(reader, "code"),
                name = _name ?: missingField(reader, "name"),
                tileSubtitle = _tileSubtitle,
                shortDescription = _shortDescription,
                disclaimer = _disclaimer,
                ribbon = _ribbon,
                termsAndConditions = _termsAndConditions,
                tagDescriptionMarkdown = _tagDescriptionMarkdown,
                hasSlots = _hasSlots ?: missingField(reader, "hasSlots"),
                national = _national ?: missingField(reader, "national"),
                price = _price,
                tileImageBase = _tileImageBase ?: missingField(reader, "tileImageBase"),
                lockup = _lockup,
                tileType = _tileType,
                componentImagesConfig = _componentImagesConfig,
                legalDescription = _legalDescription,
                minimumCustomerAmount = _minimumCustomerAmount
            )
        }

        /**
         * Writes all 17 names in RESPONSE_NAMES order, and null values become explicit JSON nulls.
         * The wrapper choices match fromJson, so the output parses back the same way.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealsListQuery.DealsList) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("tileSubtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileSubtitle)

            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

            writer.name("disclaimer")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)

            writer.name("ribbon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ribbon)

            writer.name("termsAndConditions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)

            writer.name("tagDescriptionMarkdown")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagDescriptionMarkdown)

            writer.name("hasSlots")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSlots)

            writer.name("national")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.national)

            writer.name("price")
            Price.obj(false).nullable().toJson(writer, customScalarAdapters, value.price)

            writer.name("tileImageBase")
            TileImageBase.obj(false).toJson(writer, customScalarAdapters, value.tileImageBase)

            writer.name("lockup")
            Lockup.obj(false).nullable().toJson(writer, customScalarAdapters, value.lockup)

            writer.name("tileType")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.tileType)

            writer.name("componentImagesConfig")
            // Wrapped with obj(true), as on the read path, so the adapter stack is the same both
            // ways.
            ComponentImagesConfig.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)

            writer.name("legalDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalDescription)

            writer.name("minimumCustomerAmount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumCustomerAmount)
        }
    }
}
