/*
 * Registers a new customer and, when the loyalty program is available, enrolls them; separately,
 * it claims loyalty points for an order. Both flows run in bgViewModelScope and report through
 * LiveData with postValue. The registration request is built from the entered credentials and the
 * given customer's name and phone. getRegister turns its callback result into a suspend value.
 * handleCreateProfile then records the logged-in state and calls enrollment. Observers of the
 * profile LiveData should read its status, enrollment flag and alert together.
 */
package com.bralenor.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.loader.CreateProfileLoader
import com.bralenor.loyalty.datasource.dto.ActivityDetail
import com.bralenor.loyalty.datasource.dto.ClaimPointRequest
import com.bralenor.utils.AlertType
import com.bralenor.utils.OAuthUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * LoyaltyViewModel is responsible for handling loyalty-related functions, such as enrolling and
 * claiming points.
 */
class LoyaltyViewModel : BaseViewModel() {

    /**
     * The inner pair holds the status and the enrolled flag, and the second value is an alert. The
     * flag is true only when enrollment returned status 0. The alert is an AlertType from
     * getRegister on FAILED and null in every other case.
     */
    private val _createProfileAndEnrollLiveData: MutableLiveData<Pair<Pair<LoadingDataStatus, Boolean>, Any?>> =
        MutableLiveData()
    val createProfileAndEnrollLiveData: LiveData<Pair<Pair<LoadingDataStatus, Boolean>, Any?>>
        get() = _createProfileAndEnrollLiveData

    /**
     * Created lazily, so the loader is built only on the first registration.
     */
    private val customerProfileLoader: CreateProfileLoader by lazy {
        CreateProfileLoader()
    }

    /**
     * This function creates a customer profile and enrolls them in the loyalty program when it
     * is available.
     *
     * @param email       the user's email
     * @param password    the user's password
     * @param customer    the user's customer object
     * @param session     the user's mobile app session
     * @param isEmgPizza  whether this is an emergency pizza signup or not
     */
    fun createProfileAndEnrollInLoyalty(
        email: String,
        password: String,
        customer: Customer,
        session: MobileAppSession,
        isEmgPizza: Boolean
    ) {
        // Posted before any work so observers can show progress; the flag stays false until
        // enrollment succeeds.
        _createProfileAndEnrollLiveData.postValue(
            Pair(
                Pair(LoadingDataStatus.IN_PROGRESS, false),
                null,
            ),
        )
        // A fresh AuthorizedCustomer copies only the name, phone and extension from the given
        // customer. Both consent flags are always set to true, and the email is trimmed so
        // surrounding spaces do not reach registration.
        val customerForRegistration = AuthorizedCustomer()

        customerForRegistration.run {
            setAgreeToTermsOfUse(true)
            setAge13OrOlder(true)
            setEmail(email.trim())
            firstName = customer.firstName
            lastName = customer.lastName
            phone = customer.phone
            extension = customer.extension
            setPassword(password)
            setPhoneAB("B")
        }

        // handleCreateProfile is called inside this coroutine, so the enrollment request also runs
        // on the background scope.
        bgViewModelScope.launch {
            val response =
                customerProfileLoader.registerCustomer(session, customerForRegistration)
            // Suspends until one registration callback fires; the request is executed only after
            // that callback is attached, inside getRegister.
            val pair = getRegister(response)

            handleCreateProfile(pair, session, isEmgPizza)
        }
    }

    /**
     * Logs in the user and handles the Customer object.
     *
     * @param pair              A Pair containing a boolean value indicating success or failure, and
     *                          an optional error detail
     * @param mobileAppSession  The MobileAppSession object representing the user's session
     */
    private fun handleCreateProfile(
        pair: Pair<Boolean, Any?>,
        mobileAppSession: MobileAppSession,
        isEmgPizza: Boolean
    ) {
        val isCreateProfileSuccess = pair.first
        if (isCreateProfileSuccess) {
            // Assumes that a successful registration left an AuthorizedCustomer in the session;
            // the hard cast throws otherwise.
            val customer: AuthorizedCustomer =
                CustomerAgent.getCustomer(mobileAppSession) as AuthorizedCustomer
            Factory.remoteConfiguration.updateUserLoggedInStatus(customer.customerId)
            // Clears the password on the returned customer before it is passed on for enrollment.
            customer.password = null
            CrashlyticsUtil.setUserLoggedIn()
            OAuthUtil.setRefreshOAuthToken(customer.oauthToken)

            // Step 2: Enroll Customer in Loyalty
            val manager =
                DominosSDK.getManagerFactory().getLoyaltyManager(mobileAppSession)

            // If loyalty is unavailable, the result is still SUCCESS with the flag false, the same
            // value a rejected enrollment posts, so observers cannot tell these two cases apart.
            val isLoyaltyAvailable = manager.isLoyaltyAvailable
            if (isLoyaltyAvailable) {
                // For example, isEmgPizza true tags the enrollment "Emg_Activate", and false tags
                // it "App_Pymt_SignUpLater".
                val tagSource = if (isEmgPizza)
                    "Emg_Activate"
                else
                    "App_Pymt_SignUpLater"
                customer.setEnrollmentSourceTag(tagSource)
                customer.setEnrollmentSourceOrgUri("android.shop.example")
                val loyaltyAccount =
                    DominosSDK.getManagerFactory().getCustomerManager(
                        mobileAppSession
                    ).enrollCustomerInLoyalty(customer)
                // Status 0 is the only value treated as enrolled; any other status posts SUCCESS
                // with false.
                if (loyaltyAccount.status == 0) {
                    _createProfileAndEnrollLiveData.postValue(
                        Pair(
                            Pair(LoadingDataStatus.SUCCESS, true),
                            null,
                        ),
                    )
                } else {
                    _createProfileAndEnrollLiveData.postValue(
                        Pair(
                            Pair(LoadingDataStatus.SUCCESS, false),
                            null,
                        ),
                    )
                }
            } else {
                _createProfileAndEnrollLiveData.postValue(
                    Pair(
                        Pair(LoadingDataStatus.SUCCESS, false),
                        null,
                    ),
                )
            }
        } else {
            // A null alert comes from the login-failed, OAuth-failure, unauthenticated and
            // unauthorized callbacks and posts WARNING. A non-null alert posts FAILED and carries
            // the alert. For example, a duplicate email posts FAILED, false,
            // REGISTRATION_ERROR_EMAIL_ALREADY_USED.
            val exception: Any? = pair.second
            if (exception == null) {
                _createProfileAndEnrollLiveData.postValue(
                    Pair(
                        Pair(LoadingDataStatus.WARNING, false),
                        null,
                    ),
                )
            } else {
                _createProfileAndEnrollLiveData.postValue(
                    Pair(
                        Pair(LoadingDataStatus.FAILED, false),
                        exception,
                    ),
                )
            }
        }
    }

    /*
     * Executes the registration request and suspends until its callback reports the result.
     */
    private suspend fun getRegister(response: Response<RegisterCustomerCallback>): Pair<Boolean, Any?> =
        suspendCoroutine { cont ->
            response.setCallback(object : RegisterCustomerCallback {
                // Every callback resumes the continuation, so the response must call exactly one
                // of them. suspendCoroutine throws IllegalStateException on a second resume, and
                // if no callback fires, the coroutine stays suspended.
                override fun onCustomerDuplicated() {
                    cont.resume(Pair(false, AlertType.REGISTRATION_ERROR_EMAIL_ALREADY_USED))
                }

                override fun onCustomerPhoneNumberUsedTooManyTimes() {
                    cont.resume(Pair(false, AlertType.PHONE_NUMBER_IS_TOO_MANY_TIMES))
                }

                // This is the only path that reports success; handleCreateProfile then reads the
                // logged-in customer back from the session.
                override fun onCustomerRegistered() {
                    cont.resume(Pair(true, null))
                }

                // The account was created but login did not complete; the null alert makes
                // observers receive WARNING rather than FAILED.
                override fun onCustomerRegisteredLoginFailed(ex: Exception?) {
                    cont.resume(Pair(false, null))
                }

                override fun onCustomerRegisteredOAuthRequestFailure(ex: Exception?) {
                    cont.resume(Pair(false, null))
                }

                // A generic registration failure maps to ORDER_GENERIC_PULSE_ERROR.
                override fun onCustomerRegistrationFailure() {
                    cont.resume(Pair(false, AlertType.ORDER_GENERIC_PULSE_ERROR))
                }

                // Email and password rejections both map to INVALID_CREDENTIALS, so observers
                // cannot tell which field failed.
                override fun onInvalidCustomerEmail() {
                    cont.resume(Pair(false, AlertType.INVALID_CREDENTIALS))
                }

                override fun onInvalidCustomerPassword() {
                    cont.resume(Pair(false, AlertType.INVALID_CREDENTIALS))
                }

                // These callbacks resume the continuation with no alert type.
                override fun onUnauthenticated(ex: Exception?) {
                    cont.resume(Pair(false, null))
                }

                override fun onUnauthorized(ex: Exception?) {
                    cont.resume(Pair(false, null))
                }
            }).execute()
        }

    /**
     * Holds the status together with the earn section's activity details on success, and null on
     * every failure.
     */
    private val _claimPointsLiveData = MutableLiveData<Pair<LoadingDataStatus, List<ActivityDetail>?>>()

    val claimPointsLiveData: LiveData<Pair<LoadingDataStatus, List<ActivityDetail>?>>
        get() = _claimPointsLiveData

    /**
     * This function claims points from an order
     *
     * @param session  the user's mobile app session
     * @param orderId  the orderId of the order
     */
    fun claimPointsForLoyalty(session: MobileAppSession, orderId: String) {
        bgViewModelScope.launch {
            // The customer's OAuth token authorizes the claim, and its customer id, paired with
            // the order id, forms the request body.
            val customer = CustomerAgent.getAuthorizedCustomer(session)
            val loyaltyInterface =
                DataSourceFactory.postOrderLoyaltyDataSource
            val response = loyaltyInterface.claimLoyaltyPoints(
                customer.oauthToken,
                ClaimPointRequest(customer.customerId, orderId)
            )
            // Each level is null-checked in turn, so any missing part of the response, or a Status
            // other than 1, posts FAILED.
            if (response == null || response.Loyalty == null || response.Loyalty.Response == null || response.Loyalty.Response.Status != 1) {
                _claimPointsLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
            } else {
                // Success also needs an earn section whose BasePoints equals exactly 10. For
                // example, a Status 1 response with BasePoints 5 still posts FAILED.
                if (response.Loyalty.Order == null || response.Loyalty.Order.Earn == null ||
                    response.Loyalty.Order.Earn.BasePoints != 10
                ) {
                    _claimPointsLiveData.postValue(Pair(LoadingDataStatus.FAILED, null))
                } else {
                    val customerManager = DominosSDK.getManagerFactory()
                        .getCustomerManager(session)
                    // The customer's loyalty data is reloaded before SUCCESS is posted; the posted
                    // ActivityDetail list itself may still be null.
                    customerManager.loadCustomerLoyalty(
                        customer
                    )
                    _claimPointsLiveData.postValue(
                        Pair(
                            LoadingDataStatus.SUCCESS,
                            response.Loyalty.Order.Earn.ActivityDetail
                        )
                    )
                }
            }
        }
    }

}
