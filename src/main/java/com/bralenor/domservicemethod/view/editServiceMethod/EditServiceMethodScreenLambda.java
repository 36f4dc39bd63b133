/*
 * Maps an integer index to one zero-argument composable function spread over service-method,
 * settings and tracker packages. Each case passes the same three values: the captured changed int,
 * the Composer and the flags given to invoke. The callee's result is returned unchanged. Indexes 0
 * to 28 each name one target, and every other value goes to TrackerNavigationLoading.
 */
package com.bralenor.domservicemethod.view.editServiceMethod;

import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsHeaderKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsShimmerKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewLoadingKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewLoadingKt;
import com.bralenor.domsettings.presentation.view.LanguageSwitcherDialogKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewKt;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared (changed, composer, flags) callback; switchIndex selects which composable it runs.
public final class EditServiceMethodScreenLambda implements Function2 {
    public final int switchIndex;
    public final int changed;

    /**
     * changed comes first and switchIndex second. Both are final, so one instance always calls the
     * same composable.
     */
    public EditServiceMethodScreenLambda(int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int switchIndex = this.switchIndex;
        Object result;
        // The Composer must be the first argument and a non-null Integer the second; otherwise the
        // cast or the unboxing throws before any case is chosen.
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Callers rely on these exact numbers, so renumbering a case changes what every caller
        // using that number renders. A new target needs a fresh number placed before default.
        switch (switchIndex) {
            // Cases 0 and 1 stay in EditServiceMethodViewKt. Every other case calls into another
            // file, so this class compiles only while each of those functions keeps the (int,
            // Composer, int) parameter list.
            case 0: {
                result = EditServiceMethodViewKt.RenderCarryoutSelectedPreview(this.changed, composer, flags);
            } break;
            case 1: {
                result = EditServiceMethodViewKt.RenderDeliverySelectedPreview(this.changed, composer, flags);
            } break;
            case 2: {
                // Cases 2 and 3 go to FutureTimeViewKt.
                result = FutureTimeViewKt.RestartFutureTimeViewErrorPreview(this.changed, composer, flags);
            } break;
            case 3: {
                result = FutureTimeViewKt.RestartFutureTimeViewPreview(this.changed, composer, flags);
            } break;
            case 4: {
                // Cases 4 to 13 span three order-settings files: the details view for 4, the
                // header for 5 and 6, and the shimmer file for 7 through 13.
                result = OrderSettingsDetailsViewKt.PreviewOrderSettingContent(this.changed, composer, flags);
            } break;
            case 5: {
                result = OrderSettingsHeaderKt.RenderOrderSettingsHeader(this.changed, composer, flags);
            } break;
            case 6: {
                result = OrderSettingsHeaderKt.RenderOrderSettingsHeaderPreview(this.changed, composer, flags);
            } break;
            case 7: {
                result = OrderSettingsShimmerKt.HowDoYouWantYourDominosToday(this.changed, composer, flags);
            } break;
            case 8: {
                result = OrderSettingsShimmerKt.OrderSettingsShimmerPreview(this.changed, composer, flags);
            } break;
            case 9: {
                result = OrderSettingsShimmerKt.ContinueButton(this.changed, composer, flags);
            } break;
            case 10: {
                result = OrderSettingsShimmerKt.SMCard(this.changed, composer, flags);
            } break;
            case 11: {
                result = OrderSettingsShimmerKt.OrderTiming(this.changed, composer, flags);
            } break;
            case 12: {
                result = OrderSettingsShimmerKt.YourOrderDetails(this.changed, composer, flags);
            } break;
            case 13: {
                result = OrderSettingsShimmerKt.OrderSettingsShimmer(this.changed, composer, flags);
            } break;
            case 14: {
                // Cases 14 to 20 reach the carryout-store search views (14 to 17) and the
                // store-info views (18 to 20).
                result = SearchCarryoutStoreTypeaheadViewKt.PreviewSearchCarryoutStoreTypeahead(this.changed, composer, flags);
            } break;
            case 15: {
                result = SearchCarryoutStoreTypeaheadViewKt.PreviewContentCA(this.changed, composer, flags);
            } break;
            case 16: {
                result = SearchCarryoutStoreViewLoadingKt.PreviewLoadingContent(this.changed, composer, flags);
            } break;
            case 17: {
                result = SearchCarryoutStoreViewLoadingKt.LoadingContent(this.changed, composer, flags);
            } break;
            case 18: {
                result = ShowStoreInfoViewContentKt.PreviewShowStoreInfoViewContent(this.changed, composer, flags);
            } break;
            case 19: {
                result = ShowStoreInfoViewLoadingKt.ShowStoreInfoViewLoading(this.changed, composer, flags);
            } break;
            case 20: {
                result = ShowStoreInfoViewLoadingKt.ShowStoreInfoViewLoadingPreview(this.changed, composer, flags);
            } break;
            case 21: {
                // Cases 21 to 28 call into the domsettings package. The default calls into
                // domtracker, so this class depends on both.
                result = LanguageSwitcherDialogKt.LanguageSwitcherDialogPreview(this.changed, composer, flags);
            } break;
            case 22: {
                result = LegalAndDisclosureViewKt.LegalLoadingShimmer(this.changed, composer, flags);
            } break;
            case 23: {
                result = LegalAndDisclosureViewKt.LegalAndDiscloseViewPreview(this.changed, composer, flags);
            } break;
            case 24: {
                result = LegalAndDisclosureViewKt.CreateWarningMessage(this.changed, composer, flags);
            } break;
            case 25: {
                result = SettingsViewKt.SettingsView_UserLoggedInProfileSettingsDisabledPreview(this.changed, composer, flags);
            } break;
            case 26: {
                result = SettingsViewKt.SettingsView_UserLoggedInProfileSettingsEnabledPreview(this.changed, composer, flags);
            } break;
            case 27: {
                result = SettingsViewKt.SettingsView_UserNotLoggedInPreview(this.changed, composer, flags);
            } break;
            case 28: {
                result = DOMWebViewKt.RecomposeDOMWebViewPreview(this.changed, composer, flags);
            } break;
            // Any index outside 0 to 28, for example 29 or -1, lands here rather than failing. A
            // wrong index therefore silently renders TrackerNavigationLoading instead of throwing.
            default: {
                result = TrackerNavigationKt.TrackerNavigationLoading(this.changed, composer, flags);
            } break;
        }return result;
    }
}
