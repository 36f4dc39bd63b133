/*
 * Exposes the CheckDraftDealResponse schema type as an Apollo ObjectType through the companion
 * property type.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CheckDraftDealResponse {
  companion object {
    val type = ObjectType.Builder(name = "CheckDraftDealResponse").build()
  }
}
