/*
 * Base for the app's dialog fragments, which must be hosted by a BaseActivity. It reuses the
 * host's loading state, configuration and session, and builds alerts with the shared helper.
 * Subclass setup runs in onAfterViews once the view exists, and the app font is applied after
 * that.
 */
package com.bralenor.common.kt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.utils.AlertType
import com.bralenor.views.custom.FontUtil

abstract class BaseDialogFragment : DialogFragment(), BaseInterface {
    /**
     * Scoped to the host activity, so this returns the same BaseActivityViewModel that
     * BaseActivity observes; showLoading here shows that activity's dialog.
     */
    private val baseViewModel by lazy {
        ViewModelProvider(requireActivity())[BaseActivityViewModel::class.java]
    }
    /**
     * Read from the host on first access; a host that is not a BaseActivity, or access before the
     * fragment is attached, makes the cast fail.
     */
    val appConfiguration: ApplicationConfiguration by lazy { (activity as BaseActivity).appConfiguration }
    val session: MobileAppSession by lazy { (activity as BaseActivity).session }

    override fun generateSimpleAlertDialog(
        alertType: AlertType,
        infoExtra: String?
    ): SimpleAlertDialog {
        // requireContext throws if the fragment is not attached.
        return com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, infoExtra)
    }

    override fun generateSimpleAlertDialog(alertType: AlertType): SimpleAlertDialog {
        return com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, null)
    }

    override fun generateSimpleAlertDialog(
        alertType: AlertType,
        infoExtra: String?,
        title: String?
    ): SimpleAlertDialog {
        return com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, infoExtra, title)
    }

    abstract fun onAfterViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view exists, so subclasses can look up their views here.
        onAfterViews()
        FontUtil.applyDominosFont(this)
    }

    override fun showLoading() {
        baseViewModel.showLoading()
    }

    override fun hideLoading() {
        baseViewModel.hideLoading()
    }
}
