package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class MenuOptionBuilder {

    companion object {
        /**
         * The string passed to ObjectType.Builder repeats the class name; keep both in step.
         */
        val type: ObjectType = ObjectType.Builder(name = "MenuOptionBuilder").build()
    }
}
