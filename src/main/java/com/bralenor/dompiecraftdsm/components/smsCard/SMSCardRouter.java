/*
 * Dispatches a two-argument call, carrying a Composer and an Integer, to one of thirty preview
 * restart functions. The targets are spread across the SMS card, St. Jude donation tracker, step,
 * tab navigation, tag, tech-tester banner and toast components. The index picks the target. The
 * changed value captured at construction is the first argument of every target, followed by the
 * composer and the unboxed flags. Both fields are final, so repeated invocations with fresh
 * composers reuse the same captured pair, and each target's return value is passed back as the
 * result.
 */
package com.bralenor.dompiecraftdsm.components.smsCard;

import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerKt;
import com.bralenor.dompiecraftdsm.components.step.StepKt;
import com.bralenor.dompiecraftdsm.components.tabNavigation.TabNavigationKt;
import com.bralenor.dompiecraftdsm.components.tag.TagKt;
import com.bralenor.dompiecraftdsm.components.techTesterBanner.TechTesterBannerKt;
import com.bralenor.dompiecraftdsm.components.toast.ErrorToastKt;
import com.bralenor.dompiecraftdsm.components.toast.InfoToastKt;
import com.bralenor.dompiecraftdsm.components.toast.SuccessToastKt;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SMSCardRouter implements Function2 {
    /**
     * Chooses the target. Values 0 to 28 map to the explicit cases and anything else to the
     * toast-with-icon preview.
     */
    public final int index;
    /**
     * Captured once and forwarded untouched as the first argument. Invoke never combines it with
     * the flags it receives.
     */
    public final int changed;

    /**
     * Parameter order is changed then index, while the fields are assigned index first. So new
     * SMSCardRouter(3, 0) gives the SMS card preview with a changed value of 3, and swapping the
     * arguments would still compile but pick a different preview.
     */
    public SMSCardRouter(int changed, int index) {
        this.index = index;
        this.changed = changed;
    }

    /**
     * Both parameters arrive as Object. The first must be a Composer and the second an Integer, or
     * the casts throw ClassCastException. A null second argument throws NullPointerException when
     * unboxed, before any preview runs.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return SMSCardKt.smsCardPreviewRestart(this.changed, composer, flags);
            }
            case 1: {
                return StJudeDonationTrackerKt.stJudeDonationTrackerPreviewRestart(this.changed, composer, flags);
            }
            case 2: {
                return StJudeDonationTrackerKt.stJudeDonationTrackerCompletedPreviewRestart(this.changed, composer, flags);
            }
            case 3: {
                return StepKt.stepPreviewRestart(this.changed, composer, flags);
            }
            case 4: {
                return StepKt.completedStepPreviewRestart(this.changed, composer, flags);
            }
            case 5: {
                return TabNavigationKt.tabNavigationPreviewRestart(this.changed, composer, flags);
            }
            case 6: {
                return TabNavigationKt.twoTabsPreviewRestart(this.changed, composer, flags);
            }
            case 7: {
                return TabNavigationKt.threeTabsPreviewRestart(this.changed, composer, flags);
            }
            case 8: {
                return TabNavigationKt.fourTabsPreviewRestart(this.changed, composer, flags);
            }
            case 9: {
                return TabNavigationKt.tabWithIconsPreviewRestart(this.changed, composer, flags);
            }
            case 10: {
                return TabNavigationKt.tabWithBadgePreviewRestart(this.changed, composer, flags);
            }
            case 11: {
                return TabNavigationKt.disabledTabsPreviewRestart(this.changed, composer, flags);
            }
            // Indices 12 to 20 all go to TagKt, one per tag style.
            case 12: {
                return TagKt.tagPreviewRestart(this.changed, composer, flags);
            }
            case 13: {
                return TagKt.smallTagPreviewRestart(this.changed, composer, flags);
            }
            case 14: {
                return TagKt.largeTagPreviewRestart(this.changed, composer, flags);
            }
            case 15: {
                return TagKt.newTagPreviewRestart(this.changed, composer, flags);
            }
            case 16: {
                return TagKt.promoTagPreviewRestart(this.changed, composer, flags);
            }
            case 17: {
                return TagKt.infoTagPreviewRestart(this.changed, composer, flags);
            }
            case 18: {
                return TagKt.successTagPreviewRestart(this.changed, composer, flags);
            }
            case 19: {
                return TagKt.warningTagPreviewRestart(this.changed, composer, flags);
            }
            case 20: {
                return TagKt.errorTagPreviewRestart(this.changed, composer, flags);
            }
            case 21: {
                return TechTesterBannerKt.techTesterBannerPreviewRestart(this.changed, composer, flags);
            }
            case 22: {
                return ErrorToastKt.errorToastPreviewRestart(this.changed, composer, flags);
            }
            case 23: {
                return InfoToastKt.infoToastPreviewRestart(this.changed, composer, flags);
            }
            case 24: {
                return SuccessToastKt.successToastPreviewRestart(this.changed, composer, flags);
            }
            case 25: {
                return ToastKt.toastPreviewRestart(this.changed, composer, flags);
            }
            case 26: {
                return ToastKt.toastListPreviewRestart(this.changed, composer, flags);
            }
            case 27: {
                return ToastKt.toastWithActionPreviewRestart(this.changed, composer, flags);
            }
            case 28: {
                return ToastKt.toastWithLongTextPreviewRestart(this.changed, composer, flags);
            }
        }
        // Reached for index 29 and for every value outside 0 to 28; index 30 and -1 both render
        // the toast-with-icon preview restart.
        return ToastKt.toastWithIconPreviewRestart(this.changed, composer, flags);
    }
}
