/*
 * Holds integer IDs for the styling attributes the places UI reads: colors, border widths, corner
 * radii, spacings and text appearances. Each ID names an attribute rather than a value. The
 * concrete color or size comes from whatever the active theme or style assigns to that attribute
 * when a view resolves it, for example through Theme.resolveAttribute or obtainStyledAttributes.
 * The fields are compile-time constants, so Java copies their values into every class that reads
 * them, and a changed value here reaches callers only after they are recompiled.
 */
package com.google.android.libraries.places;

public final class R$attr {
    /**
     * Border width comes as a general attribute and a button one. The same split recurs for corner
     * radius below, where card, dialog, thumbnail and outer collage variants are also separate
     * attributes.
     */
    public static final int placesBorderWidth = 2130969639;
    public static final int placesBorderWidthButton = 2130969640;
    public static final int placesColorAttributionDarkTheme = 2130969641;
    public static final int placesColorAttributionLightTheme = 2130969642;
    public static final int placesColorButtonBorder = 2130969643;
    public static final int placesColorDisabledSurface = 2130969644;
    public static final int placesColorInfo = 2130969645;
    public static final int placesColorNegative = 2130969646;
    public static final int placesColorNeutralContainer = 2130969647;
    public static final int placesColorOnNeutralContainer = 2130969648;
    public static final int placesColorOnNeutralContainerVariant = 2130969649;
    public static final int placesColorOnPositiveContainer = 2130969650;
    public static final int placesColorOnSecondaryContainer = 2130969651;
    public static final int placesColorOnSurface = 2130969652;
    public static final int placesColorOnSurfaceVariant = 2130969653;
    public static final int placesColorOutlineDecorative = 2130969654;
    public static final int placesColorPositive = 2130969655;
    public static final int placesColorPositiveContainer = 2130969656;
    public static final int placesColorPrimary = 2130969657;
    public static final int placesColorSecondaryContainer = 2130969658;
    public static final int placesColorStarRating = 2130969659;
    public static final int placesColorSurface = 2130969660;
    public static final int placesCornerRadius = 2130969661;
    public static final int placesCornerRadiusButton = 2130969662;
    public static final int placesCornerRadiusCard = 2130969663;
    public static final int placesCornerRadiusCollageOuter = 2130969664;
    public static final int placesCornerRadiusDialog = 2130969665;
    public static final int placesCornerRadiusThumbnail = 2130969666;
    public static final int placesSpacingExtraLarge = 2130969667;
    public static final int placesSpacingExtraSmall = 2130969668;
    public static final int placesSpacingLarge = 2130969669;
    public static final int placesSpacingMedium = 2130969670;
    public static final int placesSpacingSmall = 2130969671;
    public static final int placesSpacingTwoExtraLarge = 2130969672;
    public static final int placesTextAppearanceBodyMedium = 2130969673;
    public static final int placesTextAppearanceBodySmall = 2130969674;
    public static final int placesTextAppearanceDisplaySmall = 2130969675;
    public static final int placesTextAppearanceHeadlineMedium = 2130969676;
    public static final int placesTextAppearanceLabelLarge = 2130969677;
    public static final int placesTextAppearanceLabelMedium = 2130969678;
    public static final int placesTextAppearanceTitleLarge = 2130969679;
    public static final int placesTextAppearanceTitleMedium = 2130969680;
    public static final int placesTextAppearanceTitleSmall = 2130969681;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * static constants.
     */
    private R$attr() {
    }
}
