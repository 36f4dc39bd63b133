/*
 * Toggle definition that binds the backend-payment-methods-for-future-order key to a Boolean value
 * read by its use case.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object BackendPaymentMethodsForFutureOrderFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum = FeatureConfigEnum.BACKEND_PAYMENT_METHODS_FOR_FUTURE_ORDER

    /**
     * Stored once as false for this object.
     */
    override val fallbackValue = false

    /**
     * On the JVM, Boolean::class.java is the primitive boolean class.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
