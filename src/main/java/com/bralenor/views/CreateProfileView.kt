package com.bralenor.views

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

/**
 * The guest checkout's offer to create a profile when the rewards program is not available
 * (AnonymousCheckoutFragment.showCreateProfileView): ticking the box asks the host to open the
 * registration.
 */
class CreateProfileView(context: Context) : BaseLinearLayout(context) {

    interface CreateProfileViewListener {
        fun onCreateProfileCheckBoxSelected(signNowCheckBox: CheckBox)
    }

    override fun getLayoutId(): Int = R.layout.view_create_profile

    override fun onAfterViews() {}

    fun setListener(listener: CreateProfileViewListener) {
        val checkBox = getViewById<View>(R.id.create_profile_checkbox) as CheckBox
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) listener.onCreateProfileCheckBoxSelected(checkBox)
        }
    }
}
