/*
 * Converts ChallengeStatus between a JSON string and the enum, using safeValueOf when reading and
 * rawValue when writing.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.ChallengeStatus

object ChallengeStatus_ResponseAdapter : Adapter<ChallengeStatus> {
  /**
   * The !! turns a null string into a NullPointerException rather than passing null to
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeStatus =
      ChallengeStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChallengeStatus,
  ) {
    writer.value(value.rawValue)
  }
}
