/*
 * Reports login and logout to push notifications by watching the stored customer record; nothing
 * happens until start launches the collector on this object's own IO scope.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domprofile.domain.interactor.PushNotificationInteractor
import com.bralenor.domprofile.domain.usecase.UserSessionChangeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserSessionChangeUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    val pushNotificationInteractor: PushNotificationInteractor,

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO,
) : UserSessionChangeUseCase, CoroutineScope
{
    override fun start()
    {
        launch {
            // A null flow means no collection; equal consecutive values are skipped, and a newer
            // value cancels an unfinished send.
            storageInteractor.subscribeToChanges<CustomerInfo>(SecurePreferencesID.CUSTOMER_STORAGE_KEY.value)?.distinctUntilChanged()?.collectLatest {
                // A null customer, e.g. a cleared key, sends loggedIn = false with no customerId.
                pushNotificationInteractor.sendLoggedInOutUser(loggedIn = it != null, customerId = it?.customerID)
            }
        }
    }
}
