package com.bralenor.upsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.helper.UpsellHelper
import com.bralenor.model.UpsellInfo
import com.bralenor.utils.UpsellUtil
import kotlinx.coroutines.launch

/**
 * The cart's upsell before checkout, as a waterfall: the upsell service's offers for the order (from the signed-in
 * customer's past orders, else the guest offers), else the store's upsell list. The offers (none when neither has
 * any) and the service they came from are posted to [upsellList] / [getUpsellServiceType].
 */
class UpsellViewModel : BaseViewModel() {
    private val _upsellList = MutableLiveData<Pair<LoadingDataStatus, List<UpsellInfo>?>>()
    val upsellList: LiveData<Pair<LoadingDataStatus, List<UpsellInfo>?>>
        get() = _upsellList

    private var upsellServiceType: UpsellUtil.UpsellServiceType? = null

    fun getUpsellServiceType(): UpsellUtil.UpsellServiceType? = upsellServiceType

    fun loadWaterfallUpsell(session: MobileAppSession, upsellHelper: UpsellHelper, source: String) = bgViewModelScope.launch {
        _upsellList.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        val upsellInfos = upsellHelper.getUpsellFromService(
            source, CustomerAgent.getCustomer(session) as? AuthorizedCustomer, UPSELL_MAX_SIZE,
            UpsellUtil.UpsellServiceType.DEFAULT,
        ).ifEmpty { upsellHelper.getUpsellInfoList(source, UPSELL_MAX_SIZE) }
        upsellServiceType = upsellInfos.firstOrNull()?.type ?: UpsellUtil.UpsellServiceType.DEFAULT
        _upsellList.postValue(Pair(LoadingDataStatus.SUCCESS, upsellInfos))
    }

    companion object {
        /** The upsell pop-up offers at most this many products. */
        private const val UPSELL_MAX_SIZE = 3
    }
}
