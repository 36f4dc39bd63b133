/*
 * Exposes the GraphQL object type descriptor WalletValidationResponse as a single companion value.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class WalletValidationResponse {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "WalletValidationResponse").build()
  }
}
