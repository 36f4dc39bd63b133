/*
 * Activity base whose application configuration comes from its session.
 */
package com.bralenor.common.kt

abstract class SessionBaseActivity : BaseActivity() {

    override val applicationConfiguration
        get() = session.applicationConfiguration
}
