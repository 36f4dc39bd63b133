/*
 * Private inline wrapper that gives a section view its own type within this file.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.view.View

@JvmInline
private value class ProductsSection(val view: View)
