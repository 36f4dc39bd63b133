package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class PaymentType(
  val rawValue: String,
) {
  CASH("CASH"),
  GIFT_CARD("GIFT_CARD"),
  CHECK("CHECK"),
  CREDIT_CARD("CREDIT_CARD"),
  APPLE_PAY("APPLE_PAY"),
  PAYPAL("PAYPAL"),
  VENMO("VENMO"),
  CASH_APP("CASH_APP"),
  PAZE("PAZE"),
  GOOGLE_PAY("GOOGLE_PAY"),
  COPY_AND_PAY("COPY_AND_PAY"),
  /**
   * Catch-all so a payment type added on the server still parses instead of failing.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Must list the same eleven values as the entries above, leaving out UNKNOWN__.
     */
    val type: EnumType =
        EnumType(
            "PaymentType",
            listOf(
            "CASH", "GIFT_CARD", "CHECK", "CREDIT_CARD", "APPLE_PAY", "PAYPAL", "VENMO",
            "CASH_APP", "PAZE", "GOOGLE_PAY", "COPY_AND_PAY"
            )
        )

    /**
     * Falls back to UNKNOWN__ when no entry has the given raw value.
     */
    fun safeValueOf(rawValue: String): PaymentType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: PaymentType.UNKNOWN__

    /**
     * Builds a new list on each access; holds eleven entries, every one except UNKNOWN__.
     */
    val knownEntries: List<PaymentType>
      get() {
        return PaymentType.entries.filter {
          it != PaymentType.UNKNOWN__
        }
      }

    @Deprecated("Use knownEntries")
    fun knownValues(): Array<PaymentType> = knownEntries.toTypedArray()
  }
}
