/*
 * Converts the JSON response of the tracker order summary query to and from its Kotlin model
 * classes, with one adapter object per nesting level. Reading starts at Data, which hands
 * orderSummary to OrderSummary. OrderSummary passes pricing to Pricing and each products element
 * to Product, whose parts go to Part, whose ingredients go to Ingredient. Each fromJson collects
 * values in nullable locals while the reader yields known names, then builds the model, calling
 * missingField for required fields that never appeared. Each toJson writes every field, nulls
 * included, in the order of its RESPONSE_NAMES list.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity
import com.bralenor.domnetworksdk.graphql.model.type.adapter.Part_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PortionQuantity_ResponseAdapter

object TrackerOrderSummaryQuery_ResponseAdapter {
  object Data : Adapter<TrackerOrderSummaryQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order. Reordering the list without renumbering the branches would store
     * values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("orderSummary")

    /**
     * The loop ends when selectName returns an index outside the branches, which happens once the
     * object has no more fields; the reader skips names missing from RESPONSE_NAMES. Data itself
     * is not wrapped in obj() here, so this method never opens or closes the enclosing object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.Data {
      var _orderSummary: TrackerOrderSummaryQuery.OrderSummary? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the nested JSON object before OrderSummary reads its fields and closes it
          // afterwards. OrderSummary.fromJson itself never calls beginObject.
          0 -> _orderSummary = OrderSummary.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A null orderSummary at this point means the field was absent, so it goes to missingField with the
      // field name instead of being stored as null.
      return TrackerOrderSummaryQuery.Data(
        orderSummary = _orderSummary ?: missingField(reader, "orderSummary")
      )
    }

    /**
     * Writes only a name and its value into an object the caller has already opened; obj()
     * supplies the braces for the nested orderSummary.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.Data) {
      writer.name("orderSummary")
      OrderSummary.obj().toJson(writer, customScalarAdapters, value.orderSummary)
    }
  }

  object Ingredient : Adapter<TrackerOrderSummaryQuery.Ingredient> {
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "portionQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.Ingredient {
      var _code: String? = null
      var _name: String? = null
      var _portionQuantity: PortionQuantity? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter gives code a non-null value, while name below uses NullableStringAdapter
          // and accepts JSON null. Input without a name key, such as only code and
          // portionQuantity, gives name = null.
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // portionQuantity is decoded by the imported schema type adapter for PortionQuantity,
          // not by a nested object adapter from this file.
          2 -> _portionQuantity = PortionQuantity_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only name may stay null. Missing code or portionQuantity goes to missingField with that field's
      // name.
      return TrackerOrderSummaryQuery.Ingredient(
        code = _code ?: missingField(reader, "code"),
        name = _name,
        portionQuantity = _portionQuantity ?: missingField(reader, "portionQuantity")
      )
    }

    /**
     * All three keys are written even when name is null, so the output always has the same keys,
     * with JSON null for a missing name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.Ingredient) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("portionQuantity")
      PortionQuantity_ResponseAdapter.toJson(writer, customScalarAdapters, value.portionQuantity)
    }
  }

  object OrderSummary : Adapter<TrackerOrderSummaryQuery.OrderSummary> {
    val RESPONSE_NAMES: List<String> = listOf("orderNumber", "pricing", "storeId", "products")

    /**
     * A field that appears twice overwrites the earlier local, so its last occurrence wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.OrderSummary {
      var _orderNumber: String? = null
      var _pricing: TrackerOrderSummaryQuery.Pricing? = null
      var _storeId: String? = null
      var _products: List<TrackerOrderSummaryQuery.Product>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orderNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pricing = Pricing.obj().fromJson(reader, customScalarAdapters)
          2 -> _storeId = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies obj()-wrapped Product to each element. This
          // chain has no nullable(), unlike parts in Product.
          3 -> _products = Product.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each missing required field goes to missingField under its own name, checked in declaration order.
      // With several fields absent, orderNumber is reported first.
      return TrackerOrderSummaryQuery.OrderSummary(
        orderNumber = _orderNumber ?: missingField(reader, "orderNumber"),
        pricing = _pricing ?: missingField(reader, "pricing"),
        storeId = _storeId ?: missingField(reader, "storeId"),
        products = _products ?: missingField(reader, "products")
      )
    }

    /**
     * Output order follows RESPONSE_NAMES, whatever order the fields arrived in when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.OrderSummary) {
      writer.name("orderNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.orderNumber)
      writer.name("pricing")
      // The obj() wrappers make pricing and each products element nested JSON objects with their
      // own braces.
      Pricing.obj().toJson(writer, customScalarAdapters, value.pricing)
      writer.name("storeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
      writer.name("products")
      Product.obj().list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Part : Adapter<TrackerOrderSummaryQuery.Part> {
    val RESPONSE_NAMES: List<String> = listOf("productPart", "label", "description", "ingredients")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.Part {
      // The fully qualified name is needed because the nested Part adapter object in this file
      // would otherwise shadow the schema type. This local holds the schema type, not
      // TrackerOrderSummaryQuery.Part.
      var _productPart: com.bralenor.domnetworksdk.graphql.model.type.Part? = null
      var _label: String? = null
      var _description: String? = null
      var _ingredients: List<TrackerOrderSummaryQuery.Ingredient>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Part_ResponseAdapter is the imported type adapter, a different object from this file's
          // TrackerOrderSummaryQuery_ResponseAdapter.Part.
          0 -> _productPart = Part_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An empty ingredients array is accepted and gives an empty list, which passes the
          // missingField check. Only a missing key is reported.
          3 -> _ingredients = Ingredient.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent productPart or ingredients goes to missingField. An absent label or description stays
      // null.
      return TrackerOrderSummaryQuery.Part(
        productPart = _productPart ?: missingField(reader, "productPart"),
        label = _label,
        description = _description,
        ingredients = _ingredients ?: missingField(reader, "ingredients")
      )
    }

    /**
     * label and description are written as JSON null when they are null, so a Part read without
     * them writes back with both keys present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.Part) {
      writer.name("productPart")
      Part_ResponseAdapter.toJson(writer, customScalarAdapters, value.productPart)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("ingredients")
      Ingredient.obj().list().toJson(writer, customScalarAdapters, value.ingredients)
    }
  }

  object Pricing : Adapter<TrackerOrderSummaryQuery.Pricing> {
    /**
     * Only paymentTotal is read with the non-null DoubleAdapter. The other four amounts use
     * NullableDoubleAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("adjustment", "net", "paymentTotal", "tax", "tip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.Pricing {
      var _adjustment: Double? = null
      var _net: Double? = null
      var _paymentTotal: Double? = null
      var _tax: Double? = null
      var _tip: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adjustment = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _net = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _paymentTotal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _tip = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only paymentTotal is required. Input {"paymentTotal": 12.5} gives paymentTotal 12.5 with
      // adjustment, net, tax and tip all null. Input holding only {"net": 10.0} goes to
      // missingField for paymentTotal.
      return TrackerOrderSummaryQuery.Pricing(
        adjustment = _adjustment,
        net = _net,
        paymentTotal = _paymentTotal ?: missingField(reader, "paymentTotal"),
        tax = _tax,
        tip = _tip
      )
    }

    /**
     * Writes all five keys. Null amounts appear as JSON null and are not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.Pricing) {
      writer.name("adjustment")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.adjustment)
      writer.name("net")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.net)
      writer.name("paymentTotal")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentTotal)
      writer.name("tax")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.tax)
      writer.name("tip")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.tip)
    }
  }

  object Product : Adapter<TrackerOrderSummaryQuery.Product> {
    /**
     * "parts" sits at index 10, the last branch below. Adding a name means adding a when branch
     * with the matching index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "code", "quantity", "name", "variantName", "instructions",
        "price", "finalPrice", "priceAfterCoupons", "image", "parts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackerOrderSummaryQuery.Product {
      var _id: String? = null
      var _code: String? = null
      var _quantity: String? = null
      var _name: String? = null
      var _variantName: String? = null
      var _instructions: String? = null
      var _price: Double? = null
      var _finalPrice: Double? = null
      var _priceAfterCoupons: Double? = null
      var _image: String? = null
      var _parts: List<TrackerOrderSummaryQuery.Part?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _quantity = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _variantName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _instructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // price, finalPrice and priceAfterCoupons use the non-null DoubleAdapter, unlike the
          // nullable strings read around them.
          6 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _finalPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _priceAfterCoupons = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() lets the whole parts value be JSON null, and the inner one lets
          // any array element be null. "parts": [null, {…}] gives a two-element list whose first
          // entry is null. "parts": null gives null.
          10 -> _parts = Part.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The three price fields go to missingField when absent. A missing parts field stays null, which is
      // different from an empty list.
      return TrackerOrderSummaryQuery.Product(
        id = _id,
        code = _code ?: missingField(reader, "code"),
        quantity = _quantity ?: missingField(reader, "quantity"),
        name = _name,
        variantName = _variantName,
        instructions = _instructions,
        price = (_price ?: missingField(reader, "price")),
        finalPrice = (_finalPrice ?: missingField(reader, "finalPrice")),
        priceAfterCoupons = (_priceAfterCoupons ?: missingField(reader, "priceAfterCoupons")),
        image = _image,
        parts = _parts
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order. Null id, name, variantName, instructions,
     * image or parts values are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackerOrderSummaryQuery.Product) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("quantity")
      StringAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("variantName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.variantName)
      writer.name("instructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instructions)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("finalPrice")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.finalPrice)
      writer.name("priceAfterCoupons")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.priceAfterCoupons)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("parts")
      // Uses the same adapter chain as fromJson, so a null list and null elements write back as
      // JSON null.
      Part.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.parts)
    }
  }
}
