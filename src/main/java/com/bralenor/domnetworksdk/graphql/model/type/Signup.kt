/*
 * Keeps, in its companion object, the Apollo ObjectType for Signup and a
 * CompiledArgumentDefinition for an argument named rememberMe.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Signup {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Signup").build()

        val __autoLogin_rememberMe: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "rememberMe").build()
    }
}
