/*
 * Builds the top-level stores-by-place-id result by running CustomerLocationMapper on the customer
 * location and StoreDataMapper on the store list.
 */
package com.bralenor.domservicemethod.domain.mapper.storesByPlaceId

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domservicemethod.domain.model.StorePlaceData

class StorePlaceDataMapper(
    private val customerLocationMapper: CustomerLocationMapper,
    private val storeDataMapper: StoreDataMapper
) : Mapper<StoresByPlaceIdQuery.StoresByPlaceId?, StorePlaceData> {

    override fun map(from: StoresByPlaceIdQuery.StoresByPlaceId?): StorePlaceData {
        // A null input still gives StorePlaceData, with an all-null customer location and an empty
        // store list.
        return StorePlaceData(
            customerLocation = customerLocationMapper.map(from?.customerLocation),
            storeData = storeDataMapper.map(from?.stores),
        )
    }
}
