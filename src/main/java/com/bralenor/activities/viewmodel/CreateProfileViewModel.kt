/*
 * Runs profile creation on a background coroutine. registerCustomer posts InProgress, registers
 * through the loader and sets up a digital wallet session when the resulting customer has an OAuth
 * token. It then posts the loader's response as OnSuccess. enrollInLoyalty and emailOptIn call the
 * session's customer manager, and loyalty progress goes to its own LiveData. Screens observe the
 * read-only getters. Because work runs in bgViewModelScope, values are delivered with postValue.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import com.bralenor.digitalwallet.data.analytics.trackDigitalWalletOffers
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.factory.Factory
import com.bralenor.loader.CreateProfileLoader
import kotlinx.coroutines.launch

class CreateProfileViewModel(
    private val digitalWalletPromoPresentationUseCase: (MobileAppSession) -> DigitalWalletPromoPresentationUseCase =
        { session -> DigitalWalletDI.promoPresentationUseCase(session) }
) : BaseViewModel() {

    private val _registerCustomerStatus: MutableLiveData<Result<*>> = MutableLiveData()
    private val _enrollInLoyaltyStatus: MutableLiveData<Result<*>> = MutableLiveData()

    // The loader is created on the first registerCustomer call and reused after that.
    private val customerProfileLoader by lazy { CreateProfileLoader() }

    // This does not report progress, and the caller only gets the Job back.
    fun emailOptIn(session: MobileAppSession) = bgViewModelScope.launch {
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .emailOptIn("Android_ProfileNew_loggedIn")
    }

    fun enrollInLoyalty(
        session: MobileAppSession,
        customer: AuthorizedCustomer
    ) = bgViewModelScope.launch {
        // OnSuccess wraps whatever enrollCustomerInLoyalty returns, without inspecting it.
        _enrollInLoyaltyStatus.postValue(Result.InProgress)
        _enrollInLoyaltyStatus
            .postValue(
                Result.OnSuccess(
                    DominosSDK.getManagerFactory()
                        .getCustomerManager(session).enrollCustomerInLoyalty(customer)
                )
            )
    }

    fun getEnrollInLoyaltyStatus(): LiveData<Result<*>> = _enrollInLoyaltyStatus

    fun getRegisterCustomerStatus(): LiveData<Result<*>> = _registerCustomerStatus

    fun registerCustomer(
        session: MobileAppSession,
        customer: AuthorizedCustomer
    ) = bgViewModelScope.launch {
        _registerCustomerStatus.postValue(Result.InProgress)
        // The passed-in customer object is changed before registration, so the loader and the
        // caller both see phoneAB set.
        customer.phoneAB = "B"

        val response = customerProfileLoader.registerCustomer(session, customer)
        // Prefer the customer held by the session, falling back to the one passed in.
        val authorizedCustomer =
            CustomerAgent.getCustomer(session) as? AuthorizedCustomer ?: customer

        // Wallet setup runs before the status is posted and whatever the response status is, so
        // observers see OnSuccess only after it finishes.
        initializeDigitalWallet(authorizedCustomer, session)

        // Only a status of 0 updates the remote configuration's logged-in state, using the id of
        // the customer that was passed in.
        if (response.status == 0) {
            Factory.remoteConfiguration.updateUserLoggedInStatus(customer.customerId)
        }

        _registerCustomerStatus.postValue(Result.OnSuccess(response))
    }

    private suspend fun initializeDigitalWallet(customer: AuthorizedCustomer, session: MobileAppSession) {
        // Without an OAuth token no fetch happens, and the session's wallet is left as it was.
        if (customer.oauthToken == null) return
        val response = digitalWalletPromoPresentationUseCase(session).fetch(
            customer.oauthToken,
            customer.customerId,
            customer.email,
            customer.phone,
        )
        // A null fetch result leaves session.digitalWalletSession unchanged. Otherwise the new
        // session is stored first and then tracked.
        if (response != null) {
             DigitalWalletSession(response).also {
                session.digitalWalletSession = it
                trackDigitalWalletOffers(session, it)
            }
        }
    }
}
