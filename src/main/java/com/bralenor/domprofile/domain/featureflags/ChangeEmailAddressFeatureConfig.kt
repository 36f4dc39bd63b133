/*
 * Declares the boolean toggle for changing the email address, keyed by its enum entry, with false
 * as its fallback value.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ChangeEmailAddressFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false

    override val type = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CHANGE_EMAIL_ADDRESS
}
