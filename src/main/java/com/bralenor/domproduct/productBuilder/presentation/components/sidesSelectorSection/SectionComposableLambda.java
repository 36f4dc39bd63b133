/*
 * Gathers thirty composable bodies from product builder and profile screens into one Function2
 * class whose only captured state is a single int. invoke picks a static function by variant and
 * passes it that int, together with the Composer and the unboxed Integer second argument. Because
 * every body has this same shape, one class serves sides, upsell, size selector, toppings, product
 * builder view and profile components.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection;

import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.DefaultSizeSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorGridViewSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SmallScreenSizeSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domprofile.presentation.components.ForgotPasswordComponentKt;
import com.bralenor.domprofile.presentation.components.HorizontalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.components.VerticalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemKt;
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsKt;
import com.bralenor.domprofile.presentation.components.settingsItem.SettingsItemKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsPageKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SectionComposableLambda implements Function2 {
    // Selects which composable lambda body invoke() runs
    public final int variant;
    /**
     * The one value every body receives before the Composer; the function that is called decides
     * its meaning, not this class.
     */
    public final int intArg;

    /**
     * Takes intArg first and variant second, and stores both as given with no range check.
     */
    public SectionComposableLambda(int intArg, int variant) {
        this.variant = variant;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 through 28 each map to one function. The cases are listed in order, so each
        // variant number equals its position in this list, counting from 0.
        return switch (this.variant) {
            // 0 is the only case that goes to SidesOptionsSelectorSectionKt, the class in this
            // same package.
            case 0 -> SidesOptionsSelectorSectionKt.sidesSelectorContent$lambda(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 1 -> SingleProductUpsellKt.invoke$lambda$11(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            // Cases 2 and 3 both go to DefaultSizeSelectorSectionKt, each to a different function.
            // Other classes also own runs of consecutive cases, such as 6 to 8 in
            // SmallScreenSizeSelectorSectionKt and 9 to 12 in ToppingsSelectorSectionKt.
            case 2 -> DefaultSizeSelectorSectionKt.invoke$lambda$13(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 3 -> DefaultSizeSelectorSectionKt.invoke$lambda$15(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 4 -> SizeSelectorGridViewSectionKt.invoke$lambda$17(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 5 -> SizeSelectorGridViewSectionKt.invoke$lambda$18(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 6 -> SmallScreenSizeSelectorSectionKt.invoke$lambda$24(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 7 -> SmallScreenSizeSelectorSectionKt.invoke$lambda$26(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 8 -> SmallScreenSizeSelectorSectionKt.invoke$lambda$28(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 9 -> ToppingsSelectorSectionKt.invoke$lambda$32(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 10 -> ToppingsSelectorSectionKt.invoke$lambda$34(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 11 -> ToppingsSelectorSectionKt.invoke$lambda$36(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 12 -> ToppingsSelectorSectionKt.invoke$lambda$39(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            // 13 is the only case that goes to ProductBuilderViewKt; from 14 on, every case
            // targets a profile component or page.
            case 13 -> ProductBuilderViewKt.invoke$lambda$41(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 14 -> ForgotPasswordComponentKt.invoke$lambda$43(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 15 -> HorizontalDividerOrComponentKt.invoke$lambda$45(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 16 -> VerticalDividerOrComponentKt.invoke$lambda$47(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 17 -> VerticalDividerOrComponentKt.invoke$lambda$49(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 18 -> NotificationItemKt.invoke$lambda$51(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 19 -> NotificationItemKt.invoke$lambda$53(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 20 -> NotificationSettingsKt.invoke$lambda$55(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 21 -> NotificationSettingsKt.invoke$lambda$57(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            // Example: a variant of 22 reaches this line and calls
            // NotificationSettingsKt.invoke$lambda$59 with intArg, the Composer and the unboxed
            // int.
            case 22 -> NotificationSettingsKt.invoke$lambda$59(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 23 -> SettingsItemKt.invoke$lambda$61(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 24 -> TileHeaderKt.invoke$lambda$63(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 25 -> TileHeaderKt.invoke$lambda$65(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 26 -> TileHeaderKt.invoke$lambda$67(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            case 27 -> TileHeaderKt.invoke$lambda$69(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            // Both 28 and the default call into ProfileSettingsPageKt, each through a different
            // function.
            case 28 -> ProfileSettingsPageKt.invoke$lambda$71(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
            // Any value not matched above, including 29, negatives and values over 29, runs
            // invoke$lambda$72, so an out-of-range variant does not fail.
            default -> ProfileSettingsPageKt.invoke$lambda$72(this.intArg, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
