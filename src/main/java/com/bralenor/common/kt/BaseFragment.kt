/*
 * Base fragment that ties each screen to its hosting BaseActivity. Session and app configuration
 * are read lazily from that activity, and loading state goes through a view model scoped to the
 * activity. Subclasses fill in onAfterViews, which runs once the view exists. The alert helpers
 * build dialogs with this fragment's context.
 */
package com.bralenor.common.kt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.utils.AlertType
import com.bralenor.views.custom.FontUtil

abstract class BaseFragment : Fragment(), BaseInterface {

    /**
     * Lazy, so the activity lookup happens on first use; that use must come after attach, since
     * requireActivity throws before it.
     */
    private val baseViewModel by lazy { getBaseViewModelOf(this) }
    /**
     * Both values are cast from the host activity, so the host must be a BaseActivity and the
     * first read must happen while attached.
     */
    val appConfiguration by lazy { getAppConfigurationOf(this) }
    val session by lazy { getSessionOf(this) }

    fun <T : View> getViewById(id: Int): T {
        return requireView().findViewById(id)
    }

    abstract fun onAfterViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onAfterViews()

        // Runs after onAfterViews so that views the subclass sets up there are already present
        // when fonts are applied.
        FontUtil.applyDominosFont(this)
    }

    override fun showLoading() = baseViewModel.showLoading()

    override fun hideLoading() = baseViewModel.hideLoading()

    override fun generateSimpleAlertDialog(alertType: AlertType) =
        com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, null)

    override fun generateSimpleAlertDialog(alertType: AlertType, infoExtra: String?) =
        com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, infoExtra)

    override fun generateSimpleAlertDialog(
        alertType: AlertType,
        infoExtra: String?,
        title: String?
    ) = com.bralenor.common.kt.generateSimpleAlertDialog(requireContext(), alertType, infoExtra, title)

    companion object {

        // The view model is shared with the hosting activity
        private fun getBaseViewModelOf(fragment: BaseFragment): BaseActivityViewModel {
            return ViewModelProvider(fragment.requireActivity())[BaseActivityViewModel::class]
        }

        private fun getSessionOf(fragment: BaseFragment): MobileAppSession {
            return ((fragment.activity) as BaseActivity).session
        }

        private fun getAppConfigurationOf(fragment: BaseFragment): ApplicationConfiguration {
            return ((fragment.activity) as BaseActivity).appConfiguration
        }
    }
}
