/*
 * Loads the upsell coupon from the store on a background coroutine and publishes a status with an
 * optional (coupon, hash) pair through loadCokeUpsellCoupon. While loading it posts IN_PROGRESS
 * with null data, and every failure path posts FAILED with null data. The first successful coupon
 * is cached, and later calls answer from the cache without a request, passing the new hash along.
 */
package com.bralenor.cokeupsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.coupon.Coupon
import kotlinx.coroutines.launch

class CokeUpsellViewModel : BaseViewModel() {
    private val _loadCokeUpsellCoupon = MutableLiveData<Pair<LoadingDataStatus, Pair<Coupon, String?>?>>()
    val loadCokeUpsellCoupon: LiveData<Pair<LoadingDataStatus, Pair<Coupon, String?>?>>
        get() = _loadCokeUpsellCoupon

    // Cached coupon, reused once it has been loaded
    private var coupon: Coupon? = null

    /**
     * The cache is not keyed by couponCode, so after one success any code returns the cached
     * coupon. hash is only echoed back so the observer can match the result to its bundle.
     */
    fun loadCokeUpsellCoupon(
        session: MobileAppSession,
        hash: String? = null,
        couponCode: String
    ) = bgViewModelScope.launch {
        // Coupon object present then it has been loaded once so fire the success callback with coupon
        if (coupon != null) {
            // postValue is used because this runs on the background scope, not the main thread.
            _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(coupon!!, hash)))
            return@launch
        }

        _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        val returnValue = DominosSDK.getManagerFactory().getStoreManager(session)
            .loadStoreCoupon(couponCode) as Response<LoadStoreCouponCallback>
        // A nonzero status reports FAILED. Callback failures also post FAILED.
        if (returnValue.status == 0) {
            returnValue.setCallback(
                object : LoadStoreCouponCallback {
                    override fun onStoreCouponLoaded(coupon: Coupon) {
                        // Configured excluded products are removed from the first group's codes
                        // before caching, so every later use sees the trimmed list.
                        session.applicationConfiguration.cokeUpsellExcludedProducts?.let {
                            coupon.productGroups[0].productCodes.removeAll(it)
                        }

                        this@CokeUpsellViewModel.coupon = coupon
                        _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(coupon, hash)))
                    }

                    override fun onCouponLoadFailed() {
                        _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.FAILED, null))
                    }

                    override fun onRequestFailure() {
                        _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.FAILED, null))
                    }
                }
            ).execute()
        } else {
            _loadCokeUpsellCoupon.postValue(Pair(LoadingDataStatus.FAILED, null))
        }
    }
}
