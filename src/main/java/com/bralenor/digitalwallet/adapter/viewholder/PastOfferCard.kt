/*
 * Gives an inflated past-offer card view its own inline type, separate from View.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.view.View

@JvmInline
internal value class PastOfferCard(val view: View)
