/*
 * Builds the one-line service summary for an order: the dispatch label, then either a wanted time
 * or a wait in minutes, optionally followed by an address. formatServiceTypeDescription picks a
 * formatter from the stored time type name. TIME_WANTED text is split into date and time and fed
 * to a CMS template, while the minute-based types append the CMS minutes label. Everything reading
 * cmsString is @Composable.
 */
package com.bralenor.dompiecraftdsm.utils

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationData

private const val STORE_ETA = "STORE_ETA"
private const val TIME_WANTED = "TIME_WANTED"
private const val ESTIMATED_WAIT_MINUTES = "ESTIMATED_WAIT_MINUTES"
/**
 * Needs one whitespace on each side; "Fri 12 at 7:30 PM" splits into "Fri 12" and "7:30 PM".
 */
private val DATE_TIME_SEPARATOR_REGEX = Regex("\\s(?:at|à)\\s")

@Composable
fun formatServiceTypeDescriptionWithAddress(params: TabNavigationData): String {
    val tabNavigationTimeInfo = params.tabNavigationTimeInfo
    val serviceMethodName = tabNavigationTimeInfo.storedTimeTypeName
    val serviceMethodTimeInfo = tabNavigationTimeInfo.storedTime
    val serviceMethodData = formatServiceTypeDescription(
        serviceMethodName = serviceMethodName,
        serviceMethodTimeInfo = serviceMethodTimeInfo,
        serviceMethodEtaTimeInfo = params.deliveryFee,
        dispatchType = params.dispatchType
    )

    return "$serviceMethodData, ${params.address}"
}

@Composable
fun String.resolveDispatchTypeCmsLabel(): String {
    // Matching ignores case against the enum keys; any other value, including an already
    // translated label, is returned unchanged.
    val dispatchType = this
    return when {
        dispatchType.equals(DOMCMSEnumKeys.CARRYOUT.key, ignoreCase = true) ->
            cmsString(DOMCMSEnumKeys.CARRYOUT)

        dispatchType.equals(DOMCMSEnumKeys.DELIVERY.key, ignoreCase = true) ->
            cmsString(DOMCMSEnumKeys.DELIVERY)

        else -> dispatchType
    }
}

@Composable
fun formatServiceTypeDescription(
    serviceMethodName: String?,
    serviceMethodTimeInfo: String?,
    serviceMethodEtaTimeInfo: String?,
    dispatchType: String
): String {
    // A null stored time or an unknown type name leaves the dispatch label unchanged; this val
    // shadows the parameter. STORE_ETA with time "20" and a null ETA gives "Delivery · 20 "
    // followed by the CMS minutes label.
    val dispatchType = serviceMethodTimeInfo?.let {
        when (serviceMethodName) {
            TIME_WANTED -> formatDispatchAndStoredTime(serviceMethodEtaTimeInfo, dispatchType, it)
            STORE_ETA -> formatDispatchAndMinutes(serviceMethodEtaTimeInfo, dispatchType, it)
            ESTIMATED_WAIT_MINUTES -> formatDispatchAndMinutes(serviceMethodEtaTimeInfo, dispatchType, it)
            else -> dispatchType
        }
    } ?: dispatchType
    return dispatchType
}

@Composable
private fun formatDispatchAndStoredTime(
    dispatchTypeTimeInfo: String? = null,
    dispatchType: String,
    timeInfo: String
): String {
    // isNullOrBlank treats empty or whitespace-only ETA text as absent, so no stray space appears
    // before the dot.
    return if (dispatchTypeTimeInfo.isNullOrBlank()) {
        "$dispatchType · ${toFutureOrderEtaLabel(timeInfo)}"
    } else "$dispatchType $dispatchTypeTimeInfo · ${toFutureOrderEtaLabel(timeInfo)}"
}

@Composable
private fun formatDispatchAndMinutes(
    dispatchTypeTimeInfo: String?,
    dispatchType: String,
    timeInfo: String
): String {
    return if (dispatchTypeTimeInfo.isNullOrBlank()) {
        "$dispatchType · $timeInfo ${cmsString(DOMCMSEnumKeys.MINS)}"
    } else "$dispatchType $dispatchTypeTimeInfo · $timeInfo ${cmsString(DOMCMSEnumKeys.MINS)}"
}

@Composable
private fun toFutureOrderEtaLabel(timeInfo: String): String {
    // When the text cannot be split into date and time, it is shown raw instead of going through
    // the FUTURE_ORDER_ETA template.
    val dateAndTime = timeInfo.toDateAndTimeParts() ?: return timeInfo
    return cmsString(
        DOMCMSEnumKeys.FUTURE_ORDER_ETA,
        dateAndTime.first,
        dateAndTime.second
    )
}

private fun String.toDateAndTimeParts(): Pair<String, String>? {
    val separatorParts = this
        .split(limit = 2, regex = DATE_TIME_SEPARATOR_REGEX)

    // limit = 2 keeps any later separator inside the time part, so only text with no separator at
    // all returns null.
    if (separatorParts.size != 2) return null

    val date = separatorParts[0]
    val time = separatorParts[1]

    return date to time
}
