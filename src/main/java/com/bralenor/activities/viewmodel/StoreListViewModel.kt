/*
 * Drives the store list screen: it finds stores, creates a carryout order for a chosen store and
 * decides whether to show a loyalty auto-enrolled dialog. Each job runs on bgViewModelScope and
 * reports back through LiveData. The two status streams are typed Any and carry Pairs whose first
 * element is a LoadingDataStatus, so observers must cast the payload.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.SharedPreferencesHelper
import com.bralenor.loyalty.data.LoyaltyAutoEnrolledRepositoryImpl
import com.bralenor.loyalty.domain.LoyaltyAutoEnrolledUseCase
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.launch

class StoreListViewModel : BaseViewModel() {
    private val _locateStoresStatus = MutableLiveData<Any>()
    val locateStoresStatus: LiveData<Any>
        get() = _locateStoresStatus
    private val _showAutoEnrolledDialog = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, so observers should show the dialog when they get true.
     */
    val showAutoEnrolledDialog: LiveData<Boolean> get() = _showAutoEnrolledDialog
    @JvmOverloads
    fun locateStores(
        session: MobileAppSession,
        street: String,
        zipCode: String,
        lat: Double? = null,
        lng: Double? = null
    ) = bgViewModelScope.launch {
        _locateStoresStatus.postValue(LoadingDataStatus.IN_PROGRESS to null)
        val stores =
            DominosSDK.getManagerFactory().getStoreLocatorManager(session)
                .locateStores(street, zipCode, lat, lng)
        // The payload nests the zip code with the results, e.g. (SUCCESS, (stores, "12345")), so
        // an observer knows which search the stores answer.
        _locateStoresStatus.postValue(LoadingDataStatus.SUCCESS to (stores to zipCode))
    }

    private val _createOrderCarryoutStatus = MutableLiveData<Any>()
    val createOrderCarryoutStatus: LiveData<Any>
        get() = _createOrderCarryoutStatus
    fun onStoreListSelected(session: MobileAppSession, storeId: String) = bgViewModelScope.launch {
        _createOrderCarryoutStatus.postValue(LoadingDataStatus.IN_PROGRESS to null)
        // The value returned by createOrderForCarryout is posted as is, paired with SUCCESS.
        val callback = OrderHandler.createOrderForCarryout(session, storeId)
        _createOrderCarryoutStatus.postValue(LoadingDataStatus.SUCCESS to callback)
    }

    /**
     * The loyalty manager, preferences repository and wallet customer are fetched on the caller's
     * thread; only the enrollment check runs in the background.
     */
    fun checkToShowLoyaltyAutoEnrolledDialog(session: MobileAppSession) {
        val loyaltyManager: LoyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
        val preferencesHelper: SharedPreferencesHelper = PreferenceProvider.getPreferencesHelper()
        val loyaltyRepo = LoyaltyAutoEnrolledRepositoryImpl(preferencesHelper)
        val walletCustomer = DigitalWalletDI.digitalWalletCustomer()

        val useCase = LoyaltyAutoEnrolledUseCase(loyaltyManager, loyaltyRepo, walletCustomer)
        bgViewModelScope.launch {
            val loyaltyAutoEnrolledUserState = useCase.isUserAutoEnrolledInLoyalty(session)
            // Nothing is posted when the user is not auto-enrolled, so the LiveData keeps its
            // earlier value.
            if (loyaltyAutoEnrolledUserState) {
                _showAutoEnrolledDialog.postValue(true)
            }
        }
    }
}
