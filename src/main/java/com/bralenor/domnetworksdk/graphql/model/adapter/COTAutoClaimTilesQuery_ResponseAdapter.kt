/*
 * Converts the auto-claim tiles query response between JSON and Kotlin models, with one adapter
 * per nesting level. Data reads the single top-level field and passes its object to
 * CotAutoClaimTiles, which passes the image object on to Image; obj() wraps each child so the JSON
 * object is opened and closed around that child's field loop. Reading matches keys through
 * selectName, so key order in the JSON does not matter, while writing emits fields in the fixed
 * order of each toJson body. The six tile strings and the image are required, but the top-level
 * tile and all image fields may be null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery

public object COTAutoClaimTilesQuery_ResponseAdapter {
  public object Data : Adapter<COTAutoClaimTilesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("cotAutoClaimTiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        COTAutoClaimTilesQuery.Data {
      var _cotAutoClaimTiles: COTAutoClaimTilesQuery.CotAutoClaimTiles? = null

      // The loop runs until selectName reports no further known field, so a key that never appears
      // leaves its variable null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null tile, and obj() opens and closes the nested
          // object around CotAutoClaimTiles.fromJson.
          0 -> _cotAutoClaimTiles =
              CotAutoClaimTiles.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A tile missing from the response gives a null tile rather than an error, unlike the
      // required fields inside the tile.
      return COTAutoClaimTilesQuery.Data(
        cotAutoClaimTiles = _cotAutoClaimTiles
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: COTAutoClaimTilesQuery.Data,
    ) {
      // No object is opened here, because the caller that wraps this adapter owns the enclosing
      // object; a null tile is written as JSON null through nullable().
      writer.name("cotAutoClaimTiles")
      CotAutoClaimTiles.obj().nullable().toJson(writer,
          customScalarAdapters, value.cotAutoClaimTiles)
    }
  }

  public object CotAutoClaimTiles : Adapter<COTAutoClaimTilesQuery.CotAutoClaimTiles> {
    /**
     * A field's position in this list is the index the when below matches on. For example, the key
     * "image" makes selectName return 6 wherever it sits in the JSON, so reordering this list
     * without the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ribbonTitle", "ribbonDescription",
        "promoCodeDescription", "emailMessage", "mdrMessage", "footerMessage", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        COTAutoClaimTilesQuery.CotAutoClaimTiles {
      var _ribbonTitle: String? = null
      var _ribbonDescription: String? = null
      var _promoCodeDescription: String? = null
      var _emailMessage: String? = null
      var _mdrMessage: String? = null
      var _footerMessage: String? = null
      var _image: COTAutoClaimTilesQuery.Image? = null

      // Each branch only reassigns its variable, so if a key were read twice, the later value
      // would win.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ribbonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ribbonDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _promoCodeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _emailMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _mdrMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _footerMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the top-level tile, image is read without nullable(), and a missing image fails
          // through missingField below.
          6 -> _image = Image.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required; a missing one is reported for the reader's current path
      return COTAutoClaimTilesQuery.CotAutoClaimTiles(
        ribbonTitle = _ribbonTitle ?: missingField(reader, "ribbonTitle"),
        ribbonDescription = _ribbonDescription ?: missingField(reader, "ribbonDescription"),
        promoCodeDescription = _promoCodeDescription ?: missingField(reader, "promoCodeDescription"),
        emailMessage = _emailMessage ?: missingField(reader, "emailMessage"),
        mdrMessage = _mdrMessage ?: missingField(reader, "mdrMessage"),
        footerMessage = _footerMessage ?: missingField(reader, "footerMessage"),
        image = _image ?: missingField(reader, "image")
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order, and none of them is written as null because
     * the model types here are non-null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: COTAutoClaimTilesQuery.CotAutoClaimTiles,
    ) {
      writer.name("ribbonTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.ribbonTitle)

      writer.name("ribbonDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.ribbonDescription)

      writer.name("promoCodeDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.promoCodeDescription)

      writer.name("emailMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailMessage)

      writer.name("mdrMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.mdrMessage)

      writer.name("footerMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.footerMessage)

      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Every image field is optional: a missing key and a JSON null both give null, so decoding an
   * image never fails for want of a url or focal point.
   */
  public object Image : Adapter<COTAutoClaimTilesQuery.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        COTAutoClaimTilesQuery.Image {
      var _url: String? = null
      var _focalPointX: Int? = null
      var _focalPointY: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return COTAutoClaimTilesQuery.Image(
        url = _url,
        focalPointX = _focalPointX,
        focalPointY = _focalPointY
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: COTAutoClaimTilesQuery.Image,
    ) {
      // Nulls are written as explicit JSON nulls, so reading {"url":null} and writing it back
      // gives {"url":null,"focalPointX":null,"focalPointY":null}.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)

      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
    }
  }
}
