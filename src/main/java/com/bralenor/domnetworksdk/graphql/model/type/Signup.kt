package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0
import com.apollographql.apollo.api.i

/**
 * The string passed here matches the class name; keep the two in step when renaming.
 */
class Signup {
    companion object {
        val type: c0 = c0("Signup")

        val __autoLogin_rememberMe: i = i()
    }
}
