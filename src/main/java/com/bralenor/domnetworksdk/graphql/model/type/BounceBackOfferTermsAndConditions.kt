/*
 * Builds one Apollo ObjectType named BounceBackOfferTermsAndConditions and shares it through the
 * companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class BounceBackOfferTermsAndConditions {
    companion object {
        val type = ObjectType.Builder(name = "BounceBackOfferTermsAndConditions").build()
    }
}
