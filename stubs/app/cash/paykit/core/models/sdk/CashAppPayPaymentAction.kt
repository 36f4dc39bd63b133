// Stand-in for Cash App Pay Kit (not served): the payment action of a customer request.
package app.cash.paykit.core.models.sdk

enum class CashAppPayCurrency { USD }

sealed class CashAppPayPaymentAction {
    data class OneTimeAction(val currency: CashAppPayCurrency?, val amount: Int?, val scopeId: String? = null) :
        CashAppPayPaymentAction()
}
