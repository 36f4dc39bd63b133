/*
 * Offers four operations, each launched on bgViewModelScope and reporting through its own
 * LiveData: login, cart fill, logout and a bot conversation request. Login, cart fill and logout
 * share one pattern: post IN_PROGRESS, make the call, then post SUCCESS. If the call throws,
 * SUCCESS is not posted. postValue is used throughout because the work runs off the main thread.
 * Each operation returns the Job from launch.
 */
package com.bralenor.bot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.bot.data.BotConversationCallback
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.loader.ProfileLoader
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OAuthUtil
import kotlinx.coroutines.launch

class BotViewModel : BaseViewModel() {

    //Login
    private val _loginResponseLiveData = MutableLiveData<Pair<LoadingDataStatus, Response<CustomerLoginCallback>?>>()
    /**
     * Pairs a status with the login response. The response is null while IN_PROGRESS.
     */
    val loginResponseData: LiveData<Pair<LoadingDataStatus, Response<CustomerLoginCallback>?>> get() = _loginResponseLiveData

    //Fill Cart
    private val _fillCartResponseLiveData = MutableLiveData<LoadingDataStatus>()
    val fillCartResponseData: LiveData<LoadingDataStatus> get() = _fillCartResponseLiveData

    //LogOut
    private val _logOutCustomerResponseLiveDate = MutableLiveData<LoadingDataStatus>()
    val logOutCustomerResponseDate: LiveData<LoadingDataStatus> get() = _logOutCustomerResponseLiveDate

    //Bot Conversation
    internal val _botConversationResponseLiveDate = MutableLiveData<Pair<Response<BotConversationCallback>, String>>()
    val botConversationResponseData: LiveData<Pair<Response<BotConversationCallback>, String>> get() = _botConversationResponseLiveDate

    //Login Request
    fun makeLogin(session: MobileAppSession, email: String, password: String) = bgViewModelScope.launch {

        // A null response with IN_PROGRESS lets observers show loading before the credentials
        // request is built.
        _loginResponseLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))

        val userOAuthCardDetailsRequest = OAuthUtil.createOAuthCredentialsRequest(email, password)
        val response = ProfileLoader(session).loginCustomer(userOAuthCardDetailsRequest)

        // SUCCESS only means the call returned. Whether the login was accepted must be read from
        // the Response itself.
        _loginResponseLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, response))
    }

    fun fillCart(session: MobileAppSession) = bgViewModelScope.launch {

        _fillCartResponseLiveData.postValue(LoadingDataStatus.IN_PROGRESS)

        // Both configuration flags are set before filling the cart. Future ordering follows the
        // session's application configuration.
        DominosSDK.getConfiguration().setStoreMenuLoadingEnabled(true)
        DominosSDK.getConfiguration()
                .setFutureOrderEnabled(session.getApplicationConfiguration().isFutureOrderingEnabled)
        BotManager.getInstance().fillCartFromCartService(session)

        _fillCartResponseLiveData.postValue(LoadingDataStatus.SUCCESS)
    }

    /** Performs Logout by calling customer logout service
     * @param session Session Of Current Profile
     */
    fun logoutCustomer(session: MobileAppSession) = bgViewModelScope.launch {

        _logOutCustomerResponseLiveDate.postValue(LoadingDataStatus.IN_PROGRESS)

        // SUCCESS follows whatever the logout call did, as long as it did not throw.
        CustomerUtil.logOutCustomer(session)

        _logOutCustomerResponseLiveDate.postValue(LoadingDataStatus.SUCCESS)
    }

    //RequestForBotConversation
    fun makeBotConversation(uuid: String, session: MobileAppSession, queryString: String, actionType:String) = bgViewModelScope.launch {
        // Posts no IN_PROGRESS state. The response is paired with actionType so the observer can
        // tell which action requested it.
        _botConversationResponseLiveDate.postValue(Pair(BotManager.getInstance().getConversationResponse(uuid, session, queryString), actionType))
    }


}
