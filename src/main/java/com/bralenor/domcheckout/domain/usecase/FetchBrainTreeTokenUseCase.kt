/*
 * Invokable suspending contract that returns a token, and the success value may be null.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface FetchBrainTreeTokenUseCase {

    suspend operator fun invoke(): DomainResult<String?>

}
