/*
 * Maps the JSON response of AddStJudeRoundUpToCartUpdateProfileMutation in two levels. Data holds
 * one nullable object field. The AddStJudeRoundUpToCartUpdateProfile adapter reads and writes that
 * object's productAdded, profileUpdated and __typename. Data reaches the inner adapter only
 * through obj().nullable(), so the inner adapter always works inside an opened object and never
 * sees a JSON null. Of the three inner fields, only __typename is required; both Booleans may be
 * missing or null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.AddStJudeRoundUpToCartUpdateProfileMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AddStJudeRoundUpToCartUpdateProfileMutation_ResponseAdapter {
  object Data : Adapter<AddStJudeRoundUpToCartUpdateProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addStJudeRoundUpToCartUpdateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddStJudeRoundUpToCartUpdateProfileMutation.Data {
      var _addStJudeRoundUpToCartUpdateProfile: AddStJudeRoundUpToCartUpdateProfileMutation.AddStJudeRoundUpToCartUpdateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null stops at nullable() and leaves the field null. Otherwise obj() opens the
          // object, the inner fromJson reads its fields, and the object is closed again.
          0 -> _addStJudeRoundUpToCartUpdateProfile = AddStJudeRoundUpToCartUpdateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddStJudeRoundUpToCartUpdateProfileMutation.Data(
        addStJudeRoundUpToCartUpdateProfile = _addStJudeRoundUpToCartUpdateProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddStJudeRoundUpToCartUpdateProfileMutation.Data) {
      writer.name("addStJudeRoundUpToCartUpdateProfile")
      // Writing mirrors reading: a null value becomes JSON null, and otherwise the inner toJson
      // runs inside a newly opened object.
      AddStJudeRoundUpToCartUpdateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.addStJudeRoundUpToCartUpdateProfile)
    }
  }

  object AddStJudeRoundUpToCartUpdateProfile : Adapter<AddStJudeRoundUpToCartUpdateProfileMutation.AddStJudeRoundUpToCartUpdateProfile> {
    /**
     * selectName returns a position in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson. Reordering one without the other would read values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("productAdded", "profileUpdated", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddStJudeRoundUpToCartUpdateProfileMutation.AddStJudeRoundUpToCartUpdateProfile {
      var _productAdded: Boolean? = null
      var _profileUpdated: Boolean? = null
      var __typename: String? = null
      // Fields may arrive in any order. If a name repeats, the later value overwrites the earlier
      // one, and any index outside 0 to 2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productAdded = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _profileUpdated = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The non-null StringAdapter is used because __typename is required, so a JSON null here
          // is not accepted as a string value.
          2 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddStJudeRoundUpToCartUpdateProfileMutation.AddStJudeRoundUpToCartUpdateProfile(
        productAdded = _productAdded,
        profileUpdated = _profileUpdated,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes all three keys on every call, in the same order as RESPONSE_NAMES, with JSON null for
     * any null Boolean.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddStJudeRoundUpToCartUpdateProfileMutation.AddStJudeRoundUpToCartUpdateProfile) {
      writer.name("productAdded")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productAdded)
      writer.name("profileUpdated")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.profileUpdated)
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
