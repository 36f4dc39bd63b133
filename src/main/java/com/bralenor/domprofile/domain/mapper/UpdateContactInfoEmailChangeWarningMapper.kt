/*
 * Maps the network EmailChangeWarning from UpdateContactInfoMutation into the domain
 * EmailChangeWarning, copying its five fields in constructor order.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.EmailChangeWarning
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation

class UpdateContactInfoEmailChangeWarningMapper :
    Mapper<UpdateContactInfoMutation.EmailChangeWarning?, EmailChangeWarning?> {
    override fun map(from: UpdateContactInfoMutation.EmailChangeWarning?): EmailChangeWarning? {
        // A null input yields null rather than a warning with empty fields.
        return from?.let {
            EmailChangeWarning(
                it.notifyEmailChange,
                it.title,
                it.message,
                it.messageMd,
                it.okButton
            )
        }
    }
}
