/*
 * Lists the user's saved credit cards, opens a card for editing when tapped, starts an activity to
 * add a card, and deletes a card after a right swipe and a confirmation dialog. The swipe stores
 * the row in mPosition and shows the dialog. Confirming asks the view model to delete, and the
 * deletePaymentStatus observer runs the returned Response with a callback that refreshes the list,
 * shows errors or asks the user to log in. The dialog callbacks share mISEventHandled to decide
 * whether the swiped row must be redrawn when the dialog is dismissed. mPosition is kept in the
 * saved instance state, and the login dialog listener is reattached in onAttach.
 */
package com.bralenor.fragments.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.activities.AddCreditCardActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.viewmodel.SavedPaymentViewModel
import com.bralenor.adapters.SavedPaymentAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.dialogs.DeleteDialogFragment
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.model.AlertInfo
import com.bralenor.utils.AlertType
import com.bralenor.utils.PaymentUtil
import com.bralenor.views.DividerLineDecoration

class SavedPaymentFragment : BaseFragment(), SavedPaymentAdapter.AdapterListener {
  /**
   * Adapter position of the row last swiped for deletion. The dialog callbacks and the delete
   * response use it to delete or redraw that row, and it is restored in onCreate after recreation.
   */
  private var mPosition = 0

  private lateinit var mPaymentAdapter: SavedPaymentAdapter

  /**
   * Set to true when the positive or neutral button has already dealt with the delete alert, so
   * the dismiss callback that follows skips its row restore. That dismiss callback clears it
   * again.
   */
  private var mISEventHandled = false

  /**
   * Last Result the delete observer acted on, compared by identity so a value LiveData delivers
   * again, for example to a new view observer, does not run the same Response twice.
   */
  private var mHandledDeleteResult: Any? = null

  private lateinit var mSavedPaymentViewModel: SavedPaymentViewModel

  /**
   * Registered as a field initializer because registerForActivityResult has to be called before
   * the fragment is started.
   */
  private val launchAddCreditCard: ActivityResultLauncher<Intent> = registerForActivityResult(
      androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
      object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
          // Only RESULT_OK reloads the cards, and they are read again from the session rather than
          // from the returned Intent.
          if (result.resultCode == Activity.RESULT_OK) {
            mPaymentAdapter.notifyDataChanged(PaymentUtil.getSavedPaymentList(mSession))
          }
        }
      })

  override fun onAddNewCardTapped() {
    Analytics.trackEvent(Analytics.Builder("Saved Payment", "Add Card", "Tap").build())
    launchAddCreditCard.launch(AddCreditCardActivity.getActivityIntent(getContext(), true))
  }

  override fun onSavedPaymentSelected(position: Int) {
    // Navigation happens only when a host listener is set; otherwise the tap does nothing.
    if (mUpdateFragmentListener != null) {
      mUpdateFragmentListener.onUpdateFragmentToBackStack(
          EditSavedPaymentFragment.newInstance(
              PaymentUtil.getSavedPaymentList(mSession).get(position)),
          "EditSavedPaymentFragment")
    }
  }

  override fun onAfterViews(savedInstanceState: Bundle?) {
    Analytics.trackPageView(
        Analytics.Builder("Saved Payment", "/pizza_profile/saved_payment")
            .build())
    var paymentList = PaymentUtil.getSavedPaymentList(mSession)
    // A null session list becomes an empty list, so the adapter is always built with a list.
    if (paymentList == null) {
      paymentList = ArrayList<CreditCardPayment>()
    }
    val cardList: RecyclerView = getViewById(R.id.fragment_saved_payment_recycler_view) as RecyclerView
    cardList.setHasFixedSize(true)

    val layoutManager = LinearLayoutManager(getContext())
    cardList.setLayoutManager(layoutManager)
    mPaymentAdapter = SavedPaymentAdapter(
        getContext(), paymentList,
        mSession.getApplicationConfiguration().isAddCCFromProfileEnabled)
    mPaymentAdapter.setListener(this)
    cardList.setAdapter(mPaymentAdapter)

    cardList.addItemDecoration(DividerLineDecoration(getContext()))
    // Swipe handling is attached after the adapter is set.
    setItemDismiss(cardList)

    // The observer is bound to viewLifecycleOwner, so this must run once the view exists, as it
    // does here.
    setUpViewModel()
  }

  private fun setItemDismiss(view: RecyclerView) {
    // Swipe to the right to delete a saved card
    val callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
      override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows with view type 1 report no swipe directions and can't be swiped. Every other row
        // uses the right-only setting above.
        if (viewHolder.getItemViewType() == 1) {
          return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
      }

      override fun onChildDraw(
          c: Canvas, recyclerView: RecyclerView,
          viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int,
          isCurrentlyActive: Boolean
      ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
          val itemView = viewHolder.itemView

          val paint = Paint()
          // Only a rightward offset paints the background. The rectangle runs from the item's left
          // edge to x = dX. For example, with left 0 and dX 150 it covers x 0 to 150 across the
          // item's full height.
          if (dX > 0) {
            paint.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary))
            c.drawRect(
                itemView.getLeft().toFloat(), itemView.getTop().toFloat(), dX,
                itemView.getBottom().toFloat(), paint)
          }

          // The default drawing, which moves the row, is called inside the swipe branch.
          super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
      }

      override fun onMove(
          recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
          target: RecyclerView.ViewHolder
      ): Boolean {
        // Dragging is disabled, so no move is ever accepted.
        return false
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Analytics.trackEvent(Analytics.Builder(
          "Saved Payment",
          "Delete Saved Card",
          "Delete",
          "Swipe",
          "None"
        ).build())

        // The swiped row stays off-screen until the adapter is told to rebind it. This is why the
        // cancel, dismiss and failure paths all call notifyItemChanged on this position.
        mPosition = viewHolder.getBindingAdapterPosition()
        val dialog: SimpleAlertDialog = DeleteDialogFragment.newInstance(
            AlertInfo(
                getString(R.string.delete_credit_card_title),
                getString(R.string.delete_credit_card_message),
                getString(R.string.button_remove)),
            AlertType.DELETE_CREDIT_CARD,
            TAG)
        Analytics.postDeleteConfirmationEvent("Saved Payment")
        // The fragment itself receives the button and dismiss callbacks for this alert.
        dialog.setOnAlertDialogListener(this@SavedPaymentFragment)
        dialog.show(getParentFragmentManager())
      }
    }

    val mItemTouchHelper = ItemTouchHelper(callback)
    mItemTouchHelper.attachToRecyclerView(view)
  }

  /**
   * The flag is set before deleting so the dismiss that follows does not redraw the row that is
   * being removed.
   */
  override fun onSimpleAlertPositiveButtonClicked(type: AlertType?, value: Any?) {
    if (type == AlertType.DELETE_CREDIT_CARD) {
      mISEventHandled = true
      Analytics.postDeleteConfirmationButtonClicked("Saved Payment")
      handleSavedPaymentDelete(mPosition)
    }
  }

  /**
   * Tapping Remove sets the flag, and this call then clears it and returns. Dismissing without a
   * button leaves the flag false, so the swiped row is rebound and comes back.
   */
  override fun onSimpleAlertDismissed(type: AlertType?, value: Any?) {
    if (type == AlertType.DELETE_CREDIT_CARD) {
      if (mISEventHandled) {
        mISEventHandled = false
        return
      }
      mPaymentAdapter.notifyItemChanged(mPosition)
    }
  }

  /**
   * The neutral button restores the row right away and sets the flag so the later dismiss does not
   * restore it a second time.
   */
  override fun onSimpleAlertNeutralButtonClicked(type: AlertType?, value: Any?) {
    if (type == AlertType.DELETE_CREDIT_CARD) {
      mISEventHandled = true
      mPaymentAdapter.notifyItemChanged(mPosition)
    }
  }

  private fun handleSavedPaymentDelete(position: Int) {
    // With no saved list in the session, the view model is not called. The row is restored and an
    // error toast is shown instead.
    if (PaymentUtil.getSavedPaymentList(mSession) != null) {
      mSavedPaymentViewModel.deleteSavedPayment(mSession, position)
    } else {
      mPaymentAdapter.notifyItemChanged(position)
      showLongToast(getString(R.string.error_delete_credit_card))
    }
  }

  private fun handleSavedPaymentDeleteResponse(
      response: Response<CustomerDeleteCreditCardCallback>) {
    // A non-zero status restores the swiped row before the callback runs. Status 0 leaves it
    // hidden until onCardSuccess reloads the list.
    if (response.getStatus() != 0) {
      mPaymentAdapter.notifyItemChanged(mPosition)
    }
    response
        .setCallback(object : CustomerDeleteCreditCardCallback {
          override fun onCardSuccess(failureList: CustomerLoadCreditCardsCallback.OptionalFailure?) {
            // The adapter is refilled from the session list instead of only removing the one row.
            mPaymentAdapter.notifyDataChanged(PaymentUtil.getSavedPaymentList(mSession))
            showLongToast(getString(R.string.remove_card_success))
          }

          override fun onCardFailure() {
            showLongToast(getString(R.string.error_delete_credit_card))
          }

          override fun onUnauthenticated(e: java.lang.Exception?) {

          }

          override fun onUnauthorized(e: java.lang.Exception?) {
            // An unauthorized delete opens the login dialog instead of showing an error.
            promptUserToLogin()
          }
        })
        .execute()
  }

  private fun promptUserToLogin() {
    // The dialog is shown only if none with this tag is attached, so repeated failures do not
    // stack dialogs.
    if (getParentFragmentManager()
            .findFragmentByTag(TAG_LOGIN_DIALOG) == null) {
      val loginDialogFragment: LoginDialogFragment = LoginDialogFragment.newInstance(null, null,
          false, false, mLoginDialogListener)
      loginDialogFragment.show(getParentFragmentManager(), TAG_LOGIN_DIALOG)
    }
  }

  private fun setUpViewModel() {
    val provider = ViewModelProvider(this)
    mSavedPaymentViewModel = provider.get(SavedPaymentViewModel::class.java)

    mSavedPaymentViewModel.deletePaymentStatus.observe(viewLifecycleOwner,
        Observer { result ->
          when (result) {
            is Result.OnSuccess<*> -> {
              hideLoading()
              // A Result already handled, checked by reference, is skipped, and only the loading
              // indicator is hidden.
              if (result !== mHandledDeleteResult) {
                mHandledDeleteResult = result
                val loadItemList: Response<CustomerDeleteCreditCardCallback> =
                    result.value as Response<CustomerDeleteCreditCardCallback>
                handleSavedPaymentDeleteResponse(loadItemList)
              }
            }

            else -> {
              // Every result that is not OnSuccess is treated as in progress and shows the loading
              // indicator.
              showLoading()
            }
          }
        })
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved so a delete confirmed after recreation still targets the swiped row.
    outState.putInt(KEY_ADAPTER_POSITION, mPosition)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      mPosition = savedInstanceState.getInt(KEY_ADAPTER_POSITION, 0)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_saved_payment, container, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A login dialog restored by the fragment manager no longer holds this instance's listener, so
    // it is set again here. Property initializers have already run by now, so mLoginDialogListener
    // is not null.
    val fragment: Fragment? = getParentFragmentManager().findFragmentByTag(TAG_LOGIN_DIALOG)
    if (fragment != null) {
      (fragment as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
    }
  }

  /**
   * Listener for login dialog actions.
   */
  private val mLoginDialogListener: LoginDialogFragment.OnActionListener = object : LoginDialogFragment.OnActionListener {
    override fun onLoginSuccess() {
      showLongToast(getString(R.string.sign_in_succeeded))
    }

    override fun onLoginFailed() {
      showShortToast(getString(R.string.sign_in_failed))
    }

    override fun onCanceled() {
      onCanceledOrSignOut()
    }

    override fun onSignOut() {
      onCanceledOrSignOut()
    }

    override fun onContinueAsGuest() {
    }

    private fun onCanceledOrSignOut() {
      (CustomerAgent.getCustomer(mSession) as AuthorizedCustomer).setOauthToken(null)
      if (getActivity() is ProfileActivity) {
        getActivity()?.finish()
      }
    }
  }

  companion object {
    const val TAG = "SavedPaymentFragment"

    /**
     * Bundle key for mPosition.
     */
    private const val KEY_ADAPTER_POSITION = "bundle.adapter.position"

    /**
     * Tag used both to show the login dialog and to find it again in promptUserToLogin and
     * onAttach.
     */
    private const val TAG_LOGIN_DIALOG = "login_dialog_fragment_payment_fragment"
  }
}
