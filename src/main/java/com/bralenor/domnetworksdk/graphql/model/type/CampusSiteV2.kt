package com.bralenor.domnetworksdk.graphql.model.type

import unnamed.p68
import unnamed.uk4

class CampusSiteV2 {
    companion object {
        /**
         * Built once from the literal type name; renaming the class leaves this string unchanged.
         */
        val type: p68 = p68("CampusSiteV2")
    }

    interface Data : uk4
}
