package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class MDRFaq {

    companion object {
        /**
         * The string passed to c0 repeats the class name; keep both in step.
         */
        val type: c0 = c0("MDRFaq")
    }
}
