/*
 * Converts the JSON of the storesByPlaceId query to and from the StoresByPlaceIdQuery model
 * classes, with one Adapter object for each nested type. Data is the entry point. It reads
 * storesByPlaceId, which reads customerLocation and a list of stores. Each store reads
 * storeAvailability, which reads five service-method objects that each hold one isAvailable flag.
 * Each fromJson fills local vars in a selectName loop keyed by RESPONSE_NAMES and builds the model
 * after the loop, and each toJson writes the same keys in that list's order. Neither method opens
 * or closes the JSON object itself, so every nested adapter in this file is called through obj(),
 * which does that.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery

/**
 * Holds the adapters as nested objects. They keep no state beyond their constant RESPONSE_NAMES
 * lists, so one instance serves every parse.
 */
public object StoresByPlaceIdQuery_ResponseAdapter {
  /**
   * Adapter for the storesByPlaceId object, where both fields are optional. A key that is absent
   * and a key set to null both leave the field null.
   */
  public object StoresByPlaceId : Adapter<StoresByPlaceIdQuery.StoresByPlaceId> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order. Adding or moving a name means changing the matching branch
     * number too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("customerLocation", "stores")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.StoresByPlaceId {
      var customerLocation: StoresByPlaceIdQuery.CustomerLocation? = null
      var stores: List<StoresByPlaceIdQuery.Store?>? = null
      // Keeps reading keys until selectName returns an index with no branch. The else branch is
      // the only way out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around CustomerLocation.fromJson, and
          // nullable() turns a JSON null into null before obj() is reached.
          0 -> customerLocation = CustomerLocation.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Read the chain from the inside out: each element is a Store object or null, and the
          // array itself may be null. For example, [{...}, null] gives a two-entry list whose
          // second entry is null, while "stores": null makes the whole list null.
          1 -> stores = Store.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required here, so an empty object still returns, with both fields null.
      return StoresByPlaceIdQuery.StoresByPlaceId(
        customerLocation = customerLocation,
        stores = stores
      )
    }

    /**
     * Writes only the name/value pairs, because the enclosing braces come from the obj() wrapper.
     * Null fields go through nullable() and are written as JSON null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.StoresByPlaceId,
    ) {
      writer.name("customerLocation")
      CustomerLocation.obj().nullable().toJson(writer, customScalarAdapters,
          value.customerLocation)
      writer.name("stores")
      Store.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stores)
    }
  }

  /**
   * Adapter for the customer's address, made of five optional strings. An object with none of
   * these keys still parses, with all five fields null.
   */
  public object CustomerLocation : Adapter<StoresByPlaceIdQuery.CustomerLocation> {
    public val RESPONSE_NAMES: List<String> = listOf("streetAddress", "zipCode", "city", "state",
        "subpremise")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.CustomerLocation {
      var streetAddress: String? = null
      var zipCode: String? = null
      var city: String? = null
      var state: String? = null
      var subpremise: String? = null
      // Same loop shape as above. If a key appears twice, the later value wins, because each
      // branch overwrites its var.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> subpremise = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.CustomerLocation(
        streetAddress = streetAddress,
        zipCode = zipCode,
        city = city,
        state = state,
        subpremise = subpremise
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order, nulls included, so the output always has five
     * entries.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.CustomerLocation,
    ) {
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("subpremise")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subpremise)
    }
  }

  /**
   * Adapter for one store. Required fields are read with the non-null adapters and checked after
   * the loop. Optional fields are read through the Nullable adapters and may stay null.
   */
  public object Store : Adapter<StoresByPlaceIdQuery.Store> {
    /**
     * Fifteen names. For example, isOpen is at position 10, so when selectName returns 10 the
     * isOpen branch runs. Keep this list and the branch numbers in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "etaMinutes", "estimatedWaitMinutes",
        "phone", "city", "region", "street", "address", "postalCode", "openLabel", "isOpen",
        "isOnlineNow", "latitude", "longitude", "storeAvailability")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Store {
      // Every local starts as null, so after the loop a null means the key never matched. The
      // required-field checks below rely on this.
      var id: String? = null
      var etaMinutes: String? = null
      var estimatedWaitMinutes: String? = null
      var phone: String? = null
      var city: String? = null
      var region: String? = null
      var street: String? = null
      var address: String? = null
      var postalCode: String? = null
      var openLabel: String? = null
      var isOpen: Boolean? = null
      var isOnlineNow: Boolean? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var storeAvailability: StoresByPlaceIdQuery.StoreAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, etaMinutes, city, region, street, address and isOpen use non-null adapters. These
          // seven are the fields checked with missingField after the loop.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> etaMinutes = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> openLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isOpen uses BooleanAdapter and is required, while isOnlineNow next to it uses
          // NullableBooleanAdapter and may be null.
          10 -> isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> isOnlineNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // storeAvailability may be null or absent. Either way the field stays null, and no
          // missingField check applies to it.
          14 -> storeAvailability = StoreAvailability.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A required field absent from the response fails with the reader's missing-field error
      return StoresByPlaceIdQuery.Store(
        id = id ?: missingField(reader, "id"),
        etaMinutes = etaMinutes ?: missingField(reader, "etaMinutes"),
        estimatedWaitMinutes = estimatedWaitMinutes,
        phone = phone,
        city = city ?: missingField(reader, "city"),
        region = region ?: missingField(reader, "region"),
        street = street ?: missingField(reader, "street"),
        address = address ?: missingField(reader, "address"),
        postalCode = postalCode,
        openLabel = openLabel,
        isOpen = isOpen ?: missingField(reader, "isOpen"),
        isOnlineNow = isOnlineNow,
        latitude = latitude,
        longitude = longitude,
        storeAvailability = storeAvailability
      )
    }

    /**
     * Writes the fifteen keys in RESPONSE_NAMES order, including nulls for the optional fields.
     * The required values go through the non-null adapters as they are.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Store,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("etaMinutes")
      StringAdapter.toJson(writer, customScalarAdapters, value.etaMinutes)
      writer.name("estimatedWaitMinutes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("openLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openLabel)
      writer.name("isOpen")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
      writer.name("isOnlineNow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnlineNow)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("storeAvailability")
      StoreAvailability.obj().nullable().toJson(writer, customScalarAdapters,
          value.storeAvailability)
    }
  }

  /**
   * Adapter for opening times and per-method availability. The two time strings are optional, but
   * serviceMethodAvailability is required: an object holding only {"nextOpenDateTime": null} fails
   * at the check after the loop.
   */
  public object StoreAvailability : Adapter<StoresByPlaceIdQuery.StoreAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("nextOpenDateTime", "nextCloseDateTime",
        "serviceMethodAvailability")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.StoreAvailability {
      var nextOpenDateTime: String? = null
      var nextCloseDateTime: String? = null
      var serviceMethodAvailability: StoresByPlaceIdQuery.ServiceMethodAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nextOpenDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nextCloseDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper here, so the value is read straight through obj() as an
          // object, unlike storeAvailability at store level.
          2 -> serviceMethodAvailability = ServiceMethodAvailability.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only serviceMethodAvailability is checked here, because both time strings are allowed to
      // be null.
      return StoresByPlaceIdQuery.StoreAvailability(
        nextOpenDateTime = nextOpenDateTime,
        nextCloseDateTime = nextCloseDateTime,
        serviceMethodAvailability = serviceMethodAvailability
            ?: missingField(reader, "serviceMethodAvailability")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.StoreAvailability,
    ) {
      writer.name("nextOpenDateTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextOpenDateTime)
      writer.name("nextCloseDateTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCloseDateTime)
      writer.name("serviceMethodAvailability")
      ServiceMethodAvailability.obj().toJson(writer, customScalarAdapters,
          value.serviceMethodAvailability)
    }
  }

  /**
   * Adapter for five service methods, all required. Each is read as an object with no nullable()
   * wrapper and checked with missingField after the loop.
   */
  public object ServiceMethodAvailability : Adapter<StoresByPlaceIdQuery.ServiceMethodAvailability>
      {
    public val RESPONSE_NAMES: List<String> = listOf("carryout", "carside", "deliverToMe",
        "pickup", "hotspot")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.ServiceMethodAvailability {
      var carryout: StoresByPlaceIdQuery.Carryout? = null
      var carside: StoresByPlaceIdQuery.Carside? = null
      var deliverToMe: StoresByPlaceIdQuery.DeliverToMe? = null
      var pickup: StoresByPlaceIdQuery.Pickup? = null
      var hotspot: StoresByPlaceIdQuery.Hotspot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> carryout = Carryout.obj().fromJson(reader, customScalarAdapters)
          1 -> carside = Carside.obj().fromJson(reader, customScalarAdapters)
          2 -> deliverToMe = DeliverToMe.obj().fromJson(reader, customScalarAdapters)
          3 -> pickup = Pickup.obj().fromJson(reader, customScalarAdapters)
          4 -> hotspot = Hotspot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order the arguments are written, and missingField does not return,
      // so the first absent key is the one reported. For example, an object holding only carryout
      // and pickup fails on carside.
      return StoresByPlaceIdQuery.ServiceMethodAvailability(
        carryout = carryout ?: missingField(reader, "carryout"),
        carside = carside ?: missingField(reader, "carside"),
        deliverToMe = deliverToMe ?: missingField(reader, "deliverToMe"),
        pickup = pickup ?: missingField(reader, "pickup"),
        hotspot = hotspot ?: missingField(reader, "hotspot")
      )
    }

    /**
     * Writes the five nested objects in order through obj(), which adds the braces that each inner
     * toJson leaves out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.ServiceMethodAvailability,
    ) {
      writer.name("carryout")
      Carryout.obj().toJson(writer, customScalarAdapters, value.carryout)
      writer.name("carside")
      Carside.obj().toJson(writer, customScalarAdapters, value.carside)
      writer.name("deliverToMe")
      DeliverToMe.obj().toJson(writer, customScalarAdapters, value.deliverToMe)
      writer.name("pickup")
      Pickup.obj().toJson(writer, customScalarAdapters, value.pickup)
      writer.name("hotspot")
      Hotspot.obj().toJson(writer, customScalarAdapters, value.hotspot)
    }
  }

  /**
   * Holds a single optional flag: {} and {"isAvailable": null} both give isAvailable null. The
   * parent requires the object itself to be present, but not the flag.
   */
  public object Carryout : Adapter<StoresByPlaceIdQuery.Carryout> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    /**
     * The loop runs at most as many times as the object has keys. An empty object exits at once
     * and keeps the initial null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Carryout {
      var isAvailable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.Carryout(
        isAvailable = isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Carryout,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Same single-flag shape as Carryout, read and written the same way. The parent requires the
   * object, and the flag inside it may be null.
   */
  public object Carside : Adapter<StoresByPlaceIdQuery.Carside> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Carside {
      var isAvailable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.Carside(
        isAvailable = isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Carside,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Single optional flag, as in Carryout. A missing isAvailable key gives null here and raises no
   * error.
   */
  public object DeliverToMe : Adapter<StoresByPlaceIdQuery.DeliverToMe> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.DeliverToMe {
      var isAvailable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.DeliverToMe(
        isAvailable = isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.DeliverToMe,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Single optional flag, parsed like the other service methods. The parent
   * ServiceMethodAvailability requires pickup itself to be present.
   */
  public object Pickup : Adapter<StoresByPlaceIdQuery.Pickup> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Pickup {
      var isAvailable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.Pickup(
        isAvailable = isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Pickup,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * The last of the five single-flag adapters. It writes isAvailable even when the value is null.
   */
  public object Hotspot : Adapter<StoresByPlaceIdQuery.Hotspot> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Hotspot {
      var isAvailable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.Hotspot(
        isAvailable = isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Hotspot,
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  /**
   * Root adapter for the query's data object and the start of the whole chain. Its one field is
   * nullable, so a data object without storesByPlaceId parses to Data with that field null.
   */
  public object Data : Adapter<StoresByPlaceIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("storesByPlaceId")

    /**
     * For an empty object the loop ends at once and Data(storesByPlaceId = null) is returned.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoresByPlaceIdQuery.Data {
      var storesByPlaceId: StoresByPlaceIdQuery.StoresByPlaceId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Delegates to the StoresByPlaceId adapter above, which in turn reaches every other
          // adapter in this file.
          0 -> storesByPlaceId = StoresByPlaceId.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return StoresByPlaceIdQuery.Data(
        storesByPlaceId = storesByPlaceId
      )
    }

    /**
     * Writes the single storesByPlaceId key, null included. As in every other toJson here, the
     * surrounding braces are not written by this method.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoresByPlaceIdQuery.Data,
    ) {
      writer.name("storesByPlaceId")
      StoresByPlaceId.obj().nullable().toJson(writer, customScalarAdapters,
          value.storesByPlaceId)
    }
  }
}
