/*
 * Shows the pie-pass check-in card and switches it among check-in, progress, pickup and unpaid
 * panels as the check-in state changes. On view setup it binds the views and passes each tracker
 * status change from the activity-scoped TrackerViewModel to the shared check-in repository. It
 * also reads the store profile once to decide whether the lobby-closed texts apply. The
 * fragment-scoped PiePassCheckInViewModel gives two streams: check-in states, which set panel
 * visibility and the flipper child, and one-off view events, which open a dialog or an information
 * popup. Button clicks go back to that view model, and isLobbyClosed is read by both the dialog
 * and the popup paths.
 */
package com.bralenor.tracker.piepass.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.factory.Factory
import com.bralenor.tracker.piepass.utils.setButtonColor
import com.bralenor.tracker.piepass.utils.showPiePassDialog
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.showInformationPopupWindow

class PiePassCheckInFragment : BaseFragment() {

    /**
     * Stays false until the first store profile arrives, so a dialog or popup shown before that
     * uses the lobby-open texts.
     */
    private var isLobbyClosed: Boolean = false
    private lateinit var piePassCheckInViewFlipper: ViewFlipper
    private lateinit var piePassHeaderImageView: ImageView
    private lateinit var piePassCheckInRootLayout: ConstraintLayout
    private lateinit var piePassRootLayout: ConstraintLayout
    private lateinit var piePassCheckInButton: AppCompatButton
    private lateinit var piePassInfoImageView: AppCompatImageButton

    private lateinit var piePassTitleTextView: TextView
    private lateinit var piePassInfoTextView: TextView
    /**
     * Searched in the host activity, not in this fragment's view. The lookup runs on first use
     * only, and a null result (no activity or no such view) is kept for later calls.
     */
    private val piePassFragmentContainer: FrameLayout? by lazy { findPiePassFragmentContainer() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_pie_pass_checkin, container, false)

    /**
     * Runs once the view exists, so the requireView() lookups succeed. The button, info icon and
     * two texts are searched only under the check-in layout, not the whole view.
     */
    override fun onAfterViews() {

        piePassRootLayout = requireView().findViewById(R.id.piePassRootLayout)
        piePassHeaderImageView = requireView().findViewById(R.id.piePassHeaderImageView)
        piePassCheckInViewFlipper = requireView().findViewById(R.id.piePassCheckInViewFlipper)
        piePassCheckInRootLayout = requireView().findViewById(R.id.piePassCheckInViewFlipperRootLayout)
        piePassCheckInButton = piePassCheckInRootLayout.findViewById(R.id.checkInAppCompatButton)
        piePassInfoImageView = piePassCheckInRootLayout.findViewById(R.id.piePassInfoImageView)
        piePassTitleTextView = piePassCheckInRootLayout.findViewById(R.id.replace_with_your_local_dynamic_tv)
        piePassInfoTextView = piePassCheckInRootLayout.findViewById(R.id.you_could_win_PiePassTextView)

        // Activity-scoped, so other fragments of the same activity share this instance. Each
        // status change goes to the repository, which feeds the checkInStateLiveData observed
        // below.
        val trackerViewModel: TrackerViewModel = ViewModelProvider(requireActivity())[TrackerViewModel::class.java]
        trackerViewModel.trackerStatusChangedData.observe(viewLifecycleOwner) {
            Factory.piePassCheckInRepository.onOrderStatusChanged(it)
        }
        // An anonymous Observer rather than a lambda, so that it can remove itself through `this`;
        // only the first profile is applied. The lobby-closed texts are set before isLobbyClosed
        // changes, but both happen within this single callback.
        trackerViewModel.storeProfileData.observe(viewLifecycleOwner, object : Observer<StoreProfile> {
            override fun onChanged(value: StoreProfile) {
                if (value.isLobbyAccess.not()) {
                    setupLobbyClosed()
                }
                isLobbyClosed = value.isLobbyAccess.not()
                trackerViewModel.storeProfileData.removeObserver(this)
            }
        })

        // Fragment-scoped view model whose observers are tied to viewLifecycleOwner, so they
        // detach when the view is destroyed.
        ViewModelProvider(this)[PiePassCheckInViewModel::class.java].let { piePassCheckInViewModel ->

            piePassCheckInViewModel.checkInStateLiveData.observe(viewLifecycleOwner, Observer {
                // The header is made visible for every state, including the ones that hide the
                // root layout.
                piePassHeaderImageView.visibility = View.VISIBLE
                handleCheckInState(it)
            })

            piePassCheckInViewModel.piePassViewLiveData.observe(viewLifecycleOwner, Observer {
                handlePiPassView(it)
            })

            // No state check is made here; the view model asks the repository whether to send a
            // request or post INACTIVE_DIALOG.
            piePassCheckInButton.setOnClickListener {
                piePassCheckInViewModel.onCheckInButtonClicked(
                    requireContext(),
                    session,
                )
            }

            piePassInfoImageView.setOnClickListener {
                piePassCheckInViewModel.onInformationButtonClicked()
            }
        }
    }

    /**
     * INACTIVE_DIALOG opens the early check-in dialog. INFORMATIVE_POPUP opens a popup anchored to
     * the check-in layout, with its text chosen by isLobbyClosed.
     */
    private fun handlePiPassView(viewState: PiePassViewState) {
        when (viewState) {
            PiePassViewState.INACTIVE_DIALOG -> {
                childFragmentManager.showPiePassDialog(
                    PiePassDialogType.EARLY_CHECK_IN,
                    isLobbyClosed,
                )
            }
            PiePassViewState.INFORMATIVE_POPUP -> {
                val popupText = if (isLobbyClosed) getString(R.string.your_place_will_be_included_in_spin_wheel_message_pie_pass_lobby_closed)
                else getString(R.string.your_place_will_be_included_in_spin_wheel_message_pie_pass)
                piePassCheckInRootLayout.showInformationPopupWindow(popupText)
            }
        }
    }

    /**
     * Swaps the default texts for the lobby-closed ones. It runs at most once, because the store
     * profile observer removes itself. The last four views are searched in the whole fragment
     * view.
     */
    private fun setupLobbyClosed() {
        piePassTitleTextView.text = getString(R.string.pie_pass_lobby_closed_title)
        piePassCheckInButton.text = getString(R.string.check_in_pie_pass_button_text)
        piePassInfoTextView.text = getString(R.string.you_could_win_for_lobby_closed)
        requireView().findViewById<TextView>(R.id.myPiesTextView).text = getString(R.string.your_existing_reward)
        requireView().findViewById<TextView>(R.id.upToFivePiesMarableTextView).text = getString(R.string.spins_for_lobby_closed)
        requireView().findViewById<TextView>(R.id.upToFiveSpinsTextView).text = getString(R.string.marbles)
        requireView().findViewById<TextView>(R.id.enjoyFreeDominosTextView).text = getString(R.string.free_dominos)
    }

    /**
     * Picks the root visibility and the flipper panel from the state. For example, LOADING gives
     * GONE and leaves the flipper as it was. CHECK_IN_FAILED shows panel 0, opens the failure
     * dialog, and makes both the root and the activity container VISIBLE.
     */
    private fun handleCheckInState(passCheckInState: PiePassCheckInState) {
        piePassRootLayout.visibility = when (passCheckInState) {
            PiePassCheckInState.NOT_ELIGIBLE, PiePassCheckInState.CHECK_IN_TIME_EXPIRED, PiePassCheckInState.LOADING -> {
                View.GONE
            }
            else -> {
                when (passCheckInState) {
                    PiePassCheckInState.CHECK_IN_DISABLED -> {
                        piePassCheckInViewFlipper.displayedChild = CHECK_IN_VIEW_INDEX
                        piePassCheckInButton.setButtonColor(R.color.disabled_button_grey)
                    }
                    PiePassCheckInState.CHECK_IN_ENABLED -> {
                        piePassCheckInViewFlipper.displayedChild = CHECK_IN_VIEW_INDEX
                        piePassCheckInButton.setButtonColor(R.color.pizza_secondary_main)
                    }
                    // Sending and waiting share the progress panel, so the user sees no difference
                    // between them.
                    PiePassCheckInState.SENDING_CHECK_IN_REQUEST, PiePassCheckInState.WAITING_CONFIRMATION -> piePassCheckInViewFlipper.displayedChild =
                        PROGRESS_VIEW_INDEX
                    PiePassCheckInState.NOT_READY_FOR_PICKUP -> {
                        piePassCheckInViewFlipper.displayedChild = NOT_READY_FOR_PICKUP_VIEW_INDEX
                    }
                    PiePassCheckInState.READY_FOR_PICKUP -> piePassCheckInViewFlipper.displayedChild =
                        READY_FOR_PICKUP_VIEW_INDEX
                    PiePassCheckInState.CHECK_IN_FAILED -> {
                        piePassCheckInViewFlipper.displayedChild = CHECK_IN_VIEW_INDEX
                        childFragmentManager.showPiePassDialog(PiePassDialogType.CHECK_IN_FAILED, isLobbyClosed)
                    }
                    PiePassCheckInState.NOT_PRE_PAID -> piePassCheckInViewFlipper.displayedChild =
                        NOT_PAID_VIEW_INDEX
                    else -> {}
                }
                // The activity container is only set to VISIBLE here; states that hide the root do
                // not hide it.
                piePassFragmentContainer?.visibility = View.VISIBLE
                View.VISIBLE
            }
        }
    }

    private fun findPiePassFragmentContainer() = activity?.findViewById<FrameLayout>(R.id.mainModulesContainer)

    /**
     * Positions of the ViewFlipper's children, counted from 0; they must match the child order in
     * the layout.
     */
    companion object {
        const val CHECK_IN_VIEW_INDEX = 0
        const val PROGRESS_VIEW_INDEX = 1
        const val NOT_READY_FOR_PICKUP_VIEW_INDEX = 2
        const val READY_FOR_PICKUP_VIEW_INDEX = 3
        const val NOT_PAID_VIEW_INDEX = 4
    }
}
