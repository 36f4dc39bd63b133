/*
 * Holds the loading-dialog state that BaseActivity observes and that BaseDialogFragment shares
 * through the activity scope.
 */
package com.bralenor.common.kt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel

class BaseActivityViewModel : BaseViewModel() {
    val loadingStatusData: LiveData<LoadingDialogStatus>
        get() = _loadingLiveData
    private val _loadingLiveData = MutableLiveData<LoadingDialogStatus>()

    fun hideLoading() {
        // postValue lets any thread call this. If SHOW and HIDE are both posted before the main
        // thread runs, only the last one reaches observers.
        _loadingLiveData.postValue(LoadingDialogStatus.HIDE)
    }

    fun showLoading() {
        _loadingLiveData.postValue(LoadingDialogStatus.SHOW)
    }
}
