/*
 * Gathers many unrelated one-argument lambdas behind one Function1 class: web view defaults,
 * navigation hooks, semantics setters, no-op text handlers and text resolvers for microwidget and
 * status message templates. The selector stored at construction picks the branch, and invoke casts
 * its single argument to the type that branch expects before forwarding it. Because the argument
 * type differs by branch, a caller must pair each selector with a matching argument, or invoke
 * throws ClassCastException.
 */
package com.bralenor.loyalty.presentation.components.loyaltyWebView;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.animation.s;
import androidx.compose.ui.semantics.c0;
import androidx.navigation.h;

import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction;
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationKt;
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;
import com.bralenor.loyalty.view.microwidget.template.CartTemplate;
import com.bralenor.loyalty.view.microwidget.template.LoyaltyProductsMicroWidgetTemplate;
import com.bralenor.loyalty.view.microwidget.template.ProfileTemplate;
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageTemplate;

import kotlin.jvm.functions.Function1;

public final class LoyaltyWebViewActionInvoker implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;

    public LoyaltyWebViewActionInvoker(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    @Override
    public final Object invoke(Object arg) {
        // Cases 0 to 2, 5 and 9 to 11 take a String; 3 and 4 take a WebView; 6 takes an h; 7 and 8
        // take an s; 12 and 13 take a c0; 15 takes a Boolean; 14, 16 to 28 and the default take a
        // Context.
        switch (this.callSwitch) {
            case 0:
                return LoyaltyWebViewAction.defaultOnPageStarted((String) arg);
            case 1:
                return LoyaltyWebViewAction.defaultOnPageFinished((String) arg);
            case 2:
                return LoyaltyWebViewAction.defaultShouldOverrideUrlLoading((String) arg);
            case 3:
                return LoyaltyWebViewAction.defaultOnWebViewCreated((WebView) arg);
            case 4:
                return LoyaltyWebViewAction.defaultOnDispose((WebView) arg);
            case 5:
                return LoyaltyNavigationAction.runNoOpWithString((String) arg);
            case 6:
                return LoyaltyNavigationKt.onNavigationEntry((h) arg);
            case 7:
                return LoyaltyNavigationKt.enterTransition((s) arg);
            case 8:
                return LoyaltyNavigationKt.exitTransition((s) arg);
            case 9:
                return LoyaltyNonProfiledContentKt.ignorePreviewText((String) arg);
            case 10:
                return LoyaltyNonProfiledContentKt.ignoreTextChange((String) arg);
            case 11:
                return LoyaltyNonProfiledContentKt.ignorePreviewString((String) arg);
            case 12:
                return LoyaltyNonProfiledContentKt.applySemantics((c0) arg);
            case 13:
                return LoyaltyProfiledContentKt.clearAndSetSemantics((c0) arg);
            case 14:
                // Cases 14 to 28 and the default each cast the argument to Context, so these
                // text-resolving branches need one; a null argument passes the cast and reaches
                // the template unchanged.
                return CartTemplate.resolveText((Context) arg);
            case 15:
                // Unlike its neighbours this branch expects a Boolean, so a Context passed with
                // selector 15 fails the cast.
                return LoyaltyProductsMicroWidgetTemplate.redeemUnitAction((Boolean) arg);
            case 16:
                return ProfileTemplate.resolveText((Context) arg);
            case 17:
                return LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.defaultTitle((Context) arg);
            case 18:
                return LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.titleText((Context) arg);
            case 19:
                return LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.secondaryText((Context) arg);
            case 20:
                return LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.emptyText((Context) arg);
            case 21:
                return LoyaltyProductsStatusMessageTemplate.MemberQualifying.defaultTitle((Context) arg);
            case 22:
                return LoyaltyProductsStatusMessageTemplate.MemberQualifying.buttonLabel((Context) arg);
            case 23:
                return LoyaltyProductsStatusMessageTemplate.MemberQualifying.emptyText((Context) arg);
            case 24:
                // Each status message template variant has its own run of consecutive selectors:
                // 17 to 20, 21 to 23, 24 to 27, then 28 and the default.
                return LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.defaultTitle((Context) arg);
            case 25:
                return LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.messageText((Context) arg);
            case 26:
                return LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.buttonLabel((Context) arg);
            case 27:
                return LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.emptyText((Context) arg);
            case 28:
                return LoyaltyProductsStatusMessageTemplate.NonMemberQualifying.defaultTitle((Context) arg);
            default:
                return LoyaltyProductsStatusMessageTemplate.NonMemberQualifying.secondaryText((Context) arg);
        }
    }
}
