/*
 * Declares the palette that a theme implementation must supply as Jetpack Compose Color
 * properties. No property has a default here, so every implementer must provide all of them. Code
 * typed against the interface reads colors without depending on which implementation is active.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.graphics.Color

interface DomColorInterface {

    val statusConfirm: Color
    val backgroundBrandPrimaryBlue: Color
    val backgroundPrimary: Color
    val backgroundSecondary: Color
    val brandAccessibleRed: Color
    val danger: Color

    val cardBackgroundGray: Color

    val black: Color
    val white: Color

    /**
     * Shadow color.
     */
    val doughShadowColor: Color

    /**
     *  Base colors
     */
    val red: Color
    val red800: Color
    val lightRed: Color
    val wine: Color

    val yellow700: Color
    val yellow500: Color
    val yellow300: Color
    val lightYellow: Color

    val lightGreen: Color
    val limeGreen700: Color

    val coolGray100: Color
    val coolGray200: Color
    val coolGray400: Color
    val coolGray600: Color
    val coolGray1000: Color
    val coolGray1100: Color

    val blue: Color
    val blue300: Color
    val blue600: Color
    val blue800: Color
    val darkBlue: Color
    val lightBlue: Color
    val dropsBlue: Color
    val paypalYellow: Color
    val venmoBlue: Color

    val warmGray: Color
    val warmGray900: Color
    val extraDarkCool: Color
    val mediumCool: Color

    val text100: Color
    val text200: Color
    val text300: Color

    val lightGray: Color

    val bottomNavBackground: Color
    val bottomNavIcons: Color
    val bottomNavSelectedIcons: Color

    val rewardRegularText: Color

    /**
     * Even the transparent color comes from the implementation rather than being fixed to
     * Color.Transparent in this interface.
     */
    val transparent: Color

    val disabledCheckboxBackground: Color
    val uncheckedCheckboxBackground: Color

    val regularTextBlue: Color

    val lightPillBlue: Color

    val searchFieldUnselectedBorderColor: Color

    val doughGlow: Color

    val checkoutHeaderTextColor: Color

    /**
     * Regular Cool Gray 200 with 95% transparency
     */
    val coolGray200Transparency95: Color

    /**
     * Semantic Danger Base
     */
    val dangersRed: Color

    /**
     * Product Description Text Color
     */
    val productDescriptionTextColor: Color

    /**
     * Dough Colors
     */
    val dough100: Color
    /**
     * The dough scale runs from 100 to 1100 in steps of 100, and each step is its own property
     * with no relation between them enforced here.
     */
    val dough200: Color
    val dough300: Color
    val dough400: Color
    val dough500: Color
    val dough600: Color
    val dough700: Color
    val dough800: Color
    val dough900: Color
    val dough1000: Color
    val dough1100: Color

    /**
     * Blue Colors
     */
    val blueGlow: Color

    /**
     * Red Colors
     */
    val redGlow: Color

    /**
     * disabledDough stands outside the numbered dough scale, so nothing here derives it from any
     * dough step.
     */
    val disabledDough: Color

    val uiBackgroundBorder: Color

    /**
     * St. Jude Card Colors
     */
    val stJudeCardTextColor: Color
    val stJudeTilePrimaryTextColor: Color
    val stJudeTileSecondaryTextColor: Color
    /**
     * The gradient start and end are separate properties, and no constraint links them.
     */
    val stJudeProgressBarGradientStart: Color
    val stJudeProgressBarGradientEnd: Color

    /**
     * NudgeTheme Regular Cool Gray 400
     */
    val regularCoolGray400: Color
    /**
     * NudgeTheme Regular Cool Gray 1100
     */
    val regularCoolGray1100: Color

    /**
     * The regular-prefixed entries are declared apart from black, coolGray400 and the other base
     * colors, so an implementation may give them different values.
     */
    val regularBlack: Color

    /**
     * NudgeTheme Regular Extra Dark Cool Gray
     */
    val regularExtraDarkCool: Color

    /**
     * NudgeTheme Regular Primary Background
     */
    val regularPrimaryBackground: Color

    /**
     * NudgeTheme Regular Secondary Background
     */
    val regularSecondaryBackground: Color

    val regularUiBackgroundBorder: Color

    /**
     * Additional Brand Colours
     */
    val redGradient: Color

    /*
     Theme based colors
     */
    val textPrimary: Color
    /**
     * These theme-based text colors are declared separately from text100 to text300, which remain
     * their own properties.
     */
    val textSecondary: Color
    val textTertiary: Color

}
