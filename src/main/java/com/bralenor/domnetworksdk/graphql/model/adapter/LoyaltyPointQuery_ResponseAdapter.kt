/*
 * Turns a loyalty points response into nested LoyaltyPointQuery models and writes them back as
 * JSON. Data reads the top-level loyaltyPoints object, which carries balances and texts plus a
 * cart; the cart holds a product and the product an image, each level parsed by the next adapter
 * through obj().nullable(), so a JSON null at any level stops the descent and leaves that property
 * null. Every fromJson fills local nullables while the reader returns indices into its
 * RESPONSE_NAMES, then builds the model once; every toJson writes all its fields by name in list
 * order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoyaltyPointQuery

object LoyaltyPointQuery_ResponseAdapter {

    object Data : Adapter<LoyaltyPointQuery.Data> {
        /**
         * Index 0 is the only branch in fromJson; any other selectName result ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("loyaltyPoints")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyPointQuery.Data {
            var _loyaltyPoints: LoyaltyPointQuery.LoyaltyPoints? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _loyaltyPoints = LoyaltyPoints.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyPointQuery.Data(loyaltyPoints = _loyaltyPoints)
        }

        /**
         * Writes only the name and value, without opening an object, so this must run inside an
         * object the caller has already begun.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyPointQuery.Data) {
            writer.name("loyaltyPoints")
            LoyaltyPoints.obj().nullable().toJson(writer, customScalarAdapters, value.loyaltyPoints)
        }
    }

    object LoyaltyPoints : Adapter<LoyaltyPointQuery.LoyaltyPoints> {
        /**
         * Order matters: selectName returns a name's position in this list, and those positions
         * are the branch numbers 0 to 5 in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("pendingPointBalance", "vestedPointBalance", "title", "message", "congratsText", "cart")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyPointQuery.LoyaltyPoints {
            // Both balances are read as nullable Ints, so a JSON number such as 250 becomes 250
            // and a JSON null or missing field stays null.
            var _pendingPointBalance: Int? = null
            var _vestedPointBalance: Int? = null
            var _title: String? = null
            var _message: String? = null
            var _congratsText: String? = null
            var _cart: LoyaltyPointQuery.Cart? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _pendingPointBalance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _vestedPointBalance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _congratsText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Delegates the nested cart object to Cart; when the JSON holds null,
                    // nullable() returns null without entering Cart.fromJson.
                    5 -> _cart = Cart.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fields the response left out stay null here, so a body of only {"title":"T"} gives
            // title T and the five other properties null.
            return LoyaltyPointQuery.LoyaltyPoints(pendingPointBalance = _pendingPointBalance, vestedPointBalance = _vestedPointBalance, title = _title, message = _message, congratsText = _congratsText, cart = _cart)
        }

        /**
         * Every property is written, null ones as JSON null, so a round trip through fromJson and
         * toJson has each key present even where the input omitted it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyPointQuery.LoyaltyPoints) {
            writer.name("pendingPointBalance")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingPointBalance)
            writer.name("vestedPointBalance")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.vestedPointBalance)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("congratsText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.congratsText)
            writer.name("cart")
            Cart.obj().nullable().toJson(writer, customScalarAdapters, value.cart)
        }
    }

    object Cart : Adapter<LoyaltyPointQuery.Cart> {
        /**
         * Positions 0, 1 and 2 match the branches that read title, description and product.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "description", "product")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyPointQuery.Cart {
            var _title: String? = null
            var _description: String? = null
            var _product: LoyaltyPointQuery.Product? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // product is the next level down; Product in turn hands imageBase to
                    // ImageBase, so one Cart read can walk three nested objects.
                    2 -> _product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyPointQuery.Cart(title = _title, description = _description, product = _product)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyPointQuery.Cart) {
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("product")
            Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        }
    }

    object Product : Adapter<LoyaltyPointQuery.Product> {
        val RESPONSE_NAMES: List<String> = listOf("name", "variant", "points", "imageBase")

        /**
         * Reached from Cart.fromJson through obj().nullable(), so it only runs when the product
         * value is a JSON object rather than null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyPointQuery.Product {
            var _name: String? = null
            var _variant: String? = null
            // points is held as a String, unlike the Int balances in LoyaltyPoints, so a JSON
            // string value such as "150" is kept as text.
            var _points: String? = null
            var _imageBase: LoyaltyPointQuery.ImageBase? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _variant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _points = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _imageBase = ImageBase.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyPointQuery.Product(name = _name, variant = _variant, points = _points, imageBase = _imageBase)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyPointQuery.Product) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("variant")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.variant)
            writer.name("points")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.points)
            writer.name("imageBase")
            ImageBase.obj().nullable().toJson(writer, customScalarAdapters, value.imageBase)
        }
    }

    object ImageBase : Adapter<LoyaltyPointQuery.ImageBase> {
        /**
         * url is read as a nullable String and both focal points as nullable Ints; positions 0 to
         * 2 are the branch numbers in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyPointQuery.ImageBase {
            var _url: String? = null
            var _focalPointX: Int? = null
            var _focalPointY: Int? = null

            // Stops at the first selectName result that is not 0, 1 or 2, which ends this image
            // object; a missing focal point stays null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyPointQuery.ImageBase(url = _url, focalPointX = _focalPointX, focalPointY = _focalPointY)
        }

        /**
         * Writes url, focalPointX and focalPointY in that order, each possibly as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyPointQuery.ImageBase) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("focalPointX")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
            writer.name("focalPointY")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
        }
    }
}
