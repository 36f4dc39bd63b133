/*
 * Hosts the opt-out flow: it starts on OptOutInfoFragment, then swaps fragments, finishes, or ends
 * the process as its activity-scoped CCPAOptOutViewModel signals. Fragments reach that same view
 * model through the activity, so they drive navigation without a reference to this activity.
 */
package com.bralenor.ccpa.view.activities

import android.content.Context
import android.content.Intent
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bralenor.ccpa.view.fragments.OptOutInfoFragment
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.common.kt.SessionBaseActivity
import com.vallerel.R
import kotlin.system.exitProcess

class CCPAOptOutActivity : SessionBaseActivity() {

    override fun onAfterViews() {
        setContentView(R.layout.activity_ccpa_opt_out)
        setUpToolBar(R.drawable.ic_opt_out_close)
        // After recreation the fragment manager restores the container's fragment, so adding only
        // when the container is empty avoids stacking a second info page.
        if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) supportFragmentManager.commit {
            add(R.id.fl_fragment_container, OptOutInfoFragment())
        }
        setObservers()
    }

    private fun setObservers() {
        val viewModel = ViewModelProvider(this)[CCPAOptOutViewModel::class.java]
        viewModel.displayFragment.observe(this) { fragment ->
            supportFragmentManager.commit {
                replace(R.id.fl_fragment_container, fragment)
            }
        }
        viewModel.finishActivity.observe(this) {
            finish()
        }
        viewModel.closeAndKillApp.observe(this) {
            // Finishing every activity in the task first, then exiting with status 0, ends the
            // process instead of returning to another screen.
            finishAffinity()
            exitProcess(0)
        }
    }

    companion object {
        fun openActivity(context: Context) {
            val intent = Intent(context, CCPAOptOutActivity::class.java)
            context.startActivity(intent)
        }
    }
}
