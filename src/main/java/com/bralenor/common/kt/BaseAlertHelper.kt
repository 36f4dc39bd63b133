/*
 * Builds a SimpleAlertDialog for an AlertType, shared by activities and dialog fragments.
 */
package com.bralenor.common.kt

import android.content.Context
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType

/**
 * AlertHelper turns the type, optional title and extra text into alert info. A null title or extra
 * is passed on as is, and newInstance gets null as its last argument.
 */
fun generateSimpleAlertDialog(
    context: Context,
    alertType: AlertType,
    infoExtra: String? = null,
    title: String? = null
): SimpleAlertDialog =
    SimpleAlertDialog.newInstance(
        AlertHelper.createAlertInfo(
            alertType,
            title,
            infoExtra,
            context
        ),
        alertType, null
    )
