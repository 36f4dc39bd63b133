// Stand-in for Afterpay's Android SDK (not served): the environments and their Cash App Pay client ids.
package com.afterpay.android

enum class AfterpayEnvironment(val payKitClientId: String) {
    SANDBOX("sandbox-paykit-client"),
    PRODUCTION("paykit-client"),
}
