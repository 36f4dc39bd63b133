/*
 * Holds only the schema type descriptor named StepUpsell, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StepUpsell {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StepUpsell").build()
  }
}
