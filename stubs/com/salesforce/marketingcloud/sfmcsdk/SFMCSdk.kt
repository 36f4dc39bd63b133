// Stand-in for com.salesforce.marketingcloud:sfmcsdk (SFMCSdk), not served.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk

class SFMCSdk private constructor() {
    companion object {
        /** Starts the push module when the config has one; the listener gets the outcome. */
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: ((InitializationStatus) -> Unit)? = null) {
            val push = config.pushModuleConfig
            if (push != null) MarketingCloudSdk.init(context, push)
            listener?.invoke(InitializationStatus(if (push != null) InitializationStatus.Status.SUCCESS else InitializationStatus.Status.FAILURE))
        }
    }
}
