/*
 * Dispatches one of thirty preview restart functions through a single Function2 class, chosen by
 * the integer variant fixed at construction. When invoked, the caller's Composer and int are
 * forwarded, together with the stored changed value, to the chosen target. The targets span
 * several feature areas: the custom image thumb slider, the StJudeTile, TechTesterTile and
 * TextYourDriverCta components, the order list, many tracker page states, and the loyalty band
 * jumper and deals components. The variant number is the only link between whoever builds an
 * instance and the preview that runs.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.views;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileKt;
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileKt;
import com.bralenor.domtracker.presentation.components.textYourDriver.TextYourDriverCtaKt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.DefaultDealsComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.DropsDealsComponentKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.MemberExclusiveDealsComponentKt;

import kotlin.jvm.functions.Function2;

public final class TrayViewComposeLambda implements Function2 {
    /**
     * Index into the switch below; 0 to 28 map to named cases, and anything else, including
     * negatives, reaches the last branch.
     */
    public final int variant;
    /**
     * Forwarded unchanged as the first argument of every target; this class never reads or alters
     * it.
     */
    public final int changed;

    /**
     * Takes changed first and variant second, so swapping two int arguments still compiles but
     * selects a different preview or none of the listed ones.
     */
    public TrayViewComposeLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the arguments are not a Composer and an Integer;
        // the Integer is unboxed, so a null second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Example: variant 14 calls restartTrackerTrayPreview, while variant 29 or 100 both reach
        // restartMemberExclusiveDealsDarkPreview through default. Renumbering cases means every
        // creator using those numbers must change with them.
        switch (this.variant) {
            case 0:
                return CustomImageThumbSliderKt.restartCustomImageThumbSliderPreview(this.changed, composer, intValue);
            case 1:
                return StJudeTileKt.restartStJudeTilePreview(this.changed, composer, intValue);
            case 2:
                return StJudeTileKt.restartStJudeTileDarkPreview(this.changed, composer, intValue);
            case 3:
                return TechTesterTileKt.restartTechTesterTilePreview(this.changed, composer, intValue);
            case 4:
                return TechTesterTileKt.restartTechTesterTileDarkPreview(this.changed, composer, intValue);
            case 5:
                return TextYourDriverCtaKt.restartTextYourDriverCtaPreview(this.changed, composer, intValue);
            case 6:
                return TextYourDriverCtaKt.restartTextYourDriverCtaDarkPreview(this.changed, composer, intValue);
            case 7:
                return ListOrdersComponentKt.restartListOrdersPreview(this.changed, composer, intValue);
            // Cases 8 through 18 all target TrackerViewPageKt previews, covering its loading,
            // error, delivery, carryout, survey, tray, header, footer, empty and dark variants.
            case 8:
                return TrackerViewPageKt.restartTrackerViewPagePreview(this.changed, composer, intValue);
            case 9:
                return TrackerViewPageKt.restartTrackerLoadingPreview(this.changed, composer, intValue);
            case 10:
                return TrackerViewPageKt.restartTrackerErrorPreview(this.changed, composer, intValue);
            case 11:
                return TrackerViewPageKt.restartTrackerDeliveryPreview(this.changed, composer, intValue);
            case 12:
                return TrackerViewPageKt.restartTrackerCarryoutPreview(this.changed, composer, intValue);
            case 13:
                return TrackerViewPageKt.restartTrackerSurveyPreview(this.changed, composer, intValue);
            case 14:
                return TrackerViewPageKt.restartTrackerTrayPreview(this.changed, composer, intValue);
            case 15:
                return TrackerViewPageKt.restartTrackerHeaderPreview(this.changed, composer, intValue);
            case 16:
                return TrackerViewPageKt.restartTrackerFooterPreview(this.changed, composer, intValue);
            case 17:
                return TrackerViewPageKt.restartTrackerEmptyPreview(this.changed, composer, intValue);
            case 18:
                return TrackerViewPageKt.restartTrackerDarkPreview(this.changed, composer, intValue);
            // Cases 19 to 24 target BandJumperKt previews in light and dark pairs; cases 25 to 29
            // target the deals components.
            case 19:
                return BandJumperKt.restartBandJumperPreview(this.changed, composer, intValue);
            case 20:
                return BandJumperKt.restartBandJumperDarkPreview(this.changed, composer, intValue);
            case 21:
                return BandJumperKt.restartBandJumperExpandedPreview(this.changed, composer, intValue);
            case 22:
                return BandJumperKt.restartBandJumperExpandedDarkPreview(this.changed, composer, intValue);
            case 23:
                return BandJumperKt.restartBandJumperCollapsedPreview(this.changed, composer, intValue);
            case 24:
                return BandJumperKt.restartBandJumperCollapsedDarkPreview(this.changed, composer, intValue);
            case 25:
                return DefaultDealsComponentKt.restartDefaultDealsPreview(this.changed, composer, intValue);
            case 26:
                return DefaultDealsComponentKt.restartDefaultDealsDarkPreview(this.changed, composer, intValue);
            case 27:
                return DropsDealsComponentKt.restartDropsDealsPreview(this.changed, composer, intValue);
            case 28:
                return MemberExclusiveDealsComponentKt.restartMemberExclusiveDealsPreview(this.changed, composer, intValue);
            default:
                return MemberExclusiveDealsComponentKt.restartMemberExclusiveDealsDarkPreview(this.changed, composer, intValue);
        }
    }
}
