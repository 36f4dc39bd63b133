// Stand-in for Cash App Pay Kit (app.cash.paykit:core is not served): the client, its factory, listener and
// states. A payment stand-in: a customer request becomes ReadyToAuthorize, and authorizing it is Declined
// unless a test sets CashAppPayFactory.approval (then Approved with that response).
package app.cash.paykit.core

import app.cash.paykit.core.models.response.CustomerResponseData
import app.cash.paykit.core.models.sdk.CashAppPayPaymentAction

interface CashAppPay {
    fun createCustomerRequest(paymentAction: CashAppPayPaymentAction, redirectUri: String?)
    fun authorizeCustomerRequest()
    fun registerForStateUpdates(listener: CashAppPayListener)
}

fun interface CashAppPayListener {
    fun cashAppPayStateDidChange(newState: CashAppPayState)
}

sealed class CashAppPayState {
    object NotStarted : CashAppPayState()
    object CreatingCustomerRequest : CashAppPayState()
    object ReadyToAuthorize : CashAppPayState()
    object Authorizing : CashAppPayState()
    object Declined : CashAppPayState()
    data class Approved(val responseData: CustomerResponseData) : CashAppPayState()
    data class CashAppPayExceptionState(val exception: Exception) : CashAppPayState()
}

object CashAppPayFactory {
    /** Set by a test to approve the next authorizations with this response. */
    @Volatile
    var approval: CustomerResponseData? = null

    fun create(clientId: String): CashAppPay = LocalCashAppPay(clientId)

    fun createSandbox(clientId: String): CashAppPay = LocalCashAppPay(clientId)
}

private class LocalCashAppPay(private val clientId: String) : CashAppPay {
    private var listener: CashAppPayListener? = null
    private var request: CashAppPayPaymentAction? = null

    override fun createCustomerRequest(paymentAction: CashAppPayPaymentAction, redirectUri: String?) {
        request = paymentAction
        listener?.cashAppPayStateDidChange(CashAppPayState.ReadyToAuthorize)
    }

    override fun authorizeCustomerRequest() {
        val approved = CashAppPayFactory.approval
        listener?.cashAppPayStateDidChange(
            if (request != null && approved != null) CashAppPayState.Approved(approved) else CashAppPayState.Declined
        )
    }

    override fun registerForStateUpdates(listener: CashAppPayListener) {
        this.listener = listener
    }
}
