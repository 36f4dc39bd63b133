package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class AddMoreToppings {
  companion object {
    /**
     * The name starts lowercase, unlike the class name; keep the string exactly as written.
     */
    val type: c0 = c0("addMoreToppings")
  }
}
