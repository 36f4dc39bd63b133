/*
 * Converts a cart product between Apollo's JsonReader/JsonWriter streams and the
 * CartProductFragment model. The top adapter reads known keys into nullable locals and then builds
 * the model, rejecting a response that lacks quantity, sku or id. Nutrition, Side and InlineUpsell
 * each take only __typename from their object, rewind, and pass the same object to another
 * fragment's adapter. On write, each of these emits __typename and lets that adapter add its
 * fields to the same object. DisclaimerIcon reads a single optional id.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CartProductFragmentImpl_ResponseAdapter {
  object CartProductFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on, so reordering or inserting names without renumbering those
     * branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("quantity", "sku", "name", "productCode", "productType", "description", "imageUrl", "id", "price", "freeProductLabel", "specialInstructions", "sides", "nutrition", "sodiumWarningEnabled", "inlineUpsell", "disclaimerIcons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment {
      // Every local starts as null so that, after the loop, a key that never appeared can be told
      // apart from one that was read.
      var _quantity: Int? = null
      var _sku: String? = null
      var _name: String? = null
      var _productCode: String? = null
      var _productType: String? = null
      var _description: String? = null
      var _imageUrl: String? = null
      var _id: String? = null
      var _price: Double? = null
      var _freeProductLabel: String? = null
      var _specialInstructions: String? = null
      var _sides: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Side>? = null
      var _nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Nutrition? = null
      var _sodiumWarningEnabled: Boolean? = null
      var _inlineUpsell: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.InlineUpsell? = null
      var _disclaimerIcons: List<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.DisclaimerIcon>? = null
      // The loop ends only through the else branch, when selectName returns a value that is not
      // one of the indices 0 to 15.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Quantity, sku and id use the non-nullable adapters and are the only fields checked
          // with missingField below, so these three are the required part of the response.
          0 -> _quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _freeProductLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each side object so that Side.fromJson can rewind it. list() reads a
          // JSON array of them, and nullable() lets the whole field be null.
          11 -> _sides = Side.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Nutrition and InlineUpsell are buffered for the same reason as sides, because their
          // adapters also call rewind.
          12 -> _nutrition = Nutrition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> _sodiumWarningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _inlineUpsell = InlineUpsell.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // DisclaimerIcon is wrapped with obj() without buffering, since its adapter never
          // rewinds.
          15 -> _disclaimerIcons = DisclaimerIcon.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when a required value is null, so construction fails instead of
      // returning a partial model. For example, {"sku":"A1","id":"7"} fails on quantity.
      return com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment(
        quantity = _quantity ?: missingField(reader, "quantity"),
        sku = _sku ?: missingField(reader, "sku"),
        name = _name,
        productCode = _productCode,
        productType = _productType,
        description = _description,
        imageUrl = _imageUrl,
        id = _id ?: missingField(reader, "id"),
        price = _price,
        freeProductLabel = _freeProductLabel,
        specialInstructions = _specialInstructions,
        sides = _sides,
        nutrition = _nutrition,
        sodiumWarningEnabled = _sodiumWarningEnabled,
        inlineUpsell = _inlineUpsell,
        disclaimerIcons = _disclaimerIcons
      )
    }

    /**
     * Writes only names and values in the order of RESPONSE_NAMES, with no beginObject or
     * endObject, so the caller or an obj() wrapper must open the enclosing object. Null optional
     * fields are still written with their names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment) {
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
      // These adapter chains mirror those in fromJson, so written JSON has the same shape that
      // fromJson reads back.
      Side.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sides)
      writer.name("nutrition")
      Nutrition.obj(true).nullable().toJson(writer, customScalarAdapters, value.nutrition)
      writer.name("sodiumWarningEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sodiumWarningEnabled)
      writer.name("inlineUpsell")
      InlineUpsell.obj(true).nullable().toJson(writer, customScalarAdapters, value.inlineUpsell)
      writer.name("disclaimerIcons")
      DisclaimerIcon.obj().list().nullable().toJson(writer, customScalarAdapters, value.disclaimerIcons)
    }
  }

  /**
   * Nutrition wraps the object's __typename together with a NutritionFragment that is parsed from
   * the same JSON object.
   */
  object Nutrition : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Nutrition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Nutrition {
      var __typename: String? = null
      // Only __typename is taken in this pass, and the object's other fields are left to the
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object, so go back to its start
      reader.rewind()
      // This call depends on the rewind above, which in turn depends on the caller's buffered
      // obj(true) reader.
      val nutritionFragment = NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader, customScalarAdapters)
      // The typename check runs after the fragment is parsed, so an error inside the fragment is
      // raised before a missing __typename is reported.
      val typename = __typename ?: missingField(reader, "__typename")
      return com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Nutrition(typename, nutritionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Nutrition) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields are written into the same
      // object next to __typename rather than nested under a key.
      NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters, value.nutritionFragment)
    }
  }

  /**
   * Side uses the same rewind-and-delegate pattern as Nutrition, pairing __typename with a
   * SideFragment read from the same object.
   */
  object Side : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Side> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Side {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object, so go back to its start
      reader.rewind()
      // Like Nutrition, this reads from the rewound, buffered object and needs obj(true) at the
      // call site.
      val sideFragment = SideFragmentImpl_ResponseAdapter.SideFragment.fromJson(reader, customScalarAdapters)
      val typename = __typename ?: missingField(reader, "__typename")
      return com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Side(typename, sideFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.Side) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fields of SideFragment are written flat into the current object, matching the flat
      // object that fromJson reads.
      SideFragmentImpl_ResponseAdapter.SideFragment.toJson(writer, customScalarAdapters, value.sideFragment)
    }
  }

  /**
   * The nested InlineUpsell model is filled by InlineUpsellImpl_ResponseAdapter.InlineUpsell, a
   * different object with the same simple name, which is why that call is fully qualified.
   */
  object InlineUpsell : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.InlineUpsell> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.InlineUpsell {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object, so go back to its start
      reader.rewind()
      // The rewind before this call lets the delegate adapter see the whole object again,
      // including __typename if it selects that field.
      val inlineUpsell = InlineUpsellImpl_ResponseAdapter.InlineUpsell.fromJson(reader, customScalarAdapters)
      val typename = __typename ?: missingField(reader, "__typename")
      return com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.InlineUpsell(typename, inlineUpsell)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.InlineUpsell) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The delegate's fields go into the same object as __typename, with no key of their own.
      InlineUpsellImpl_ResponseAdapter.InlineUpsell.toJson(writer, customScalarAdapters, value.inlineUpsell)
    }
  }

  /**
   * A disclaimer icon whose object has no id, or has a null id, yields DisclaimerIcon(id = null)
   * rather than an error.
   */
  object DisclaimerIcon : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.DisclaimerIcon> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.DisclaimerIcon {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.DisclaimerIcon(
        id = _id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment.DisclaimerIcon) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
