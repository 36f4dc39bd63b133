/*
 * Pairs an optional title and subtitle with a deal whose code and slot default to "NONE".
 */
package com.bralenor.domcommons

data class FullScreenData(val title: String? = null, val subTitle: String? = null, val dealData: DealData = DealData())
