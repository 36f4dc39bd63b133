package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery

object SurveyInfoQuery_ResponseAdapter {

  object Data : Adapter<SurveyInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "surveyInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyInfoQuery.Data {
      var surveyInfo: List<SurveyInfoQuery.SurveyInfo?>? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The outer and inner b() allow both a null list and null entries, so a response such as
          // [null, {...}] parses with a null element.
          0 -> surveyInfo = Adapters.b(Adapters.a(Adapters.b(Adapters.c(SurveyInfo, false)))).fromJson(reader, customScalarAdapters)
          else -> return SurveyInfoQuery.Data(
              surveyInfo = surveyInfo
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyInfoQuery.Data) {
      writer.L("surveyInfo")
      Adapters.b(Adapters.a(Adapters.b(Adapters.c(SurveyInfo, false)))).toJson(writer, customScalarAdapters, value.surveyInfo)
    }
  }

  object SurveyInfo : Adapter<SurveyInfoQuery.SurveyInfo> {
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
     * Only surveyId is required; the other six fields tolerate absence or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyInfoQuery.SurveyInfo {
      var surveyId: kotlin.String? = null
      var surveyUrl: kotlin.String? = null
      var displayTrigger: kotlin.String? = null
      var startDate: kotlin.String? = null
      var endDate: kotlin.String? = null
      var ctaText: kotlin.String? = null
      var tileTitle: kotlin.String? = null
      // Fields can arrive in any order; each index maps to the matching entry of RESPONSE_NAMES,
      // so the two lists must stay aligned.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> surveyId = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> surveyUrl = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> displayTrigger = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> startDate = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> endDate = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> ctaText = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> tileTitle = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> return SurveyInfoQuery.SurveyInfo(
              surveyId = surveyId ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "surveyId"),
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
      // Fields are written in RESPONSE_NAMES order, and null optional fields are still written as
      // keys.
      writer.L("surveyId")
      Adapters.a.toJson(writer, customScalarAdapters, value.surveyId)
      writer.L("surveyUrl")
      Adapters.i.toJson(writer, customScalarAdapters, value.surveyUrl)
      writer.L("displayTrigger")
      Adapters.i.toJson(writer, customScalarAdapters, value.displayTrigger)
      writer.L("startDate")
      Adapters.i.toJson(writer, customScalarAdapters, value.startDate)
      writer.L("endDate")
      Adapters.i.toJson(writer, customScalarAdapters, value.endDate)
      writer.L("ctaText")
      Adapters.i.toJson(writer, customScalarAdapters, value.ctaText)
      writer.L("tileTitle")
      Adapters.i.toJson(writer, customScalarAdapters, value.tileTitle)
    }
  }
}
