/*
 * Holds only the schema descriptor for the GraphQL object DealPopupUpsell, built from its name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class DealPopupUpsell {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "DealPopupUpsell").build()
  }
}
