/*
 * Registers the personalization module under the fixed name PERSONALIZATION and exposes a constant
 * TAG string.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.personalization

import com.salesforce.marketingcloud.sfmcsdk.modules.Module

class PersonalizationModule : Module() {

    override val name: String
        get() = "PERSONALIZATION"

    companion object {
        /**
         * The escaped dollar keeps the sign as literal text instead of starting a string template.
         */
        const val TAG = "~\$PersonalizationSdkModule"
    }
}
