/*
 * Copies the email change warning fragment's notify flag, title, message and OK button text into
 * the domain model, or returns null for a null fragment. CustomerInfoMapper uses this for its
 * warning field.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.EmailChangeWarning
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo

class EmailChangeWarningMapper : Mapper<CustomerInfo.EmailChangeWarning?, EmailChangeWarning?> {
    override fun map(from: CustomerInfo.EmailChangeWarning?): EmailChangeWarning? {
        return from?.run {
            EmailChangeWarning(
                notifyEmailChange = notifyEmailChange,
                title = title,
                message = message,
                okButton = okButton
            )
        }
    }

}
