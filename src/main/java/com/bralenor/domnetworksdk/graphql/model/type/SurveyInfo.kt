/*
 * Holds only the schema type descriptor named SurveyInfo, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SurveyInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SurveyInfo").build()
  }
}
