/*
 * Persists a chosen app environment in private shared preferences under one key and reads it back,
 * falling back to a given default when nothing is stored.
 */
package com.bralenor.domconfiguration

import android.content.Context
import android.content.SharedPreferences
import com.bralenor.domconfiguration.infrastructure.config.AppEnvironmentEnum

private const val ENV_SELECTED = "EnvSelected"

object DebugEnvironment {
    private fun Context.getPreference(): SharedPreferences =
        getSharedPreferences("debug_preferences", Context.MODE_PRIVATE)

    fun getSelectedEnvOrDefault(
        context: Context,
        defaultEnv: AppEnvironmentEnum,
    ): AppEnvironmentEnum {
        val envName = context.getPreference().getString(ENV_SELECTED, null)
        // The stored value is the enum name written by setSelectedEnv, and valueOf throws if it
        // matches no constant.
        return envName?.let { AppEnvironmentEnum.valueOf(it) } ?: defaultEnv
    }

    fun setSelectedEnv(
        context: Context,
        env: AppEnvironmentEnum,
    ) {
        /** Persist the selected environment */
        context.getPreference().edit().apply {
            putString(ENV_SELECTED, env.name)
            commit()
        }
    }
}
