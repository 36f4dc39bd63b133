/*
 * Converts the JSON response of the deals-and-rewards FAQ query into MyDealsAndRewardsFaqQuery
 * models and back, with one adapter object per nested response type. Data reads the single root
 * field and passes its object to MyDealsAndRewardsFaq. That adapter reads two optional lists whose
 * items are parsed by ProgramDetail and Faq, which in turn hand their answer object to Answer or
 * Answer1. Each fromJson fills local nullable variables in whatever order the keys arrive and
 * builds the model only after the loop ends, so key order in the JSON does not matter. Each toJson
 * writes the same names in a fixed order, including fields whose value is null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.MyDealsAndRewardsFaqQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName"
)
public object MyDealsAndRewardsFaqQuery_ResponseAdapter {
  public object MyDealsAndRewardsFaq : Adapter<MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq> {

    /**
     * The position of a name in this list is the number selectName returns for it, so the list
     * must stay aligned with the when branches below: programDetails is 0 and faqs is 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("programDetails", "faqs")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq {
      var programDetails: List<MyDealsAndRewardsFaqQuery.ProgramDetail?>? = null
      var faqs: List<MyDealsAndRewardsFaqQuery.Faq?>? = null
      // The loop ends when selectName returns a value that has no branch. A key that appears twice
      // overwrites the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading from the inside out, obj reads one ProgramDetail object, nullable lets an
          // element be null, list reads the array, and the outer nullable lets the whole field be
          // null. For example, [null, {"question": "Q", "answer": {"text": "A"}}] yields a
          // two-element list whose first entry is null.
          0 -> programDetails = ProgramDetail.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> faqs = Faq.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here because both lists are nullable. An absent key gives
      // null, just as an explicit JSON null does.
      return MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq(
        programDetails = programDetails,
        faqs = faqs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq,
    ) {
      // This uses the same adapter chain as fromJson, so a null list is written as JSON null
      // instead of being left out.
      writer.name("programDetails")
      ProgramDetail.obj(false).nullable().list()
          .nullable().toJson(writer, customScalarAdapters, value.programDetails)
      writer.name("faqs")
      Faq.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.faqs)
    }
  }

  /**
   * Reads one programDetails item. A missing question or answer fails the whole response, not just
   * this item.
   */
  public object ProgramDetail : Adapter<MyDealsAndRewardsFaqQuery.ProgramDetail> {

    public val RESPONSE_NAMES: List<String> = listOf("question", "answer")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        MyDealsAndRewardsFaqQuery.ProgramDetail {
      var question: String? = null
      var answer: MyDealsAndRewardsFaqQuery.Answer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
          // Answer requires its own text, so {"answer": {}} fails even though the answer key is
          // present.
          1 -> answer = Answer.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields: a missing one makes the reader fail
      return MyDealsAndRewardsFaqQuery.ProgramDetail(
        question = question ?: missingField(reader, "question"),
        answer = answer ?: missingField(reader, "answer")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.ProgramDetail,
    ) {
      writer.name("question")
      StringAdapter.toJson(writer, customScalarAdapters, value.question)
      writer.name("answer")
      Answer.obj(false).toJson(writer, customScalarAdapters, value.answer)
    }
  }

  /**
   * Answer1 has the same shape but a separate model type used for FAQ answers, so the two adapters
   * are not interchangeable.
   */
  public object Answer : Adapter<MyDealsAndRewardsFaqQuery.Answer> {

    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyDealsAndRewardsFaqQuery.Answer {
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyDealsAndRewardsFaqQuery.Answer(
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.Answer,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Faq applies the same required checks as ProgramDetail, but its answer goes through Answer1 and
   * it produces the Faq model.
   */
  public object Faq : Adapter<MyDealsAndRewardsFaqQuery.Faq> {

    public val RESPONSE_NAMES: List<String> = listOf("question", "answer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyDealsAndRewardsFaqQuery.Faq {
      var question: String? = null
      var answer: MyDealsAndRewardsFaqQuery.Answer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> answer = Answer1.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyDealsAndRewardsFaqQuery.Faq(
        question = question ?: missingField(reader, "question"),
        answer = answer ?: missingField(reader, "answer")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.Faq,
    ) {
      writer.name("question")
      StringAdapter.toJson(writer, customScalarAdapters, value.question)
      writer.name("answer")
      Answer1.obj(false).toJson(writer, customScalarAdapters, value.answer)
    }
  }

  public object Answer1 : Adapter<MyDealsAndRewardsFaqQuery.Answer1> {

    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyDealsAndRewardsFaqQuery.Answer1 {
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyDealsAndRewardsFaqQuery.Answer1(
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.Answer1,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Entry adapter for the response data. The root field myDealsAndRewardsFaq is required, so an
   * absent key ends parsing through missingField.
   */
  public object Data : Adapter<MyDealsAndRewardsFaqQuery.Data> {

    public val RESPONSE_NAMES: List<String> = listOf("myDealsAndRewardsFaq")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyDealsAndRewardsFaqQuery.Data {
      var myDealsAndRewardsFaq: MyDealsAndRewardsFaqQuery.MyDealsAndRewardsFaq? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              myDealsAndRewardsFaq =
              MyDealsAndRewardsFaq.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MyDealsAndRewardsFaqQuery.Data(
        myDealsAndRewardsFaq = myDealsAndRewardsFaq ?: missingField(reader, "myDealsAndRewardsFaq")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyDealsAndRewardsFaqQuery.Data,
    ) {
      writer.name("myDealsAndRewardsFaq")
      MyDealsAndRewardsFaq.obj(false).toJson(writer, customScalarAdapters,
          value.myDealsAndRewardsFaq)
    }
  }
}
