/*
 * Keeps the revealed flag in shared preferences through the helper, so the value outlives this
 * instance; both overloads touch the same setting.
 */
package com.bralenor.digitalwallet.data.dominosdrops

import com.bralenor.helper.SharedPreferencesHelper

class DominosDropsRepositoryImpl(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : DominosDropsRepository {
    override fun itemRevealed(): Boolean = sharedPreferencesHelper.dominosDropsRevealed
    override fun itemRevealed(revealed: Boolean) = sharedPreferencesHelper.setDominosDropsRevealed(revealed)
}
