/*
 * Holds the schema descriptor for the object, whose schema name starts lowercase,
 * "disclaimerIcons", unlike the class name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class DisclaimerIcons {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "disclaimerIcons").build()
  }
}
