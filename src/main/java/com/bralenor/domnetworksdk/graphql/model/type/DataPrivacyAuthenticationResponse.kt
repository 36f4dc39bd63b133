/*
 * Exposes a GraphQL ObjectType descriptor named DataPrivacyAuthenticationResponse, built once in
 * its companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class DataPrivacyAuthenticationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DataPrivacyAuthenticationResponse").build()
  }
}
