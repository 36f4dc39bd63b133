/*
 * Exposes a signed-in customer's saved credit cards to the UI for deletion and update, running
 * each SDK call in a coroutine on bgViewModelScope. Every operation first posts Result.InProgress
 * and then Result.OnSuccess wrapping whatever the customer manager returns. Both delete overloads
 * report through the same deletePaymentStatus, and updates report through updatePaymentStatus.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import kotlinx.coroutines.launch

class SavedPaymentViewModel : BaseViewModel() {
    /**
     * postValue is used throughout because the coroutines run on bgViewModelScope, which may not
     * be the main thread.
     */
    private val _deletePaymentStatus = MutableLiveData<Result<Any>>()
    val deletePaymentStatus: LiveData<Result<Any>>
        get() = _deletePaymentStatus
    /**
     * Picks the card by index into the customer's creditCardList, so position must be valid for
     * that list at run time or the lookup throws. The cast below requires the session's customer
     * to be an AuthorizedCustomer, or it throws.
     */
    fun deleteSavedPayment(session: MobileAppSession, position: Int) = bgViewModelScope.launch {
        _deletePaymentStatus.postValue(Result.InProgress)
        CustomerAgent.getCustomer(session).let { customer ->
            customer as AuthorizedCustomer
            _deletePaymentStatus.postValue(
                Result.OnSuccess(
                    DominosSDK.getManagerFactory().getCustomerManager(session).deleteCreditCard(customer, customer.creditCardList[position])
                )
            )
        }
    }
    /**
     * Same flow as the index overload, but the caller passes the card itself, so no list lookup
     * happens.
     */
    fun deleteSavedPayment(session: MobileAppSession, payment: CreditCardPayment) = bgViewModelScope.launch {
        _deletePaymentStatus.postValue(Result.InProgress)
        CustomerAgent.getCustomer(session).let { customer ->
            customer as AuthorizedCustomer
            _deletePaymentStatus.postValue(
                Result.OnSuccess(
                    DominosSDK.getManagerFactory().getCustomerManager(session).deleteCreditCard(customer, payment)
                )
            )
        }
    }

    private val _updatePaymentStatus = MutableLiveData<Result<Any>>()
    val updatePaymentStatus: LiveData<Result<Any>>
        get() = _updatePaymentStatus
    /**
     * Passes the given payment and the cast AuthorizedCustomer to the manager's updateCreditCard
     * and posts its return value as OnSuccess.
     */
    fun updateSavedPayment(session: MobileAppSession, payment: CreditCardPayment) = bgViewModelScope.launch {
        _updatePaymentStatus.postValue(Result.InProgress)
        CustomerAgent.getCustomer(session).let { customer ->
            customer as AuthorizedCustomer
            _updatePaymentStatus.postValue(
                Result.OnSuccess(
                    DominosSDK.getManagerFactory().getCustomerManager(session).updateCreditCard(customer, payment)
                )
            )
        }
    }
}
