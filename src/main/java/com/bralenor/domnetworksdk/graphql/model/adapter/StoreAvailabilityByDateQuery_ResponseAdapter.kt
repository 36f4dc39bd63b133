/*
 * Converts the JSON response of the store-availability-by-date query to and from nested
 * StoreAvailabilityByDateQuery model objects, with one stateless adapter object for each level of
 * the tree. Reading starts at Data and goes through StoreAvailabilityByDate, then a list of
 * Interval, and then Delivery and Carryout. Delivery and Carryout each hold three adapters that
 * carry a single flag. Writing walks the same tree in the same order. Every nested adapter is
 * reached through obj(false).nullable(), so the wrapper handles the object braces and turns a JSON
 * null into a null field. Every model field is nullable, so a key missing from the input simply
 * stays null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery

public object StoreAvailabilityByDateQuery_ResponseAdapter {
  public object Data : Adapter<StoreAvailabilityByDateQuery.Data> {
    /**
     * selectName returns the position of a key in this list, and the when branches below match on
     * that position. If you reorder the names, you must reorder the branches the same way.
     */
    public val RESPONSE_NAMES: List<String> = listOf("storeAvailabilityByDate")

    /**
     * Reads the fields of an object that is already open, because no beginObject or endObject call
     * happens here. That work is left to the obj wrapper or to the caller. If a key appears twice
     * in the input, the later value overwrites the earlier one. If the key is missing,
     * storeAvailabilityByDate stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Data {
      var _storeAvailabilityByDate: StoreAvailabilityByDateQuery.StoreAvailabilityByDate? = null
      loop@ while (true) {
        // Any result that is not a listed index ends the loop, and this is how the end of the
        // object's fields is detected. Keys may therefore arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(false) adds the object begin and end handling, and nullable() maps a JSON null
            // to a null model. For example, {"storeAvailabilityByDate": null} produces Data(null).
            _storeAvailabilityByDate =
                StoreAvailabilityByDate.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Data(
        _storeAvailabilityByDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Data
    ) {
      // The key is written even when the value is null, which produces "storeAvailabilityByDate":
      // null rather than leaving the key out.
      writer.name("storeAvailabilityByDate")
      StoreAvailabilityByDate.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.storeAvailabilityByDate)
    }
  }

  public object StoreAvailabilityByDate :
      Adapter<StoreAvailabilityByDateQuery.StoreAvailabilityByDate> {
    /**
     * Positions 0, 1 and 2 map to storeId, date and intervals in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("storeId", "date", "intervals")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.StoreAvailabilityByDate {
      var _storeId: String? = null
      var _date: String? = null
      var _intervals: List<StoreAvailabilityByDateQuery.Interval?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> {
            // Read the adapter chain from the outside in: a nullable list of nullable Interval
            // objects. So [null, {"startTime": ...}] gives a two-element list whose first element
            // is null. A JSON null for intervals gives a null list, not an empty one.
            _intervals =
                Interval.obj(false).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Values are passed by position, so their order must match the constructor parameters of
      // StoreAvailabilityByDate.
      return StoreAvailabilityByDateQuery.StoreAvailabilityByDate(
        _storeId,
        _date,
        _intervals
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.StoreAvailabilityByDate
    ) {
      // Fields are written in the same order as RESPONSE_NAMES. Every key is written each time,
      // with null for any value that is unset.
      writer.name("storeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("intervals")
      // The same chain used for reading is used here, so null elements inside the list are written
      // as JSON nulls.
      Interval.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.intervals)
    }
  }

  public object Interval : Adapter<StoreAvailabilityByDateQuery.Interval> {
    /**
     * The four names match branches 0 to 3. startTime is kept as a plain string and is not parsed
     * as a time here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("startTime", "isStoreHoliday", "delivery",
        "carryout")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Interval {
      var _startTime: String? = null
      var _isStoreHoliday: Boolean? = null
      var _delivery: StoreAvailabilityByDateQuery.Delivery? = null
      var _carryout: StoreAvailabilityByDateQuery.Carryout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isStoreHoliday uses the nullable boolean adapter, so both a JSON null and a missing
          // key end up as null, not false.
          1 -> _isStoreHoliday = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> {
            _delivery = Delivery.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          3 -> {
            _carryout = Carryout.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The order of the arguments follows the constructor of Interval: startTime, isStoreHoliday,
      // delivery, carryout.
      return StoreAvailabilityByDateQuery.Interval(
        _startTime,
        _isStoreHoliday,
        _delivery,
        _carryout
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Interval
    ) {
      writer.name("startTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("isStoreHoliday")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStoreHoliday)
      writer.name("delivery")
      // A null delivery or carryout is written as a JSON null, not as an empty object.
      Delivery.obj(false).nullable().toJson(writer, customScalarAdapters, value.delivery)
      writer.name("carryout")
      Carryout.obj(false).nullable().toJson(writer, customScalarAdapters, value.carryout)
    }
  }

  public object Delivery : Adapter<StoreAvailabilityByDateQuery.Delivery> {
    /**
     * The key "delivery" appears here as well as in Interval. Inside this object it maps to
     * Delivery1, a separate single-flag type, and not back to this adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("delivery", "deliverToMe", "hotspot")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Delivery {
      var _delivery: StoreAvailabilityByDateQuery.Delivery1? = null
      var _deliverToMe: StoreAvailabilityByDateQuery.DeliverToMe? = null
      var _hotspot: StoreAvailabilityByDateQuery.Hotspot? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // Delivery1, DeliverToMe and Hotspot have the same one-flag shape, but each has its
            // own model type, so each key needs its own adapter.
            _delivery = Delivery1.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          1 -> {
            _deliverToMe = DeliverToMe.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          2 -> {
            _hotspot = Hotspot.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Delivery(
        _delivery,
        _deliverToMe,
        _hotspot
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Delivery
    ) {
      // The three keys are always written in this order. A null sub-object is written as
      // "delivery": null and so on.
      writer.name("delivery")
      Delivery1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.delivery)
      writer.name("deliverToMe")
      DeliverToMe.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.deliverToMe)
      writer.name("hotspot")
      Hotspot.obj(false).nullable().toJson(writer, customScalarAdapters, value.hotspot)
    }
  }

  public object Delivery1 : Adapter<StoreAvailabilityByDateQuery.Delivery1> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Delivery1 {
      // For an empty object such as {}, the first selectName call ends the loop and isAvailable
      // stays null.
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Delivery1(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Delivery1
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  public object DeliverToMe : Adapter<StoreAvailabilityByDateQuery.DeliverToMe> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.DeliverToMe {
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.DeliverToMe(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.DeliverToMe
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  public object Hotspot : Adapter<StoreAvailabilityByDateQuery.Hotspot> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Hotspot {
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Hotspot(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Hotspot
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  public object Carryout : Adapter<StoreAvailabilityByDateQuery.Carryout> {
    /**
     * This mirrors Delivery with three nested availability objects. Here the key "carryout" maps
     * to Carryout1, so Interval.carryout and Interval.carryout.carryout have different types.
     */
    public val RESPONSE_NAMES: List<String> = listOf("carside", "carryout", "pickUp")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Carryout {
      var _carside: StoreAvailabilityByDateQuery.Carside? = null
      var _carryout: StoreAvailabilityByDateQuery.Carryout1? = null
      var _pickUp: StoreAvailabilityByDateQuery.PickUp? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _carside = Carside.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          1 -> {
            _carryout = Carryout1.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          }
          // pickUp is read the same way as the other two branches; this branch is just written
          // without braces.
          2 -> _pickUp = PickUp.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The constructor takes carside, carryout and pickUp in that order, matching RESPONSE_NAMES.
      return StoreAvailabilityByDateQuery.Carryout(
        _carside,
        _carryout,
        _pickUp
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Carryout
    ) {
      writer.name("carside")
      // The write order matches the read order, which keeps output and input key layouts the same.
      Carside.obj(false).nullable().toJson(writer, customScalarAdapters, value.carside)
      writer.name("carryout")
      Carryout1.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.carryout)
      writer.name("pickUp")
      PickUp.obj(false).nullable().toJson(writer, customScalarAdapters, value.pickUp)
    }
  }

  public object Carside : Adapter<StoreAvailabilityByDateQuery.Carside> {
    /**
     * Carside, Carryout1 and PickUp are built exactly like Delivery1: one optional isAvailable
     * flag each.
     */
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Carside {
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Carside(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Carside
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  public object Carryout1 : Adapter<StoreAvailabilityByDateQuery.Carryout1> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.Carryout1 {
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON true or false becomes the flag, and a JSON null leaves it null.
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.Carryout1(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.Carryout1
    ) {
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }

  public object PickUp : Adapter<StoreAvailabilityByDateQuery.PickUp> {
    public val RESPONSE_NAMES: List<String> = listOf("isAvailable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreAvailabilityByDateQuery.PickUp {
      var _isAvailable: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the last leaf adapter, and the same rule applies: a missing or null
          // isAvailable gives PickUp(null).
          0 -> _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreAvailabilityByDateQuery.PickUp(
        _isAvailable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreAvailabilityByDateQuery.PickUp
    ) {
      // The key is always written, so PickUp(null) is written as {"isAvailable": null} once the
      // obj wrapper adds the braces.
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    }
  }
}
