/*
 * Registers MobileRecaptcha as a toggle config under MOBILE_RECAPTCHA and exposes its class as
 * type; fallbackValue supplies a disabled setting with a blank key and token.
 */
package com.bralenor.domcommons.data.recaptcha

import com.bralenor.domcommons.domain.models.MobileRecaptcha
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MobileRecaptchaFeatureConfig : FeatureConfig<MobileRecaptcha> {
    override val fallbackValue: MobileRecaptcha = MobileRecaptcha(
        enabled = false,
        siteKey = "",
        fallbackToken = ""
    )
    override val featureConfigEnum = FeatureConfigEnum.MOBILE_RECAPTCHA

    override val type: Class<MobileRecaptcha>
        get() = MobileRecaptcha::class.java
}
