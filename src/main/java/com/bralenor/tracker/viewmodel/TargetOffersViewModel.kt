/*
 * Runs offer eligibility checks, offer claims and loyalty enrollment on bgViewModelScope, and
 * reports each outcome through its own LiveData. Every operation first posts an in-progress value,
 * then awaits a data-source or SDK call, then posts the final value. The emergency-pizza claim
 * also rebuilds the digital wallet session on the passed session when the customer is authorized.
 * claimOffer stores the response body in a property before posting the matching type, so observers
 * of targetOfferTypes can read offerClaimSuccess or offerClaimFailure. Enrollment turns a callback
 * API into a suspending call.
 */
package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.model.Result
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.factory.DataSourceFactory
import com.bralenor.loyalty.datasource.dto.GetOfferRequest
import com.bralenor.loyalty.datasource.dto.OfferResponse
import com.bralenor.targetoffers.model.OfferClaimFailureResponse
import com.bralenor.targetoffers.model.OfferClaimRequest
import com.bralenor.targetoffers.model.OfferClaimSuccessResponse
import com.bralenor.targetoffers.model.OfferEligibilityRequest
import com.bralenor.targetoffers.model.TargetOfferTypes
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TargetOffersViewModel : BaseViewModel() {

    private val _aaaCobbTypes = MutableLiveData<TargetOfferTypes>()
    private val _aaaCobbLoading = MutableLiveData<LoadingDataStatus>()
    /**
     * The offer name travels with each result so observers can tell which offer a result belongs
     * to when several checks are in flight.
     */
    private val _targetedOfferResponse = MutableLiveData<Pair<Result<EligibilityResponse>, String>>()
    private val _emergencyPizzaOfferResponse = MutableLiveData<Result<OfferResponse>>()
    private val _claimEmergencyPizzaOfferResponse = MutableLiveData<LoadingDataStatus>()
    private val _enrollLoyaltyStatus = MutableLiveData<LoadingDataStatus>()

    /**
     * Set only by claimOffer, before targetOfferTypes receives CLAIM.
     */
    var offerClaimSuccess: OfferClaimSuccessResponse? = null
        private set

    /**
     * Set only by claimOffer, before targetOfferTypes receives ERRORS.
     */
    var offerClaimFailure: OfferClaimFailureResponse? = null
        private set

    val enrollLoyaltyStatus: LiveData<LoadingDataStatus>
        get() = _enrollLoyaltyStatus

    val emergencyPizzaOfferResponse: LiveData<Result<OfferResponse>>
        get() = _emergencyPizzaOfferResponse

    val claimEmergencyPizzaOfferResponse: LiveData<LoadingDataStatus>
        get() = _claimEmergencyPizzaOfferResponse

    val aaaCobbLoading: MutableLiveData<LoadingDataStatus>
        get() = _aaaCobbLoading

    val targetOfferTypes: LiveData<TargetOfferTypes>
        get() = _aaaCobbTypes

    val targetedOfferResponse: MutableLiveData<Pair<Result<EligibilityResponse>, String>>
        get() = _targetedOfferResponse

    /**
     * Looks up program offers without a token. OnSuccess is posted only when offersToDisplay has
     * at least one entry. A null response and an empty list both post OnFailure.
     */
    fun checkEmergencyPizzaEligibility(
        offerName: String,
        requestBody: GetOfferRequest
    ) = bgViewModelScope.launch {
        _emergencyPizzaOfferResponse.postValue(Result.InProgress)

        val firstTimeProgramOffers =
            DataSourceFactory.promoPresentationDataSource.getProgramOffers(
                null,
                offerName,
                requestBody
            )

        if (firstTimeProgramOffers?.offersToDisplay.isNullOrEmpty()) {
            _emergencyPizzaOfferResponse.postValue(Result.OnFailure)
        } else {
            _emergencyPizzaOfferResponse.postValue(Result.OnSuccess(firstTimeProgramOffers))
        }
    }

    /**
     * A null eligibility response maps to OnFailure. Any non-null response maps to OnSuccess, even
     * if it grants nothing. Both outcomes are paired with offerName.
     */
    fun checkTargetedOffers(
        offerName: String,
        request: OfferEligibilityRequest
    ) = bgViewModelScope.launch {
        _targetedOfferResponse.postValue(Pair(Result.InProgress, offerName))

        when (val targetOfferResponse: EligibilityResponse? =
            DataSourceFactory.targetOffersDataSource.getOfferEligibilityWithResponse(
                offerName,
                request
            )) {
            null -> _targetedOfferResponse.postValue(Pair(Result.OnFailure, offerName))
            else -> _targetedOfferResponse.postValue(
                Pair(
                    Result.OnSuccess(targetOfferResponse),
                    offerName
                )
            )
        }
    }

    /**
     * Uses the same program-offer lookup as checkEmergencyPizzaEligibility, but with the
     * customer's token. A non-empty offersToDisplay is taken to mean the claim went through.
     */
    fun claimEmergencyPizza(
        session: MobileAppSession,
        token: OAuthToken,
        offerName: String,
        requestBody: GetOfferRequest
    ) = bgViewModelScope.launch {
        _claimEmergencyPizzaOfferResponse.postValue(LoadingDataStatus.IN_PROGRESS)

        val claimProgramOffers =
            DataSourceFactory.promoPresentationDataSource.getProgramOffers(
                token,
                offerName,
                requestBody
            )

        if (claimProgramOffers == null || claimProgramOffers.offersToDisplay.isNullOrEmpty()) {
            _claimEmergencyPizzaOfferResponse.postValue(LoadingDataStatus.FAILED)
            return@launch
        }

        // Need to refresh digital wallet session, if the emergency pizza indeed was claimed
        val cust = CustomerAgent.getCustomer(session) as? AuthorizedCustomer
        // If the session's customer is not an AuthorizedCustomer, cust is null and the wallet
        // session is left unchanged. SUCCESS is still posted afterward.
        updateDigitalWalletSession(session, cust)

        _claimEmergencyPizzaOfferResponse.postValue(LoadingDataStatus.SUCCESS)
    }

    /**
     * Unlike the other operations, this returns Unit rather than the Job, so callers cannot await
     * or cancel it.
     */
    fun claimOffer(offerName: String, pulseOrderId: String) {
        bgViewModelScope.launch {
            _aaaCobbLoading.postValue(LoadingDataStatus.IN_PROGRESS)

            when (val response = DataSourceFactory.targetOffersDataSource.claimOffer(
                OfferClaimRequest(
                    offerName,
                    pulseOrderId
                )
            )) {
                is OfferClaimSuccessResponse -> {
                    offerClaimSuccess = response
                    _aaaCobbTypes.postValue(TargetOfferTypes.CLAIM)
                }
                is OfferClaimFailureResponse -> {
                    offerClaimFailure = response
                    _aaaCobbTypes.postValue(TargetOfferTypes.ERRORS)
                }
            }

            // Posted after either branch, so SUCCESS here marks that the request finished, not
            // that the claim succeeded. Observers check targetOfferTypes for the outcome.
            _aaaCobbLoading.postValue(LoadingDataStatus.SUCCESS)
        }
    }

    /**
     * Writes fixed enrollment source values onto the caller's customer object before passing it to
     * the customer manager.
     */
    fun enrollCustomerInLoyalty(customer: AuthorizedCustomer, session: MobileAppSession) =
        bgViewModelScope.launch {
            _enrollLoyaltyStatus.postValue(LoadingDataStatus.IN_PROGRESS)

            customer.enrollmentSourceTag = "Emg_Activate"
            customer.enrollmentSourceOrgUri = "android.pizzashop.example"

            _enrollLoyaltyStatus.postValue(
                getEnrollment(
                    DominosSDK.getManagerFactory().getCustomerManager(session)
                        .enrollCustomerInLoyalty(customer)
                )
            )
        }

    /**
     * The use case defaults to one built from the same session, so callers normally pass only
     * session and customer.
     */
    private suspend fun updateDigitalWalletSession(
        session: MobileAppSession,
        customer: AuthorizedCustomer?,
        digitalWalletPromoPresentationUseCase: DigitalWalletPromoPresentationUseCase = DigitalWalletDI.promoPresentationUseCase(
            session
        )
    ) {
        // Without an authorized customer, session.digitalWalletSession is left as it was.
        if (customer == null) return

        // A null fetch result clears digitalWalletSession to null rather than keeping the previous
        // value.
        session.digitalWalletSession = digitalWalletPromoPresentationUseCase.fetch(
            customer.oauthToken,
            customer.customerId,
            customer.email,
            customer.phone
        )?.let {
            DigitalWalletSession(it)
        }
    }

    /**
     * Suspends until one of the six callbacks fires. Enroll success maps to SUCCESS and
     * unauthorized maps to WARNING. The other four callbacks map to FAILED. The callback is set
     * before execute() so that no result arrives unobserved.
     */
    private suspend fun getEnrollment(enrollmentCallback: Response<CustomerLoyaltyEnrollCallback>): LoadingDataStatus =
        suspendCoroutine { continuation ->
            enrollmentCallback.setCallback(object : CustomerLoyaltyEnrollCallback {
                override fun onLoyaltyEnrollSuccess() {
                    continuation.resume(LoadingDataStatus.SUCCESS)
                }

                override fun onUnauthenticated(exception: Exception) {
                    continuation.resume(LoadingDataStatus.FAILED)
                }

                override fun onUnauthorized(exception: Exception) {
                    continuation.resume(LoadingDataStatus.WARNING)
                }

                override fun onRequestFailure() {
                    continuation.resume(LoadingDataStatus.FAILED)
                }

                override fun onLoyaltyEnrollFailure() {
                    continuation.resume(LoadingDataStatus.FAILED)
                }

                override fun onSaveCustomerFailure() {
                    continuation.resume(LoadingDataStatus.FAILED)
                }
            }).execute()
        }
}
