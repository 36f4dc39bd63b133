/*
 * Records a take-over attempt and answers, suspending, whether take-over sign-in shows.
 */
package com.bralenor.domhomepage.domain.usecase

interface TakeOverSignInUseCase {

    fun setAttemptToTakeOver()

    suspend fun shouldShowTakeOverSignIn(): Boolean
}
