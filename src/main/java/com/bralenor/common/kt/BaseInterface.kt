/*
 * Contract shared by base screens: toggling a loading indicator and building a SimpleAlertDialog
 * for an AlertType, with optional extra info and title.
 */
package com.bralenor.common.kt

import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.utils.AlertType

interface BaseInterface {

    fun showLoading()

    fun hideLoading()

    fun generateSimpleAlertDialog(alertType: AlertType): SimpleAlertDialog

    fun generateSimpleAlertDialog(alertType: AlertType,
                                  infoExtra: String?): SimpleAlertDialog

    fun generateSimpleAlertDialog(alertType: AlertType,
                                  infoExtra: String?,
                                  title: String?): SimpleAlertDialog
}
