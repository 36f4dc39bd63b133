/*
 * Decodes and encodes the response of SurveyInfoQuery. Data reads an optional list under
 * "surveyInfo" and hands each element to SurveyInfo, which fills the seven string fields of one
 * survey entry. Each fromJson starts its locals at null, fills them as selectName reports known
 * names, and builds the result once selectName reports anything else. Only surveyId is required;
 * the other six fields stay null when they are absent or null in the JSON. toJson writes every
 * field in list order, nulls included.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery

object SurveyInfoQuery_ResponseAdapter {

  object Data : Adapter<SurveyInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "surveyInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyInfoQuery.Data {
      // Stays null if the surveyInfo key never appears, which gives the same result as an explicit
      // JSON null.
      var surveyInfo: List<SurveyInfoQuery.SurveyInfo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows a null list; the entries have no nullable() of their own,
          // so a null element such as in [null, {...}] is not accepted.
          0 -> surveyInfo = SurveyInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> return SurveyInfoQuery.Data(
              surveyInfo = surveyInfo
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyInfoQuery.Data) {
      writer.name("surveyInfo")
      // Writes null for a null list; otherwise it writes an array with one object per entry.
      SurveyInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.surveyInfo)
    }
  }

  object SurveyInfo : Adapter<SurveyInfoQuery.SurveyInfo> {
    /**
     * The when in fromJson matches these names by position, so surveyId must stay at 0 and
     * tileTitle at 6. Reordering the list without the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "surveyId",
        "surveyUrl",
        "displayTrigger",
        "startDate",
        "endDate",
        "ctaText",
        "tileTitle"
    )

    /**
     * Builds one survey entry. If surveyId never came, missingField raises an error naming it, so
     * a single entry without surveyId fails the whole list instead of being skipped. For example,
     * {"surveyId":"s1","ctaText":null} gives surveyId "s1" and null for the other six fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyInfoQuery.SurveyInfo {
      var surveyId: kotlin.String? = null
      var surveyUrl: kotlin.String? = null
      var displayTrigger: kotlin.String? = null
      var startDate: kotlin.String? = null
      var endDate: kotlin.String? = null
      var ctaText: kotlin.String? = null
      var tileTitle: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike the NullableStringAdapter used for the other six fields, does
          // not accept a JSON null here.
          0 -> surveyId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> surveyUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayTrigger = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ctaText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> tileTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return SurveyInfoQuery.SurveyInfo(
              surveyId = surveyId ?: missingField(reader, "surveyId"),
              surveyUrl = surveyUrl,
              displayTrigger = displayTrigger,
              startDate = startDate,
              endDate = endDate,
              ctaText = ctaText,
              tileTitle = tileTitle
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyInfoQuery.SurveyInfo) {
      writer.name("surveyId")
      StringAdapter.toJson(writer, customScalarAdapters, value.surveyId)
      writer.name("surveyUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.surveyUrl)
      writer.name("displayTrigger")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayTrigger)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("ctaText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaText)
      writer.name("tileTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileTitle)
    }
  }
}
