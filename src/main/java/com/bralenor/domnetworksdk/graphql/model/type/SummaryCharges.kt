/*
 * Holds only the schema type descriptor named SummaryCharges, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SummaryCharges {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SummaryCharges").build()
  }
}
