/*
 * Converts the checkout data query's JSON response into CheckoutDataQuery.Data and back, with one
 * adapter object per level of the selection. Data.fromJson reads the four top-level keys and
 * passes each one to the nested GetCart, Store, VehicleOptions or TipDataV2 adapter. Each of the
 * last three reads __typename, rewinds the same object and lets its fragment adapter read the
 * rest. Those three are wrapped with obj(true) so their object is buffered and the rewind can
 * work, while GetCart is read in one pass through obj(false). toJson walks the same tree in a
 * fixed key order and writes fragment fields flat into the enclosing object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "DEPRECATION", "DeprecatedCallableAddReplaceWith", "MemberVisibilityCanBePrivate")

package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragmentImpl_ResponseAdapter

public object CheckoutDataQuery_ResponseAdapter {
  public object Data : Adapter<CheckoutDataQuery.Data> {
    /**
     * The position of each name fixes the index matched by the when branches in fromJson, so
     * reordering or inserting a name without renumbering those branches would send values to the
     * wrong adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getCart", "store", "vehicleOptions",
        "tipDataV2")

    /**
     * Keys are taken in whatever order the JSON gives them, each stored under its index, until the
     * else branch ends the loop. Only getCart is required: store, vehicleOptions and tipDataV2
     * stay null both when the key is absent and when its value is JSON null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckoutDataQuery.Data {
      var getCart: CheckoutDataQuery.GetCart? = null
      var store: CheckoutDataQuery.Store? = null
      var vehicleOptions: CheckoutDataQuery.VehicleOptions? = null
      var tipDataV2: CheckoutDataQuery.TipDataV2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable(), because getCart is a required field.
          0 -> getCart = GetCart.obj(false).fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the store object so that Store.fromJson can call rewind and read it
          // a second time for the fragment.
          1 -> store = Store.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> vehicleOptions = VehicleOptions.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> tipDataV2 = TipDataV2.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so after this check getCart is smart-cast to non-null for the
      // constructor below, and a response without getCart fails as a whole even if the other three
      // keys parsed.
      if (getCart == null) {
        missingField(reader, "getCart")
      }
      return CheckoutDataQuery.Data(
        getCart = getCart,
        store = store,
        vehicleOptions = vehicleOptions,
        tipDataV2 = tipDataV2
      )
    }

    /**
     * Writes all four keys in a fixed order, however the JSON was read, and the nullable()
     * wrappers write a null optional value as JSON null instead of leaving the key out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckoutDataQuery.Data,
    ) {
      writer.name("getCart")
      GetCart.obj(false).toJson(writer, customScalarAdapters, value.getCart)
      writer.name("store")
      Store.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.store)
      writer.name("vehicleOptions")
      VehicleOptions.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.vehicleOptions)
      writer.name("tipDataV2")
      TipDataV2.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.tipDataV2)
    }
  }

  public object GetCart : Adapter<CheckoutDataQuery.GetCart> {
    /**
     * Only id is read with StringAdapter and checked after the loop, while the other five use
     * NullableStringAdapter and may come back null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "oloPowerOrderId", "estimatedWaitMinutes",
        "allergenWarning", "allergenDescription", "cardChargeDateDisclaimer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckoutDataQuery.GetCart {
      var id: String? = null
      var oloPowerOrderId: String? = null
      var estimatedWaitMinutes: String? = null
      var allergenWarning: String? = null
      var allergenDescription: String? = null
      var cardChargeDateDisclaimer: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> oloPowerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> allergenWarning = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> allergenDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> cardChargeDateDisclaimer = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"c1","estimatedWaitMinutes":null} yields a GetCart with id "c1" and all
      // five other fields null, whereas an object with no id key reaches this point with id null
      // and throws.
      if (id == null) {
        missingField(reader, "id")
      }
      return CheckoutDataQuery.GetCart(
        id = id,
        oloPowerOrderId = oloPowerOrderId,
        estimatedWaitMinutes = estimatedWaitMinutes,
        allergenWarning = allergenWarning,
        allergenDescription = allergenDescription,
        cardChargeDateDisclaimer = cardChargeDateDisclaimer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckoutDataQuery.GetCart,
    ) {
      // Every key is written in RESPONSE_NAMES order, with JSON null for optional strings that are
      // null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("oloPowerOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oloPowerOrderId)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.estimatedWaitMinutes)
      writer.name("allergenWarning")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenWarning)
      writer.name("allergenDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenDescription)
      writer.name("cardChargeDateDisclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.cardChargeDateDisclaimer)
    }
  }

  public object Store : Adapter<CheckoutDataQuery.Store> {
    /**
     * __typename is the only direct field, and the fragment adapter reads everything else about
     * the store from the same object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckoutDataQuery.Store {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the first key of the store object
      // and picks out its own fields. This works only because Data reads Store through obj(true),
      // which buffers the object.
      val storeFragment = StoreFragmentImpl_ResponseAdapter.StoreFragment.fromJson(reader,
          customScalarAdapters)

      // The check comes after the fragment read, so a missing __typename is reported only after
      // the whole object has been consumed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CheckoutDataQuery.Store(
        __typename = __typename,
      storeFragment = storeFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckoutDataQuery.Store,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before this, because the fragment writes its fields into the
      // same object right after __typename, matching the flat shape that fromJson reads.
      StoreFragmentImpl_ResponseAdapter.StoreFragment.toJson(writer, customScalarAdapters,
          value.storeFragment)
    }
  }

  /**
   * Uses the same two passes as Store: __typename first, then a rewind so the tip data fragment
   * can read the same buffered object.
   */
  public object TipDataV2 : Adapter<CheckoutDataQuery.TipDataV2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckoutDataQuery.TipDataV2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val tipDataFragment =
          TipDataFragmentImpl_ResponseAdapter.TipDataFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CheckoutDataQuery.TipDataV2(
        __typename = __typename,
      tipDataFragment = tipDataFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckoutDataQuery.TipDataV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TipDataFragmentImpl_ResponseAdapter.TipDataFragment.toJson(writer, customScalarAdapters,
          value.tipDataFragment)
    }
  }

  /**
   * Uses the same two passes as Store, and depends on Data reading it through obj(true) so that
   * rewind can work.
   */
  public object VehicleOptions : Adapter<CheckoutDataQuery.VehicleOptions> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckoutDataQuery.VehicleOptions {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val vehicleOptionFragment =
          VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CheckoutDataQuery.VehicleOptions(
        __typename = __typename,
      vehicleOptionFragment = vehicleOptionFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckoutDataQuery.VehicleOptions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.toJson(writer,
          customScalarAdapters, value.vehicleOptionFragment)
    }
  }
}
