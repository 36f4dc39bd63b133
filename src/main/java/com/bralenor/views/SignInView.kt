package com.bralenor.views

import android.content.Context
import android.view.View
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView

/**
 * The checkout's sign-in row for a guest (CheckoutActivity.showSignInView): a message and a
 * sign-in button that the host handles.
 */
class SignInView(context: Context) : BaseLinearLayout(context) {

    interface SignInClickListener {
        fun onSignInClicked()
    }

    override fun getLayoutId(): Int = R.layout.view_sign_in

    override fun onAfterViews() {}

    fun setMessage(message: String) {
        (getViewById<View>(R.id.sign_in_message) as TextView).text = message
    }

    fun setSignInClickListener(listener: SignInClickListener) {
        getViewById<View>(R.id.sign_in_button).setOnClickListener { listener.onSignInClicked() }
    }
}
