/*
 * Turns the JSON response of the checkout data query into typed objects and back. Data reads the
 * four top-level fields and hands each one to a nested adapter. GetCart reads its strings
 * directly. Store, VehicleOptions and TipDataV2 read only __typename, rewind the reader to the
 * start of their object, and let a shared fragment adapter read the rest of that same JSON. The
 * rewind works because Data wraps those three in obj(true), which buffers the object first;
 * GetCart never rewinds and uses plain obj(). Each toJson writes its keys in RESPONSE_NAMES order.
 */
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
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataDeprecatedQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragmentImpl_ResponseAdapter

public object CheckoutDataDeprecatedQuery_ResponseAdapter {
  public object Data : Adapter<CheckoutDataDeprecatedQuery.Data> {
    /**
     * Order matters: selectName returns a name's position in this list, and the when branches
     * below match on those positions, so for example "vehicleOptions" maps to 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getCart", "store", "vehicleOptions", "tipDataV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutDataDeprecatedQuery.Data {
      var _getCart: CheckoutDataDeprecatedQuery.GetCart? = null
      var _store: CheckoutDataDeprecatedQuery.Store? = null
      var _vehicleOptions: CheckoutDataDeprecatedQuery.VehicleOptions? = null
      var _tipDataV2: CheckoutDataDeprecatedQuery.TipDataV2? = null

      // Keys may arrive in any order, because each is matched by its position in RESPONSE_NAMES;
      // the loop ends when selectName reports no further listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because GetCart reads its fields in one pass and never
          // rewinds.
          0 -> _getCart = GetCart.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the store object so Store.fromJson can rewind into it; nullable()
          // turns a JSON null into a null store instead of a failure.
          1 -> _store = Store.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _vehicleOptions = VehicleOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _tipDataV2 = TipDataV2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only getCart is mandatory: if its key never appeared, missingField fails the parse and
      // names the field. The other three stay null when they are absent or null.
      return CheckoutDataDeprecatedQuery.Data(
        getCart = _getCart ?: missingField(reader, "getCart"),
        store = _store,
        vehicleOptions = _vehicleOptions,
        tipDataV2 = _tipDataV2
      )
    }

    /**
     * All four keys are always written, so a null store goes out as "store": null rather than
     * being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckoutDataDeprecatedQuery.Data) {
      writer.name("getCart")
      GetCart.obj().toJson(writer, customScalarAdapters, value.getCart)
      writer.name("store")
      Store.obj(true).nullable().toJson(writer, customScalarAdapters, value.store)
      writer.name("vehicleOptions")
      VehicleOptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicleOptions)
      writer.name("tipDataV2")
      TipDataV2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tipDataV2)
    }
  }

  public object GetCart : Adapter<CheckoutDataDeprecatedQuery.GetCart> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "estimatedWaitMinutes", "allergenWarning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutDataDeprecatedQuery.GetCart {
      var _id: String? = null
      var _estimatedWaitMinutes: String? = null
      var _allergenWarning: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _allergenWarning = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is read with the non-null StringAdapter and checked by missingField, so it is required.
      // A missing or null estimatedWaitMinutes or allergenWarning simply gives null.
      return CheckoutDataDeprecatedQuery.GetCart(
        id = _id ?: missingField(reader, "id"),
        estimatedWaitMinutes = _estimatedWaitMinutes,
        allergenWarning = _allergenWarning
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckoutDataDeprecatedQuery.GetCart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
      writer.name("allergenWarning")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.allergenWarning)
    }
  }

  public object Store : Adapter<CheckoutDataDeprecatedQuery.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass captures only __typename, which is required; the store's other keys are left
     * for StoreFragment to read after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutDataDeprecatedQuery.Store {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without the rewind the reader would sit at the end of the object and StoreFragment would
      // find no fields. Rewinding needs the buffered reader that obj(true) in Data provides.
      reader.rewind()
      val _storeFragment = StoreFragmentImpl_ResponseAdapter.StoreFragment.fromJson(reader, customScalarAdapters)

      return CheckoutDataDeprecatedQuery.Store(
        __typename = ___typename ?: missingField(reader, "__typename"),
        storeFragment = _storeFragment
      )
    }

    /**
     * __typename and the fragment's fields share one JSON object: the surrounding obj() wrapper
     * opens and closes it, and the fragment adds its keys after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckoutDataDeprecatedQuery.Store) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreFragmentImpl_ResponseAdapter.StoreFragment.toJson(writer, customScalarAdapters, value.storeFragment)
    }
  }

  /**
   * Same two-pass read as Store, with TipDataFragment reading the object after the rewind.
   */
  public object TipDataV2 : Adapter<CheckoutDataDeprecatedQuery.TipDataV2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutDataDeprecatedQuery.TipDataV2 {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _tipDataFragment = TipDataFragmentImpl_ResponseAdapter.TipDataFragment.fromJson(reader, customScalarAdapters)

      return CheckoutDataDeprecatedQuery.TipDataV2(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tipDataFragment = _tipDataFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckoutDataDeprecatedQuery.TipDataV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TipDataFragmentImpl_ResponseAdapter.TipDataFragment.toJson(writer, customScalarAdapters, value.tipDataFragment)
    }
  }

  /**
   * Same two-pass read as Store, delegating to VehicleOptionFragment. Wherever this adapter is
   * used it must be wrapped with obj(true), because its fromJson rewinds.
   */
  public object VehicleOptions : Adapter<CheckoutDataDeprecatedQuery.VehicleOptions> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckoutDataDeprecatedQuery.VehicleOptions {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _vehicleOptionFragment = VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.fromJson(reader, customScalarAdapters)

      return CheckoutDataDeprecatedQuery.VehicleOptions(
        __typename = ___typename ?: missingField(reader, "__typename"),
        vehicleOptionFragment = _vehicleOptionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckoutDataDeprecatedQuery.VehicleOptions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VehicleOptionFragmentImpl_ResponseAdapter.VehicleOptionFragment.toJson(writer, customScalarAdapters, value.vehicleOptionFragment)
    }
  }
}
