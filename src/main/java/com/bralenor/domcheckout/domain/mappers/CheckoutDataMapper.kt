/*
 * Builds CheckoutData from one checkout query response. Each section goes to an injected mapper:
 * the cart's wait estimate, the store profile, the vehicle options and the tip configuration. The
 * cart's allergen warning and description, card charge-date disclaimer and order id are copied
 * over directly. A null response yields null. Otherwise each sub-mapper is called exactly once.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.CartEstimatedWaitMinutes
import com.bralenor.domcheckout.domain.model.CheckoutData
import com.bralenor.domcheckout.domain.model.tip.TipConfig
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment

class CheckoutDataMapper(
    private val cartEstimatedWaitMinutesMapper: Mapper<CheckoutDataQuery.GetCart, CartEstimatedWaitMinutes>,
    private val storeProfileInfoMapper: Mapper<StoreFragment?, StoreProfileInfo>,
    private val vehicleOptionsMapper: Mapper<VehicleOptionFragment?, VehicleOptions?>,
    private val tipDataMapper: Mapper<TipDataFragment?, TipConfig?>,
) :
    Mapper<CheckoutDataQuery.Data?, CheckoutData?> {

    override fun map(from: CheckoutDataQuery.Data?): CheckoutData? =
        from?.let {
            CheckoutData(
                cartEstimatedWaitMinutes = cartEstimatedWaitMinutesMapper.map(it.getCart),
                storeProfileInfo = storeProfileInfoMapper.map(it.store?.storeFragment),
                vehicleOptions = vehicleOptionsMapper.map(it.vehicleOptions?.vehicleOptionFragment),
                tipData = tipDataMapper.map(it.tipDataV2?.tipDataFragment),
                allergenWarning = it.getCart.allergenWarning,
                allergenDescription = it.getCart.allergenDescription,
                cardChargeDateDisclaimer = it.getCart.cardChargeDateDisclaimer,
                oloPowerOrderId = it.getCart.oloPowerOrderId
            )
        }
}
