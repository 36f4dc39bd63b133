/*
 * Fetches a gift card's balance in a coroutine and publishes the result through LiveData for the
 * screen to observe.
 */
package com.bralenor.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getReCaptchaTokenHeader
import com.bralenor.common.BaseViewModel
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.GiftCardBalanceCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment
import com.bralenor.factory.Factory
import kotlinx.coroutines.launch

class AddGiftCardViewModel : BaseViewModel() {

    /**
     * The mutable holder is public as well, while giftCardCallback exposes the same data
     * read-only.
     */
    val _giftCardCallback = MutableLiveData<Response<GiftCardBalanceCallback>>()
    val giftCardCallback: LiveData<Response<GiftCardBalanceCallback>>
        get() = _giftCardCallback

    fun getBalance(mSession: MobileAppSession, requestGiftCard: GiftCardPayment) = bgViewModelScope.launch {
        // The reCAPTCHA token for the gift card action is preferred; when it returns null, the bot
        // detection token from remote configuration is sent instead.
        val botToken = getReCaptchaTokenHeader(ReCaptchaAction.GIFTCARD) ?:
            Factory.remoteConfiguration.getStringValue(ConfigKey.BOT_DETECTION_TOKEN)

        // postValue can be called from any thread, but several quick posts may reach observers as
        // only the latest value.
        _giftCardCallback.postValue(DominosSDK.getManagerFactory().getGiftCardManager(mSession).getGiftCardBalance(requestGiftCard, botToken))
    }
}
