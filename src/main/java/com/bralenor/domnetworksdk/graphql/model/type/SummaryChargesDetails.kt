/*
 * Holds only the schema type descriptor named SummaryChargesDetails, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SummaryChargesDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SummaryChargesDetails").build()
  }
}
