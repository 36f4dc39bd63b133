/*
 * Collects customer info and mirrors login status into the checkout UI and contact form states,
 * where a null value means logged out. On a switch from logged out to logged in, it first asks the
 * model for saved cards. It then sets up card editing and refills the contact form, blanking
 * missing names, email and phone.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.dompiecraftdsm.extensions.isFalse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CustomerInfoCollector(private val model: CheckoutViewModel) :
    FlowCollector<CustomerInfo?> {
        override suspend fun emit(value: CustomerInfo?) {
            val customerInfo = value
            val isLoggedIn = customerInfo != null
            if (model._uiState.value.isUserLoggedIn == false && isLoggedIn) {
                model.getSavedCards()
            }
            model._uiState.update {
                it.copy(
                    isUserLoggedIn = isLoggedIn,
                    email = customerInfo?.email,
                )
            }
            model.setupEditCreditCard(isLoggedIn)
            model._contactInfoFormState.update {
                // Opt-in stays unselected (null) when a choice is required; otherwise it keeps the
                // saved preference, or defaults to true for guests and false for logged-in users
                // without one.
                val emailOptInUiSelection =
                    if (model.requiresEmailOptInSelection) {
                        null
                    } else {
                        customerInfo?.emailOptIn ?: !isLoggedIn
                    }
                it.copy(
                    firstName = customerInfo?.firstName ?: "",
                    lastName = customerInfo?.lastName ?: "",
                    email = customerInfo?.email ?: "",
                    phoneNumber = model.formatPhoneNumberUseCase.invoke(customerInfo?.phone ?: ""),
                    isUserLoggedIn = isLoggedIn,
                    initialEmailOptIn = customerInfo?.emailOptIn,
                    emailOptIn = emailOptInUiSelection,
                    requiresEmailOptInSelection = model.requiresEmailOptInSelection,
                )
            }
        }
    }
