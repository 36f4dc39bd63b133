/*
 * Reports whether Google Pay can be used by building a payments client and awaiting its readiness
 * check, wrapping the outcome in a Result.
 */
package com.bralenor.domgooglepaysdk.domain.usecase

import android.content.Context

import com.bralenor.domgooglepaysdk.data.provider.GooglePayRequestProvider
import kotlinx.coroutines.tasks.await

class CheckGooglePayAvailabilityUseCaseImpl(
    private val googlePayRequestProvider: GooglePayRequestProvider,
) : CheckGooglePayAvailabilityUseCase {

    override suspend fun execute(context: Context): Result<Boolean> {
        return try {
            val paymentsClient = googlePayRequestProvider.getPaymentsClient(context)
            val isReady = googlePayRequestProvider.isGooglePayReady(paymentsClient)

            // await suspends until the readiness Task completes and throws if the Task fails.
            Result.success(isReady.await())
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }
}
