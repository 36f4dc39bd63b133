/*
 * Converts the data returned by the conflicting-deal removal mutation into the
 * RemoveConflictingDealsFromCartResponse that removeConflictingDealsFromCart returns inside a
 * DomainResult.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.RemoveConflictingDealsFromCartMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * This class represents a mapper that transforms [RemoveConflictingDealsFromCartMutation.Data]
 * to [RemoveConflictingDealsFromCartResponse].
 */
class RemoveDealResponseMapper :
    Mapper<RemoveConflictingDealsFromCartMutation.Data, RemoveConflictingDealsFromCartResponse> {

    override fun map(
        from: RemoveConflictingDealsFromCartMutation.Data
    ): RemoveConflictingDealsFromCartResponse {
        // The mutation's removeConflictingDealsFromCart field is passed through isTrue before it
        // becomes isRemoving, because isRemoving is declared as a non-null Boolean.
        return RemoveConflictingDealsFromCartResponse(
            isRemoving = from.removeConflictingDealsFromCart.isTrue()
        )
    }
}
