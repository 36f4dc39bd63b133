/*
 * Binds the Google Pay payment experiment to the GOOGLE_PAY_PAYMENT_AB_TEST flag, and
 * GooglePayPaymentExperimentUseCaseImpl uses this object as its FeatureConfig<String>.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object GooglePayPaymentExperimentFeatureConfig : ExperimentFeatureConfig {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.GOOGLE_PAY_PAYMENT_AB_TEST
}
