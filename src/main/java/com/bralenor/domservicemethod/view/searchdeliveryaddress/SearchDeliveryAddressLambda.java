/*
 * Packs twenty-nine one-argument callbacks into a single class. An instance keeps only the integer
 * id it was built with. Each call to invoke switches on that id, casts the argument to the type
 * its target expects and returns whatever that static method returns. The targets come from
 * several packages: typeahead and store-info content, legal navigation, web view actions, tracker
 * use cases and tracker components. The id never changes after construction and the class keeps no
 * other state, so an instance can be called any number of times and always reaches the same
 * target.
 */
package com.bralenor.domservicemethod.view.searchdeliveryaddress;

import android.webkit.WebView;

import androidx.compose.ui.semantics.c0;
import androidx.navigation.h;
import androidx.navigation.q0;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation;
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation;
import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation;
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation;
import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction;
import com.bralenor.domtracker.domain.usecase.impl.EnrollRealTimeUpdatesUseCaseImpl;
import com.bralenor.domtracker.domain.usecase.impl.NotifyStoreUseCaseImpl;
import com.bralenor.domtracker.domain.usecase.impl.SubmitRatingAnswerUseCaseImpl;
import com.bralenor.domtracker.domain.usecase.impl.SubscribePostOrderPushUseCaseImpl;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.FAQBannerKt;
import com.bralenor.domtracker.presentation.components.OrderSettingsComponentKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 type, so the argument and result are plain Object and the only type
 * checks are the casts inside invoke.
 */
public final class SearchDeliveryAddressLambda implements Function1 {
    /**
     * Picks the branch of invoke; it is final, so an instance never switches to a different target
     * after construction.
     */
    public final int id;

    public SearchDeliveryAddressLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Ids 0 through 28 each have their own case, and any other value, such as 29 or -1, falls
        // to the default. An argument of the wrong type throws ClassCastException at the cast,
        // while null passes every cast and reaches the target unchanged.
        switch (this.id) {
            case 0:
                return DeliveryTypeaheadContentKt.ignoreAddressType((AddressType) arg);
            case 1:
                return ShowStoreInfoViewContentKt.hideAddressCellFromAccessibility((c0) arg);
            case 2:
                return ShowStoreInfoViewContentKt.hideStoreHoursViewFromAccessibility((c0) arg);
            case 3:
                return ShowStoreInfoViewContentKt.hideStoreInfoFromAccessibility((c0) arg);
            case 4:
                return ShowStoreInfoViewContentKt.hideStoreHoursItemFromAccessibility((c0) arg);
            case 5:
                return LegalAndDisclosureNavigationKt.configureUrlNavArgument((h) arg);
            case 6:
                return LegalAndDisclosureNavigationKt.configureNameNavArgument((h) arg);
            case 7:
                return LegalAndDisclosureNavigationKt.noOpAction((kotlin.jvm.functions.Function0) arg);
            // Ids 8 to 12 all go to DOMWebViewAction: the first three cast the argument to String
            // and the last two cast it to WebView.
            case 8:
                return DOMWebViewAction.ignoreStartedUrl((String) arg);
            case 9:
                return DOMWebViewAction.ignoreFinishedUrl((String) arg);
            case 10:
                return DOMWebViewAction.shouldNotOverrideUrl((String) arg);
            case 11:
                return DOMWebViewAction.ignoreCreatedWebView((WebView) arg);
            case 12:
                return DOMWebViewAction.destroyWebView((WebView) arg);
            // Ids 13 to 17 each take the Data of one GraphQL mutation and hand it to a use case
            // helper, returning that helper's result as is.
            case 13:
                return EnrollRealTimeUpdatesUseCaseImpl.mapOptInSmsNotification((OptInSMSNotificationMutation.Data) arg);
            case 14:
                return NotifyStoreUseCaseImpl.toNotifyStore((NotifyStoreMutation.Data) arg);
            case 15:
                return NotifyStoreUseCaseImpl.toNotifyStoreV2((NotifyStoreV2Mutation.Data) arg);
            case 16:
                return SubmitRatingAnswerUseCaseImpl.toSubmitRatingAnswer((SubmitRatingAnswerMutation.Data) arg);
            case 17:
                return SubscribePostOrderPushUseCaseImpl.mapSubscribed((SubscribePostOrderPushNotificationsMutation.Data) arg);
            // Ids 18 to 22 route to TrackerNavigationKt; 18 and 22 both cast to q0, and 19 and 20
            // both cast to Function0.
            case 18:
                return TrackerNavigationKt.enablePopUpToInclusive((q0) arg);
            case 19:
                return TrackerNavigationKt.ignoreCallbackAction((kotlin.jvm.functions.Function0) arg);
            case 20:
                return TrackerNavigationKt.ignoreNavigationCallback((kotlin.jvm.functions.Function0) arg);
            case 21:
                return TrackerNavigationKt.ignoreFullScreenDataState((FullScreenDataState) arg);
            case 22:
                return TrackerNavigationKt.setPopUpToInclusive((q0) arg);
            case 23:
                return TrackerActionState.defaultOnSurveyButtonClicked((String) arg);
            case 24:
                return FAQBannerKt.applyEmptySemantics((c0) arg);
            case 25:
                return OrderSettingsComponentKt.orderSettingItemSemantics((c0) arg);
            case 26:
                return OrderSettingsComponentKt.orderSettingsComponentSemantics((c0) arg);
            case 27:
                return TrackSearchOrderComponentKt.clearContentSemantics((c0) arg);
            case 28:
                return TrackSearchOrderComponentKt.setPhoneAutofillSemantics((c0) arg);
            // Catch-all for every id not matched above, so an out-of-range id uses this target
            // instead of failing; for example, id 29 casts the argument to c0 and calls
            // setSemanticsSpacing.
            default:
                return TrackSearchOrderComponentKt.setSemanticsSpacing((c0) arg);
        }
    }
}
