/*
 * Domain entry point that turns checkout contact details into a copy-and-pay session, wrapped in a
 * DomainResult.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession
import com.bralenor.domcommons.domain.state.DomainResult

interface CreateCopyAndPaySessionUseCase {
    suspend operator fun invoke(contactInfo: ContactInfo): DomainResult<CopyAndPaySession>
}
