// Stand-in for com.salesforce.marketingcloud:sfmcsdk (InitializationStatus), not served.
package com.salesforce.marketingcloud.sfmcsdk

data class InitializationStatus(val status: Status) {
    enum class Status { SUCCESS, FAILURE }
}
