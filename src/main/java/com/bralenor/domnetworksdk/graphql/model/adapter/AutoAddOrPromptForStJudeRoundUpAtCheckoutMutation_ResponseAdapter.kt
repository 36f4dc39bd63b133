/*
 * Converts the JSON response of the round-up checkout mutation into its Kotlin model and back,
 * with one nested adapter per object level. Data reads the single top-level field and hands that
 * object to AutoAddOrPromptForStJudeRoundUpAtCheckout, which in turn hands its "prompt" object to
 * Prompt. Each hand-off goes through obj() and nullable(), so a JSON null at either level becomes
 * a Kotlin null. Each fromJson gathers fields into locals in whatever order the keys arrive, then
 * builds the model once the loop ends. The toJson methods write only names and values, and leave
 * the surrounding braces to obj() or to the caller.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation

public object AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter {
  public object Data : Adapter<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data> {
    /**
     * A key's position in this list is the index selectName returns, so the list must stay aligned
     * with the when branches in fromJson; here "autoAddOrPromptForStJudeRoundUpAtCheckout" is
     * index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
    "autoAddOrPromptForStJudeRoundUpAtCheckout",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data {
      var _autoAddOrPromptForStJudeRoundUpAtCheckout:
          AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.AutoAddOrPromptForStJudeRoundUpAtCheckout?
          = null

      // Reads keys until selectName gives an index that has no branch. A key that never appears
      // leaves the field null, which is the same result as an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _autoAddOrPromptForStJudeRoundUpAtCheckout =
              AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter.AutoAddOrPromptForStJudeRoundUpAtCheckout.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data(
      autoAddOrPromptForStJudeRoundUpAtCheckout = _autoAddOrPromptForStJudeRoundUpAtCheckout)
    }

    /**
     * Writes only the name and the value, so the caller must already have opened the enclosing
     * JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Data,
    ) {
      writer.name("autoAddOrPromptForStJudeRoundUpAtCheckout")
      AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter.AutoAddOrPromptForStJudeRoundUpAtCheckout.obj().nullable().toJson(writer,
          customScalarAdapters, value.autoAddOrPromptForStJudeRoundUpAtCheckout)
    }
  }

  public object AutoAddOrPromptForStJudeRoundUpAtCheckout :
      Adapter<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.AutoAddOrPromptForStJudeRoundUpAtCheckout> {
    /**
     * Indices 0, 1 and 2 map to the when branches below; for example, a "prompt" key returns 1 and
     * is parsed by the Prompt adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
    "isStJudeDonationInCart",
    "prompt",
    "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.AutoAddOrPromptForStJudeRoundUpAtCheckout {
      // The locals start as null so that after the loop fromJson can tell which fields arrived; of
      // these, only __typename is required.
      var isStJudeDonationInCart: Boolean? = null
      var prompt: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Prompt? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isStJudeDonationInCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> prompt = AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter.Prompt.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is read with the non-null StringAdapter and is the one required field at this
      // level. If the key never arrives, fromJson throws instead of returning a model.
      if (typename == null) {
        throw missingField(reader, "__typename")
      }
      return AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.AutoAddOrPromptForStJudeRoundUpAtCheckout(
          isStJudeDonationInCart = isStJudeDonationInCart,
          prompt = prompt,
          __typename = typename
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.AutoAddOrPromptForStJudeRoundUpAtCheckout,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and null values are written out
      // through the nullable adapters rather than skipped.
      writer.name("isStJudeDonationInCart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isStJudeDonationInCart)

      writer.name("prompt")
      AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_ResponseAdapter.Prompt.obj().nullable().toJson(writer, customScalarAdapters, value.prompt)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
  }

  public object Prompt : Adapter<AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Prompt> {
    /**
     * Nine keys with indices 0 through 8. The eight text fields are all optional strings, and
     * index 8, __typename, is the only required one.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
    "heading",
    "description",
    "imageUrl",
    "roundUpTodayCTA",
    "roundUpAlwaysCTA",
    "alsacDisclosure",
    "readMoreCTA",
    "readLessCTA",
    "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Prompt {
      var heading: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var roundUpTodayCTA: String? = null
      var roundUpAlwaysCTA: String? = null
      var alsacDisclosure: String? = null
      var readMoreCTA: String? = null
      var readLessCTA: String? = null
      var typename: String? = null
      // Each recognised key fills its own local, so the order of keys in the JSON does not matter.
      // An object that holds only __typename yields a Prompt whose eight text fields are all null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> roundUpTodayCTA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> roundUpAlwaysCTA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> alsacDisclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> readMoreCTA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> readLessCTA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename aborts the whole response parse, because the exception propagates out
      // through the parent adapters.
      if (typename == null) {
        throw missingField(reader, "__typename")
      }
      return AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Prompt(
          heading = heading,
          description = description,
          imageUrl = imageUrl,
          roundUpTodayCTA = roundUpTodayCTA,
          roundUpAlwaysCTA = roundUpAlwaysCTA,
          alsacDisclosure = alsacDisclosure,
          readMoreCTA = readMoreCTA,
          readLessCTA = readLessCTA,
          __typename = typename
      )
    }

    /**
     * Mirrors fromJson: every key is written, including the null ones, and __typename comes last
     * to match its position in RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation.Prompt,
    ) {
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.heading)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.imageUrl)

      writer.name("roundUpTodayCTA")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.roundUpTodayCTA)

      writer.name("roundUpAlwaysCTA")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.roundUpAlwaysCTA)

      writer.name("alsacDisclosure")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.alsacDisclosure)

      writer.name("readMoreCTA")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.readMoreCTA)

      writer.name("readLessCTA")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.readLessCTA)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
  }
}
