/*
 * Holds the state of one activity's opt-out flow and drives its steps. Each success method posts
 * the next fragment to displayFragment, in the order authentication, 2FA, submission,
 * confirmation. finishActivity and killApp post true for the host to act on. It also keeps the
 * email and request id from authentication for later steps. postValue may be called from any
 * thread and delivers on the main thread.
 */
package com.bralenor.ccpa.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.ccpa.view.fragments.OptOut2FAFragment
import com.bralenor.ccpa.view.fragments.OptOutAuthenticationFragment
import com.bralenor.ccpa.view.fragments.OptOutConfirmationFragment
import com.bralenor.ccpa.view.fragments.OptOutSubmissionFragment
import com.bralenor.common.BaseViewModel

class CCPAOptOutViewModel : BaseViewModel() {
    val displayFragment: LiveData<Fragment> get() = _displayFragment
    private val _displayFragment = MutableLiveData<Fragment>()

    val finishActivity: LiveData<Boolean> get() = _finishActivity
    private val _finishActivity = MutableLiveData<Boolean>()

    val closeAndKillApp: LiveData<Boolean> get() = _closeAndKillApp
    private val _closeAndKillApp = MutableLiveData<Boolean>()

    /**
     * Assigned only in onAuthenticationSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String

    /** The request id the authentication step got for [email]; the verification step sends it with the code. */
    var requestId: String = ""

    fun finishActivity() {
        _finishActivity.postValue(true)
    }

    fun killApp() {
        _closeAndKillApp.postValue(true)
    }

    fun goToAuthentication() {
        // Each call posts a fresh fragment instance.
        _displayFragment.postValue(OptOutAuthenticationFragment())
    }

    fun onAuthenticationSuccess(email: String, requestId: String) {
        this.email = email
        this.requestId = requestId
        _displayFragment.postValue(OptOut2FAFragment())
    }

    fun onVerificationSuccess() {
        _displayFragment.postValue(OptOutSubmissionFragment())
    }

    fun onSubmissionSuccess() {
        _displayFragment.postValue(OptOutConfirmationFragment())
    }
}
