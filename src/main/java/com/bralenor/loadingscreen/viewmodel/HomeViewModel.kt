/*
 * Home-screen state holder that runs loyalty enrollment, recent-order checks, reorders, digital
 * wallet badge counts and locator-bypass steps as coroutines in bgViewModelScope, and reports each
 * result through its own LiveData. Most flows post an IN_PROGRESS status first, then a final
 * status paired with the payload, all via postValue. The flows share no mutable state except these
 * LiveData holders, and observers read the status half of each pair to tell progress from result.
 */
package com.bralenor.loadingscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.cart.bypass.delegate.LocatorByPassDelegate
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletBadgeOfferCountUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyBadgeOfferCountUseCase
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loyalty.data.LoyaltyAutoEnrolledRepositoryImpl
import com.bralenor.loyalty.domain.LoyaltyAutoEnrolledUseCase
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OrderHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    /**
     * Holds the reorder status paired with the response from OrderHandler; the response is null
     * only while IN_PROGRESS.
     */
    private val _createNewOrderFromHistoricalOrder =
        MutableLiveData<Pair<LoadingDataStatus, Response<NewOrderFromHistoricalOrderCallback>?>>()
    val createNewOrderFromHistoricalOrder: LiveData<Pair<LoadingDataStatus, Response<NewOrderFromHistoricalOrderCallback>?>>
        get() = _createNewOrderFromHistoricalOrder

    private val _activateCustomerStatus = MutableLiveData<LoadingDataStatus>()
    val activateCustomerStatus: LiveData<LoadingDataStatus>
        get() = _activateCustomerStatus

    /**
     * Holds the order-check status paired with the tracker status found; the second value is null
     * while IN_PROGRESS and also when no recent order was returned.
     */
    private val _checkOrdersStatus =
        MutableLiveData<Pair<LoadingDataStatus, TrackerOrderStatus?>>()
    val checkOrdersStatus: LiveData<Pair<LoadingDataStatus, TrackerOrderStatus?>>
        get() = _checkOrdersStatus

    private val _onProcessForLocatorByPassStatus = MutableLiveData<Pair<LoadingDataStatus, Boolean?>>()
    val onProcessForLocatorByPassStatus: LiveData<Pair<LoadingDataStatus, Boolean?>>
        get() = _onProcessForLocatorByPassStatus

    /**
     * Unlike the ExpB holder, every emission here carries the service method the caller chose, so
     * the observer can match the result to the request.
     */
    private val _onProcessForLocatorByPassStatusExpC =
        MutableLiveData<Triple<LoadingDataStatus, Boolean?, ServiceMethod>>()
    val onProcessForLocatorByPassStatusExpC: LiveData<Triple<LoadingDataStatus, Boolean?, ServiceMethod>>
        get() = _onProcessForLocatorByPassStatusExpC

    private val _showDigitalWalletMenu = MutableLiveData<Boolean>()
    val showDigitalWalletMenu: LiveData<Boolean>
        get() = _showDigitalWalletMenu

    /**
     * Receives only positive totals, so it keeps its previous value when a later count comes to
     * zero.
     */
    private val _showCounterDigitalWalletMenu = MutableLiveData<Int>()
    val showCounterDigitalWalletMenu: LiveData<Int>
        get() = _showCounterDigitalWalletMenu

    /**
     * Adds the wallet-based and loyalty-based offer counts, treating a null from either use case
     * as 0; for example 3 and 2 post 5, while null and null give 0 and post nothing.
     */
    private suspend fun digitalWalletBadgeCount(
        session: MobileAppSession,
        digitalWalletSession: DigitalWalletSession,
        badgeOfferCountUseCase: DigitalWalletBadgeOfferCountUseCase,
        loyaltyBadgeOfferCountUseCase: DigitalWalletLoyaltyBadgeOfferCountUseCase
    ) {
        val mixed: List<ProductCouponMatch> = session.productCouponMatches

        val companyBasedCount = (badgeOfferCountUseCase.badgeCountOffers(digitalWalletSession, mixed)
            ?: 0)
        val badgeCountOffers = loyaltyBadgeOfferCountUseCase.count(session.productCouponMatches) ?: 0
        val totalCount = companyBasedCount + badgeCountOffers
        if (totalCount == 0) return
        _showCounterDigitalWalletMenu.postValue(totalCount)
    }

    private val _showAutoEnrolledDialog = MutableLiveData<Boolean>()
    val showAutoEnrolledDialog: LiveData<Boolean>
        get() = _showAutoEnrolledDialog

    /**
     * Stays true after a click until resetHomeCouponBannerClicked posts false; LiveData replays
     * its latest value to new observers, so without the reset a new observer would receive true
     * again.
     */
    private val _onHomeCouponBannerClicked = MutableLiveData<Boolean>()

    val onHomeCouponBannerClicked: LiveData<Boolean>
        get() = _onHomeCouponBannerClicked

    fun activateCustomer(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _activateCustomerStatus.postValue(LoadingDataStatus.IN_PROGRESS)
            // The customer is fetched from the session and tagged with the enrollment source
            // fields before it is passed to the loyalty enrollment call.
            val customer = CustomerAgent.getCustomer(session)

            //set details to track loyalty enrollment
            customer.enrollmentSourceTag = "LoyaltyBanner_Activate"
            customer.enrollmentSourceOrgUri =
                "android.orders.example"

            // Only status 0 counts as success: it sets the new-member flags, posts the analytics
            // event and reports SUCCESS.
            when (DominosSDK.getManagerFactory().getCustomerManager(session)
                .enrollCustomerInLoyalty(customer as AuthorizedCustomer).status) {
                0 -> {
                    LoyaltyHelper(session).setNewLoyaltyMemberFlags()

                    //add loyalty member status to bi
                    Analytics.postLoyaltyEnrolledEvent("Rewards Learn More Interstitial Logged In")

                    _activateCustomerStatus.postValue(LoadingDataStatus.SUCCESS)
                }

                -2 -> {
                    //remove loyalty source details
                    CustomerUtil.setSourceTagAndUriNull(session)
                    Analytics.trackError(
                        "Home Page",
                        "Failed to enroll profiled user in loyalty"
                    )
                    _activateCustomerStatus.postValue(LoadingDataStatus.FAILED)
                }
                else -> {
                    //remove loyalty source details
                    CustomerUtil.setSourceTagAndUriNull(session)
                    _activateCustomerStatus.postValue(LoadingDataStatus.FAILED)
                }
            }
        }

    fun checkOrdersPlacedInLastTwoHours(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _checkOrdersStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val trackerOrderStatus =
                CustomerUtil.checkUserOrdersPlacedInLastTwoHours(session)
            // Only a CARSIDE order rewrites the stored store id and service method; other service
            // methods, or no order at all, leave the remote configuration unchanged.
            if (trackerOrderStatus != null && trackerOrderStatus.serviceMethod == ServiceMethod.CARSIDE) {
                //updating storeId and service method for the carside order
                Factory.remoteConfiguration.updateStoreIdAndServiceMethod(
                    trackerOrderStatus.storeId, null, null, null, trackerOrderStatus.serviceMethod
                )
            }
            // SUCCESS is posted even when trackerOrderStatus is null, so observers must check the
            // second value to learn whether a recent order exists.
            _checkOrdersStatus.postValue(Pair(LoadingDataStatus.SUCCESS, trackerOrderStatus))
        }

    /**
     * The use case and its repository are built on the calling thread from the session's loyalty
     * manager, the preferences helper and the wallet customer; only the check itself runs in the
     * coroutine.
     */
    fun checkToShowLoyaltyAutoEnrolledDialog(session: MobileAppSession) {
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
        val preferencesHelper = PreferenceProvider.getPreferencesHelper()
        val loyaltyAutoEnrolledRepositoryImpl = LoyaltyAutoEnrolledRepositoryImpl(preferencesHelper)
        val digitalWalletCustomer = DigitalWalletDI.digitalWalletCustomer()
        val loyaltyAutoEnrolledUseCase = LoyaltyAutoEnrolledUseCase(
            loyaltyManager,
            loyaltyAutoEnrolledRepositoryImpl,
            digitalWalletCustomer
        )

        bgViewModelScope.launch {
            val result = loyaltyAutoEnrolledUseCase.isUserAutoEnrolledInLoyalty(session)
            // Only a true result is posted; a false result posts nothing, so the dialog LiveData
            // never receives false from this method.
            if (result) _showAutoEnrolledDialog.postValue(true)
        }
    }

    fun createNewOrderFromHistoricalOrder(
        session: MobileAppSession,
        order: HistoricalOrder
    ) {
        // IN_PROGRESS is posted before the launch rather than inside it, unlike the other flows
        // here.
        _createNewOrderFromHistoricalOrder.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        bgViewModelScope.launch {
            // SUCCESS is posted with whatever response OrderHandler returns, so any failure has to
            // be read from the response itself.
            _createNewOrderFromHistoricalOrder.postValue(
                Pair(
                    LoadingDataStatus.SUCCESS,
                    OrderHandler.createNewOrderFromHistoricalOrder(session, order)
                )
            )
        }
    }

    fun fetchDigitalWalletMenuPresence(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            val digitalWalletSession = session.digitalWalletSession

            // Menu presence is posted first and depends only on whether the session has a digital
            // wallet session.
            _showDigitalWalletMenu.postValue(digitalWalletSession != null)

            // Badge counting runs only when a wallet session exists; without one,
            // showDigitalWalletMenu gets false and the counter is left unchanged.
            digitalWalletSession?.let {
                val badgeOfferCountUseCase =
                    DigitalWalletDI.badgeOfferCountUseCase(session)
                val loyaltyOfferCountUseCase =
                    DigitalWalletDI.loyaltyBadgeOfferCountUseCase(session)
                digitalWalletBadgeCount(session, it, badgeOfferCountUseCase, loyaltyOfferCountUseCase)
            }
        }

    fun onHomeCouponBannerClicked() {
        _onHomeCouponBannerClicked.postValue(true)
    }

    fun resetHomeCouponBannerClicked() {
        _onHomeCouponBannerClicked.postValue(false)
    }

    /**
     * The status moves from IN_PROGRESS to ON_FINISH, not SUCCESS, and carries the Boolean
     * returned by the delegate's ExpB step.
     */
    fun onProcessForLocatorByPassStatus(locatorByPassDelegate: LocatorByPassDelegate): Job =
        bgViewModelScope.launch {
            _onProcessForLocatorByPassStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val status = locatorByPassDelegate.getAndExecuteByPassExpB()
            _onProcessForLocatorByPassStatus.postValue(Pair(LoadingDataStatus.ON_FINISH, status))
        }

    /**
     * Same sequence as the ExpB variant, but it passes the selected service method to the delegate
     * and echoes it in both emissions.
     */
    fun onProcessForLocatorByPassStatusExpC(locatorByPassDelegate: LocatorByPassDelegate, selectedServiceMethod: ServiceMethod): Job =
        bgViewModelScope.launch {
            _onProcessForLocatorByPassStatusExpC.postValue(Triple(LoadingDataStatus.IN_PROGRESS, null, selectedServiceMethod))
            val status = locatorByPassDelegate.getAndExecuteByPassExpC(selectedServiceMethod)
            _onProcessForLocatorByPassStatusExpC.postValue(Triple(LoadingDataStatus.ON_FINISH, status, selectedServiceMethod))
        }
}
