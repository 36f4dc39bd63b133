/*
 * Switches the GraphQL base URL and app environment by relaunching the app with both values in
 * launch extras. switchAndRestart packs the values and ends the process. On the next start,
 * checkEnvironmentSwitch must be called with the launch extras to copy them into MainDI,
 * AppEnvironment and TealiumEnvironment.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

import com.bralenor.domanalyticssdk.domain.model.TealiumEnvironment
import com.bralenor.dommain.infrastructure.di.MainDI
import com.bralenor.domtogglesdk.AppEnvironment
import com.bralenor.domtogglesdk.AppEnvironmentEnum

class EnvironmentSwitcher(val context: Context) {
    fun checkEnvironmentSwitch(extras: Bundle?) {
        if (extras != null) {
            val newBaseUrl = extras.getString(NEW_BASE_URL)
            val appEnvironment = extras.getString(APP_ENVIRONMENT)
            // Matches by exact enum name, so a missing or unknown string gives null and leaves
            // both environments unchanged.
            val newAppEnvironment =
                AppEnvironmentEnum.entries.firstOrNull { it.name == appEnvironment }
            newBaseUrl?.let { _url ->
                MainDI.API_GRAPHQL = _url
            }
            newAppEnvironment?.let {
                AppEnvironment.environment = it
            }
            newAppEnvironment?.let {
                TealiumEnvironment.setEnvironment(it.name)
            }
        }
    }

    /**
     * Defaults keep the current URL and environment, so either one can be changed alone.
     */
    fun switchAndRestart(
        newBaseUrl: String = MainDI.API_GRAPHQL,
        newAppEnvironment: AppEnvironmentEnum = AppEnvironment.environment,
    ) {
        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        val extras = bundleOf(
            NEW_BASE_URL to newBaseUrl,
            APP_ENVIRONMENT to newAppEnvironment.name
        )
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.putExtras(extras)
        context.startActivity(intent)
        (context as? Activity)?.finish()
        // Ends the process after starting the launch intent, so in-memory values start over; the
        // new settings reach the next process only through the extras.
        Runtime.getRuntime().exit(0)
    }
}

const val APP_ENVIRONMENT = "app_environment"
const val NEW_BASE_URL = "new_base_url"
