/*
 * Exposes the Apollo ObjectType named ProgramDetail, built once and shared.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProgramDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProgramDetail").build()
  }
}
