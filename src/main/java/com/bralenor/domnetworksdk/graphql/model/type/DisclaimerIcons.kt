package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

public class DisclaimerIcons {
  public companion object {
    /**
     * The name starts lowercase, unlike the class name. Keep that exact spelling.
     */
    public val type: c0 = c0("disclaimerIcons")
  }
}
