/*
 * Shows the saved addresses read from the session in a list, opens one for editing when tapped,
 * starts adding a new address, and can let the user swipe a row right to delete it after a
 * confirmation dialog. The flags passed to newInstance decide whether the adapter shows an index
 * and an add row, and whether swiping is on. The swiped row's position is kept in
 * mAdapterPosition, so the dialog callbacks and the delete request use the same index. A confirmed
 * delete goes through an activity-scoped SavedAddressViewModel. Its status LiveData shows or hides
 * the loading indicator and then runs the returned response, whose callback refreshes the list or
 * asks the user to log in.
 */
package com.bralenor.fragments.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.viewmodel.SavedAddressViewModel
import com.bralenor.adapters.SavedAddressAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dialogs.DeleteDialogFragment
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.fragments.address.AddressBaseFragment
import com.bralenor.fragments.address.AddressTypeFragment
import com.bralenor.model.AlertInfo
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.DividerLineDecoration

class SavedAddressFragment :
    BaseFragment(),
    SavedAddressAdapter.AdapterListener {
    private lateinit var mAdapter: SavedAddressAdapter
    /**
     * Position of the last swiped row. It is restored after recreation, redrawn when the dialog is
     * cancelled, and passed as the index to the delete request.
     */
    private var mAdapterPosition = 0
    private var mNeedIndex = false
    private var mEnableSwipeToDismiss = false
    private var mShowAddAddress = false
    /**
     * Set by the positive or neutral button handler so the next onSimpleAlertDismissed call
     * returns early and resets it to false, instead of redrawing the row a second time.
     */
    private var mISEventHandled = false

    private lateinit var mViewModel: SavedAddressViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let { arg ->
            mNeedIndex = arg.getBoolean(KEY_INDEX)
            mEnableSwipeToDismiss = arg.getBoolean(KEY_SWIPE_TO_DISMISS)
            mShowAddAddress = arg.getBoolean(KEY_SHOW_ADDRESS)
        }
        // Only a recreated fragment restores the swiped position; a new one starts at 0.
        if (bundle != null) {
            mAdapterPosition = bundle.getInt(KEY_ADAPTER_POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_saved_address, container, false)
    }

    /**
     * A login dialog shown before recreation can still be held by the fragment manager under
     * TAG_LOGIN_DIALOG. Its listener is set again here so its callbacks reach this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment: LoginDialogFragment? =
            parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        fragment?.setOnActionListener(mLoginDialogListener)
    }

    override fun onAfterViews(bundle: Bundle?) {

        Analytics.trackPageView(Analytics.Builder("Saved Addresses", "/pizza_profile/saved_addresses").build())
        val recyclerView: RecyclerView =
            getViewById(R.id.fragment_saved_address_recycler) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The list can be null; the adapter receives it as is, and the swipe check below treats
        // null the same as empty.
        val addresses: List<CustomerAddress>? = CustomerUtil.getSavedAddresses(mSession)
        mAdapter = SavedAddressAdapter(
            context,
            addresses,
            mNeedIndex,
            mShowAddAddress
        )
        mAdapter.setListener(this)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerLineDecoration(context))
        // Swipe-to-delete is attached only when the arguments enable it and at least one address
        // was loaded at this point.
        if (mEnableSwipeToDismiss && !addresses.isNullOrEmpty()) {
            setItemDismiss(recyclerView)
        }
        setUpViewModel()
    }

    private val mLoginDialogListener: LoginDialogFragment.OnActionListener =
        object : LoginDialogFragment.OnActionListener {
            override fun onCanceled() {
                onCanceledOrSignout()
            }

            override fun onSignOut() {
                onCanceledOrSignout()
            }

            override fun onLoginSuccess() {
                showLongToast(getString(R.string.msg_login_success))
            }

            override fun onLoginFailed() {
                showShortToast(getString(R.string.msg_login_failed))
            }

            override fun onContinueAsGuest() {
                //Do nothing
            }

            // Cancelling the login dialog or signing out clears the customer's OAuth token, and
            // closes the activity only when it is a ProfileActivity.
            private fun onCanceledOrSignout() {
                (CustomerAgent.getCustomer(mSession) as AuthorizedCustomer).setOauthToken(null)
                if (activity is ProfileActivity) {
                    activity?.finish()
                }
            }
        }

    private fun setItemDismiss(recyclerView: RecyclerView) {
        val mIth: ItemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                // Rows of view type 1 cannot be swiped away
                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    return if (viewHolder.itemViewType == 1) {
                        0
                    } else {
                        // Every other row uses the swipe direction given to SimpleCallback, which
                        // is RIGHT only.
                        super.getSwipeDirs(recyclerView, viewHolder)
                    }
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Drag directions are 0, so rows cannot be reordered.
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    Analytics.postSwipeEvent(
                        "Saved Addresses",
                        "Delete Saved Address",
                        "Delete",
                        "Swipe",
                        "None"
                    )
                    // The swiped row stays moved off-screen until it is rebound. Storing its
                    // position lets a cancel call notifyItemChanged on it, and lets a confirm
                    // delete that index.
                    mAdapterPosition = viewHolder.bindingAdapterPosition
                    val dialog: SimpleAlertDialog = DeleteDialogFragment.newInstance(
                        AlertInfo(
                            getString(R.string.msg_delete_address),
                            getString(R.string.msg_warning_delete_address),
                            getString(R.string.button_keep_address)
                        ),
                        AlertType.DELETE_ADDRESS,
                        TAG
                    )
                    Analytics.postDeleteConfirmationEvent("Saved Addresses")
                    // The fragment is the dialog listener, so its onSimpleAlert methods below
                    // receive the button and dismiss events.
                    dialog.setOnAlertDialogListener(this@SavedAddressFragment)
                    dialog.show(parentFragmentManager)
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        val itemView = viewHolder.itemView
                        val p = Paint()
                        // Paints red only for a rightward swipe, from the row's left edge to x =
                        // dX. For example, a row with left 0 swiped by 120 px gets a red rectangle
                        // from 0 to 120 behind it.
                        if (dX > 0) {
                            p.color = ContextCompat.getColor(requireContext(), R.color.message_red)
                            c.drawRect(
                                itemView.left.toFloat(),
                                itemView.top.toFloat(),
                                dX,
                                itemView.bottom.toFloat(),
                                p
                            )
                        }
                        // The default drawing moves the row itself by dX, so it slides over the
                        // red strip.
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                }
            })
        mIth.attachToRecyclerView(recyclerView)
    }

    private fun setUpViewModel() {
        // The observer is bound to the fragment's own lifecycle. This check stops a second
        // observer from being added when onAfterViews runs again for a rebuilt view.
        if (::mViewModel.isInitialized) return
        mViewModel = ViewModelProvider(requireActivity())[SavedAddressViewModel::class.java]

        // statusInfo pairs a loading status with an optional response. IN_PROGRESS shows the
        // loading indicator. Any other status hides it and runs the response if one is present.
        mViewModel.deleteAddressStatus.observe(this) { statusInfo ->
            if (statusInfo.first == LoadingDataStatus.IN_PROGRESS) {
                showLoading()
            } else {
                hideLoading()
                statusInfo.second?.let { deleteAddress(it) }
            }
        }
    }

    private fun deleteAddress(response: Response<CustomerDeleteAddressCallback>) {
        // The callback is attached before execute so the result reaches it. Success reloads the
        // list from the session, failure only shows a toast, an unauthorized result opens the
        // login dialog, and an unauthenticated result does nothing.
        response.setCallback(
            object : CustomerDeleteAddressCallback {
                override fun onAddressDeletedSuccess() {
                    updateAddressView()
                    showShortToast(getString(R.string.msg_delete_address_success))
                }

                override fun onAddressDeletedFailure() {
                    showShortToast(getString(R.string.msg_save_address_failed))
                }

                override fun onUnauthenticated(exception: Exception?) {
                    // no implementation
                }

                override fun onUnauthorized(exception: Exception?) {
                    promptUserToLogin()
                }

            }).execute()
    }

    private fun updateAddressView() {
        // The refresh runs on the UI thread and rereads the addresses from the session. It is
        // skipped when the fragment has no activity.
        activity?.runOnUiThread {
            mAdapter.notifyDataChanged(
                CustomerUtil.getSavedAddresses(mSession)
            )
        }
    }

    private fun promptUserToLogin() {
        // A login dialog is shown only when none is already present under the same tag, so
        // repeated unauthorized results do not stack dialogs.
        val fragment: LoginDialogFragment? =
            parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        if (fragment == null) {
            LoginDialogFragment.newInstance(null, null, false, false, mLoginDialogListener)
                .show(parentFragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Keeps the swiped position so a dialog still open after recreation acts on the same row.
        bundle.putInt(KEY_ADAPTER_POSITION, mAdapterPosition)
    }

    override fun onUseOtherAddressSelected() {
        Analytics.postEvent(
            "Saved Addresses",
            "Add New Address",
            "Tap"
        )
        mUpdateFragmentListener?.onUpdateFragmentToBackStack(
            AddressTypeFragment(),
            "AddressTypeFragment"
        )
    }

    override fun onSavedAddressSelected(index: Int) {
        // The tapped index is used both to read the address from the session list and as the index
        // passed to the address fragment. If the list is null, a null address is passed.
        mUpdateFragmentListener?.onUpdateFragmentToBackStack(
            AddressBaseFragment.getAddressFragment(
                CustomerUtil.getSavedAddresses(mSession)?.get(index), index
            ),
            "AddressBaseFragment"
        )
    }

    override fun onSimpleAlertDismissed(alertType: AlertType?, argument: Any?) {
        // A dismiss after a handled button click only clears the flag. For example, a positive
        // click sets the flag, then the dismiss returns here, and the list is refreshed later by
        // the delete result.
        if (mISEventHandled) {
            mISEventHandled = false
            return
        }
        // A dismiss with no button handled, such as back or a tap outside, rebinds the swiped row
        // so it slides back into place.
        mAdapter.notifyItemChanged(mAdapterPosition)
    }

    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType?, argument: Any?) {
        // Only DELETE_ADDRESS alerts start a delete. Other types leave the flag unset, so the
        // following dismiss still redraws the row.
        if (alertType == AlertType.DELETE_ADDRESS) {
            mISEventHandled = true
            Analytics.postDeleteConfirmationButtonClicked("Saved Addresses")
            // The ViewModel is given the stored adapter position, which is assumed to match the
            // address index in the session list.
            mViewModel.deleteAddress(mSession, mAdapterPosition)
        }
    }

    override fun onSimpleAlertNeutralButtonClicked(alertType: AlertType?, argument: Any?) {
        // This handler sets the flag and redraws the row at once, so the following dismiss does
        // not redraw it again.
        mISEventHandled = true
        mAdapter.notifyItemChanged(mAdapterPosition)
    }

    companion object {
        const val TAG: String = "SavedAddressFragment"
        private const val KEY_ADAPTER_POSITION = "bundle.adapter.position"
        private const val KEY_INDEX = "index"
        private const val KEY_SWIPE_TO_DISMISS = "swipe_to_dismiss"
        private const val KEY_SHOW_ADDRESS = "show_address"
        private const val TAG_LOGIN_DIALOG: String = "login_dialog_fragment_payment_fragment"

        @JvmStatic
        fun newInstance(
            needIndex: Boolean,
            enableSwipeToDismiss: Boolean,
            showAddAddress: Boolean
        ): SavedAddressFragment {
            // The three flags are stored as arguments, which onCreate reads back. This way they
            // survive recreation.
            return SavedAddressFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_INDEX, needIndex)
                    putBoolean(KEY_SWIPE_TO_DISMISS, enableSwipeToDismiss)
                    putBoolean(KEY_SHOW_ADDRESS, showAddAddress)
                }
            }
        }
    }
}
