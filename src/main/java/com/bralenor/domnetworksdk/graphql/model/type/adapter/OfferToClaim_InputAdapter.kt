package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.bralenor.domnetworksdk.graphql.model.type.OfferToClaim
import unnamed.cc6
import unnamed.oc8
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.z8
import unnamed.zq2

object OfferToClaim_InputAdapter : v8<OfferToClaim> {
    /**
     * Always throws, so this adapter can only write an OfferToClaim, never read one.
     */
    override fun fromJson(reader: cc6, customScalarAdapters: sw2): OfferToClaim {
        throw zq2.d(
            reader,
            customScalarAdapters,
            "Input type used in output position",
        )
    }

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: OfferToClaim) {
        // A field not holding oc8, such as the default, writes no key at all.
        if (value.programName is oc8) {
            writer.i0("programName")
            // The cast cannot fail because the check above already matched oc8.
            z8.d(z8.i).b(writer, customScalarAdapters, value.programName as oc8)
        }
        if (value.offerIdToClaim is oc8) {
            writer.i0("offerIdToClaim")
            z8.d(z8.i).b(writer, customScalarAdapters, value.offerIdToClaim as oc8)
        }
        if (value.storeOrderGuid is oc8) {
            writer.i0("storeOrderGuid")
            z8.d(z8.i).b(writer, customScalarAdapters, value.storeOrderGuid as oc8)
        }
    }
}
