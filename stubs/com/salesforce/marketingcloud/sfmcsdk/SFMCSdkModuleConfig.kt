// Stand-in for com.salesforce.marketingcloud:sfmcsdk (SFMCSdkModuleConfig), not served.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null

        fun build() = SFMCSdkModuleConfig(pushModuleConfig)
    }
}
