/*
 * Creates a new order from a historical order through OrderHandler on a background coroutine.
 * Progress is reported as (LoadingDataStatus, response) pairs on one LiveData.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.launch

class HistoricalListViewModel : BaseViewModel() {


  private val _createNewOrderFromHistoricalOrder: MutableLiveData<Pair<LoadingDataStatus,
    Response<NewOrderFromHistoricalOrderCallback>?>> =
    MutableLiveData<Pair<LoadingDataStatus, Response<NewOrderFromHistoricalOrderCallback>?>>()

  /**
   * The getter returns the same MutableLiveData instance as the backing field.
   */
  val createNewOrderFromHistoricalOrder:
    MutableLiveData<Pair<LoadingDataStatus, Response<NewOrderFromHistoricalOrderCallback>?>>
    get() = _createNewOrderFromHistoricalOrder

  fun createNewOrderFromHistoricalOrder(
    session: MobileAppSession,
    order: HistoricalOrder
  ) {
    // IN_PROGRESS is posted on the calling thread before the coroutine starts. Because postValue
    // can merge pending values, observers may see only SUCCESS.
    _createNewOrderFromHistoricalOrder.run {
      postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
    }
    bgViewModelScope.launch {
      val response = OrderHandler.createNewOrderFromHistoricalOrder(
        session,
        order
      )
      // The response is posted with SUCCESS exactly as OrderHandler returned it, even when it is
      // null.
      _createNewOrderFromHistoricalOrder.run { postValue(Pair(LoadingDataStatus.SUCCESS, response)) }
    }

  }

}
