/*
 * Converts the rating-questions query result to and from GetRatingQuestionsQuery model objects.
 * Data reads the top-level key and hands it to GetRatingQuestions, which reads a status string, a
 * list of entries read by Question and an object read by Comment. Every field at every level is
 * nullable, and nothing here calls missingField, so an absent key leaves its field null instead of
 * raising an error. The writers emit keys in a fixed order and rely on the obj() wrapper or the
 * caller for the enclosing braces.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery

object GetRatingQuestionsQuery_ResponseAdapter {
  object Comment : Adapter<GetRatingQuestionsQuery.Comment> {
    /**
     * Index order here must match the when branches: 0 is id, 1 is placeholder and 2 is text.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "placeholder", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRatingQuestionsQuery.Comment {
      var _id: String? = null
      var _placeholder: String? = null
      var _text: String? = null
      loop@ while (true) {
        // Keys may arrive in any order, a key absent from the response leaves its variable null,
        // and the loop stops once selectName no longer returns a listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRatingQuestionsQuery.Comment(
          id = _id,
          placeholder = _placeholder,
          text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingQuestionsQuery.Comment,
    ) {
      // Null fields are still written, as JSON null, so every key appears in the output.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Data : Adapter<GetRatingQuestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getRatingQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingQuestionsQuery.Data {
      var _getRatingQuestions: GetRatingQuestionsQuery.GetRatingQuestions? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole result be JSON null, in which case Data holds null rather
          // than the read failing.
          0 -> _getRatingQuestions =
              GetRatingQuestions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRatingQuestionsQuery.Data(
          getRatingQuestions = _getRatingQuestions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingQuestionsQuery.Data,
    ) {
      writer.name("getRatingQuestions")
      GetRatingQuestions.obj().nullable().toJson(writer, customScalarAdapters, value.getRatingQuestions)
    }
  }

  object GetRatingQuestions : Adapter<GetRatingQuestionsQuery.GetRatingQuestions> {
    val RESPONSE_NAMES: List<String> = listOf("status", "questions", "comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingQuestionsQuery.GetRatingQuestions {
      var _status: String? = null
      var _questions: List<GetRatingQuestionsQuery.Question?>? = null
      var _comment: GetRatingQuestionsQuery.Comment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable layers: the inner one lets single entries be null, and the
          // outer one lets the whole list be null. For example, [{"id":"1","text":"Q"}, null]
          // gives a two-element list whose second entry is null, while null gives a null field.
          1 -> _questions = Question.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _comment = Comment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRatingQuestionsQuery.GetRatingQuestions(
          status = _status,
          questions = _questions,
          comment = _comment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingQuestionsQuery.GetRatingQuestions,
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("questions")
      // The same two layers are written back, so null entries inside the list stay null in the
      // JSON array.
      Question.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.questions)

      writer.name("comment")
      // Comment is written through the same obj().nullable() wrapper used to read it, so a null
      // comment becomes JSON null.
      Comment.obj().nullable().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Question : Adapter<GetRatingQuestionsQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRatingQuestionsQuery.Question {
      var _id: String? = null
      var _text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields stay null when their keys are absent; for example, {"id":"1"} gives
      // Question(id = "1", text = null).
      return GetRatingQuestionsQuery.Question(
          id = _id,
          text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingQuestionsQuery.Question,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
