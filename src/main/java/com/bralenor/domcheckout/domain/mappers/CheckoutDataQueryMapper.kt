/*
 * Converts a deprecated checkout query result into the current checkout query data shape, wrapped
 * in a network result. The public map call builds the cart directly and passes store, vehicle
 * options and tip data through nullable helpers that copy their fragment and type name. A null
 * source becomes an error result instead.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domnetworksdk.graphql.model.CheckoutDataDeprecatedQuery
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

class CheckoutDataQueryMapper {
    companion object {
        private const val MAPPING_ERROR_MESSAGE = "Failed to map cart data: source data is null"
    }

    /**
     * Copies id, wait time and allergen warning from a non-null cart; the assembly line menu is
     * always null in the mapped cart.
     */
    private fun mapGetCart(from: CheckoutDataDeprecatedQuery.GetCart): CheckoutDataQuery.GetCart {
        return CheckoutDataQuery.GetCart(
            id = from.id,
            estimatedWaitMinutes = from.estimatedWaitMinutes,
            allergenWarning = from.allergenWarning,
            asAssemblyLineMenu = null
        )
    }

    /**
     * Each of these nullable helpers returns null for a null source and otherwise copies only the
     * fragment and the type name.
     */
    private fun mapStore(from: CheckoutDataDeprecatedQuery.Store?): CheckoutDataQuery.Store? {
        return from?.let {
            CheckoutDataQuery.Store(
                storeFragment = it.storeFragment,
                __typename = it.__typename
            )
        }
    }

    private fun mapTipDataV2(from: CheckoutDataDeprecatedQuery.TipDataV2?): CheckoutDataQuery.TipDataV2? {
        return from?.let {
            CheckoutDataQuery.TipDataV2(
                tipDataFragment = it.tipDataFragment,
                __typename = it.__typename
            )
        }
    }

    private fun mapVehicleOptions(from: CheckoutDataDeprecatedQuery.VehicleOptions?): CheckoutDataQuery.VehicleOptions? {
        return from?.let {
            CheckoutDataQuery.VehicleOptions(
                vehicleOptionFragment = it.vehicleOptionFragment,
                __typename = it.__typename
            )
        }
    }

    /**
     * A null source yields an error built on the unknown error kind, whose message is set to the
     * mapping text.
     */
    fun map(from: CheckoutDataDeprecatedQuery.Data?): NetworkResult<CheckoutDataQuery.Data> {
        return from?.let {
            NetworkResult.Success(
                CheckoutDataQuery.Data(
                    getCart = mapGetCart(it.getCart),
                    store = mapStore(it.store),
                    vehicleOptions = mapVehicleOptions(it.vehicleOptions),
                    tipDataV2 = mapTipDataV2(it.tipDataV2)
                )
            )
        } ?: NetworkResult.Error(DOMHandlingError(DOMError.Unknown.apply { message = MAPPING_ERROR_MESSAGE }))
    }
}
