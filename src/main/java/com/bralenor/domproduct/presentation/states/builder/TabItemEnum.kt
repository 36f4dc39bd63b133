/*
 * Maps each tab entry to an optional drawable resource id, picking one of two icon sets depending
 * on whether new colors are in use. Several entries share the same artwork, so the image alone
 * does not identify a tab.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.dompiecraftdsm.extensions.isNewColorsInUse
import com.bralenor.domproduct.R

/**
 * image is nullable with a null default, though every entry here passes one; isNewColorsInUse()
 * runs in each entry's initializer, which happens once when the enum class is first loaded, so a
 * later change in that setting does not swap icons for the rest of the process.
 */
enum class TabItemEnum(val image: Int ?= null) {
    QUANTITY(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_quantity_size_new
        } else {
            R.drawable.ic_anchor_byop_quantity_size
        }
    ),
    /**
     * SIZE uses the same quantity-size drawables as QUANTITY in both icon sets.
     */
    SIZE(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_quantity_size_new
        } else {
            R.drawable.ic_anchor_byop_quantity_size
        }
    ),
    BASE(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_base_new
        } else {
            R.drawable.ic_anchor_byop_base
        }
    ),
    CRUST_SEASONING(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_crust_seasoning_new
        } else {
            R.drawable.ic_anchor_byop_crust_seasoning
        }
    ),
    SAUCE(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_sauce_new
        } else {
            R.drawable.ic_anchor_byop_sauce
        }
    ),
    CHEESE(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_cheese_new
        } else {
            R.drawable.ic_anchor_byop_cheese
        }
    ),
    MEAT(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_meats_new
        } else {
            R.drawable.ic_anchor_byop_meats
        }
    ),
    VEGEMORE(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_veggie_new
        } else {
            R.drawable.ic_anchor_byop_veggie
        }
    ),
    ADDONCHEESES(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_specialty_cheese_new
        } else {
            R.drawable.ic_anchor_byop_specialty_cheese
        }
    ),
    /**
     * TOPPINGS reuses the MEAT drawables.
     */
    TOPPINGS(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_meats_new
        } else {
            R.drawable.ic_anchor_byop_meats
        }
    ),
    /**
     * INCLUDED reuses the ADDONCHEESES drawables.
     */
    INCLUDED(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_specialty_cheese_new
        } else {
            R.drawable.ic_anchor_byop_specialty_cheese
        }
    ),
    /**
     * SIDES is the only entry using the dip drawables.
     */
    SIDES(
        image = if (isNewColorsInUse()) {
            R.drawable.dom_ic_anchor_byop_dip_new
        } else {
            R.drawable.ic_anchor_byop_dip
        }
    )
}
