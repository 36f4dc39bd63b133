// Stand-in for com.google.android.gms:play-services-wallet (not served). Google Pay is a payment
// service: here a device is never ready to pay and no payment data comes back, unless a test sets
// PaymentsClient.readyToPay / PaymentsClient.paymentData itself.
package com.google.android.gms.wallet

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stubs Google Pay: getPaymentsClient ignores its context, and the returned client never reaches
 * Google Play services. It answers only from the two shared companion fields, which a test sets.
 */
object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = 3

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options)
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    /**
     * The real client leads to Google Pay's payment sheet. Here the task fails with a CANCELED
     * ApiException while paymentData is null, and otherwise succeeds with that shared object.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        paymentData?.let { Tasks.forResult(it) }
            ?: Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))

    companion object {
        @JvmStatic
        var readyToPay: Boolean = false

        @JvmStatic
        var paymentData: PaymentData? = null
    }
}

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData(private val json: String) : Parcelable {
    fun toJson() = json

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json)

    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel) = PaymentData(source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<PaymentData>(size)
        }

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let(::PaymentData)
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun putStatusIntoIntent(intent: Intent, status: Status) {
        intent.putExtra(EXTRA_STATUS, status)
    }

    @JvmStatic
    fun getStatusFromIntent(intent: Intent?): Status? = intent?.getParcelableExtra(EXTRA_STATUS)
}
