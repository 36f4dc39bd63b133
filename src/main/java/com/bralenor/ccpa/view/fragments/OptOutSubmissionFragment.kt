/*
 * Runs the opt-out submission screen. It inflates the layout, checks that its required child views
 * exist and builds the binding, then fills a bullet list from a string array and wires the two
 * buttons. Submit asks the fragment-scoped OptOutSubmissionViewModel to opt out the email copied
 * from the activity-scoped CCPAOptOutViewModel. The fragment observes the response to toggle
 * loading, show an alert on failure, or on success record the opt-out in preferences and tell the
 * activity view model to move to confirmation. binding exists only between onCreateView and
 * onDestroyView, and onAfterViews dereferences it with !!.
 */
package com.bralenor.ccpa.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bralenor.ccpa.view.adapters.BulletPointAdapter
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.ccpa.viewmodel.OptOutSubmissionViewModel
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.helper.PreferenceProvider
import com.bralenor.utils.AlertType
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.NestedButtonsRecyclerBinding

class OptOutSubmissionFragment : BaseFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; the view-dependent code
     * relies on that window.
     */
    private var binding: NestedButtonsRecyclerBinding? = null
    /**
     * Comes from the activity's provider, so this fragment shares the same instance, with its
     * email and navigation LiveData, as any other fragment of that activity.
     */
    private val activityViewModel by lazy { ViewModelProvider(requireActivity())[CCPAOptOutViewModel::class.java] }
    /**
     * Scoped to this fragment, so the submission state lives and is cleared with the fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[OptOutSubmissionViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_opt_out_submission, container, false)

        // Every required child is looked up in turn; the first one missing is reported by its ID
        var missingId = R.id.primary_button
        val primaryButton = ViewBindings.findChildViewById<Button>(view, R.id.primary_button)
        if (primaryButton != null) {
            missingId = R.id.secondary_button
            val secondaryButton = ViewBindings.findChildViewById<Button>(view, R.id.secondary_button)
            if (secondaryButton != null) {
                missingId = R.id.nested_layout
                // nested_layout and the three text views are only checked for presence; just the
                // buttons, the recycler and the root go into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.nested_layout) as LinearLayout? != null) {
                    missingId = R.id.recycler_view
                    val bodyRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                    if (bodyRecyclerView != null) {
                        missingId = R.id.nested_subtitle
                        if (ViewBindings.findChildViewById<View>(view, R.id.nested_subtitle) as TextView? != null) {
                            missingId = R.id.nested_text
                            if (ViewBindings.findChildViewById<View>(view, R.id.nested_text) as TextView? != null) {
                                missingId = R.id.nested_title
                                if (ViewBindings.findChildViewById<View>(view, R.id.nested_title) as TextView? != null) {
                                    // The layout root must be a NestedScrollView, or this cast
                                    // throws ClassCastException.
                                    val rootView = view as NestedScrollView
                                    binding = NestedButtonsRecyclerBinding(
                                        rootView,
                                        primaryButton,
                                        secondaryButton,
                                        bodyRecyclerView,
                                    )
                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if only secondary_button is absent,
        // missingId was last set to it and the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no reference to destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onAfterViews() {
        // Copied before any click can submit; email is lateinit, so this throws if the
        // authentication step never set it.
        viewModel.email = activityViewModel.email
        binding!!.apply {
            // The secondary button submits and the primary button cancels.
            secondaryButton.setOnClickListener(this@OptOutSubmissionFragment::onSubmitClick)
            recyclerView.apply {
                // Turned off so the list scrolls with the outer NestedScrollView rather than on
                // its own.
                ViewCompat.setNestedScrollingEnabled(this, false)
                layoutManager = LinearLayoutManager(activity)
                // Each item of the string array becomes one bullet row.
                adapter = BulletPointAdapter(resources.getStringArray(R.array.ccpa_submission_body))
            }
            primaryButton.setOnClickListener(this@OptOutSubmissionFragment::onCancelClick)
        }
        setObservers()
    }

    private fun onCancelClick(view: View) {
        trackCCPAAnalyticsEvent("CCPA - Submission Screen", "Cancel")
        // Ends the flow through the activity view model's finishActivity LiveData rather than
        // finishing the activity directly.
        activityViewModel.finishActivity()
    }

    private fun onSubmitClick(view: View) {
        // Returns at once; the outcome arrives later through optOutResponse.
        viewModel.optOutUser()
    }

    private fun setObservers() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.optOutResponse.observe(this, this::onOptOutResponse)
    }

    private fun onOptOutResponse(result: Pair<LoadingDataStatus, Any?>) {
        when (result.first) {
            LoadingDataStatus.IN_PROGRESS -> {
                showLoading()
            }

            LoadingDataStatus.FAILED -> {
                hideLoading()
                // A FAILED result must carry an AlertType in second; any other payload makes this
                // cast throw.
                val error = result.second as AlertType
                generateSimpleAlertDialog(error).show(parentFragmentManager)
            }

            LoadingDataStatus.SUCCESS -> {
                hideLoading()
                // The opt-out flag is saved before navigating to the confirmation step.
                PreferenceProvider.getPreferencesHelper().setCCPACustomerOptedOut(true)
                activityViewModel.onSubmissionSuccess()
            }

            else -> {}
        }
    }
}
