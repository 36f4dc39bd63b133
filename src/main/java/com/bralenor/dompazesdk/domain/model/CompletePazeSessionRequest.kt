/*
 * Holds the input for completing a Paze session: a client context plus a data block with the
 * session id, code, transaction type, options, value and e-commerce details.
 */
package com.bralenor.dompazesdk.domain.model

internal data class CompletePazeSessionRequest(
    val clientContext: String,
    val data: Data
) {
    data class Data(
        val sessionId: String,
        val code: String,
        val transactionType: String,
        val transactionOptions: TransactionOptions,
        val transactionValue: TransactionValue,
        val enhancedTransactionData: EnhancedTransactionData,
        val processingNetwork: String? = null
    )

    data class TransactionOptions(
        val merchantCategoryCode: String? = null,
        val billingPreference: String,
        val payloadTypeIndicator: String
    )

    data class TransactionValue(
        val transactionCurrency: String,
        val transactionAmount: String
    )

    data class EnhancedTransactionData(
        val ecomData: EcomData
    )

    /**
     * Order quantity and highest cost are strings, not numbers; finalShippingAddress has no fixed
     * type and is null by default.
     */
    data class EcomData(
        val cartContainsGiftCard: Boolean,
        val orderForPickup: Boolean,
        val orderQuantity: String,
        val orderHighestCost: String,
        val finalShippingAddress: Any? = null
    )
}
