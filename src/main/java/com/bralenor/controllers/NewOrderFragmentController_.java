/*
 * Creates the controller once, held in a static field, and injects its preferences and REST
 * service. getInstance_ stores the application context instead of the caller's context, and
 * switches the view-changed notifier off while init_ runs, then puts the previous notifier back.
 */
package com.bralenor.controllers;

import android.content.Context;

import com.bralenor.menu.services.PowerRestApi_;
import com.bralenor.sdk.interfaces.DominosPrefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewOrderFragmentController_
    extends NewOrderFragmentController
{

    private static NewOrderFragmentController_ instance_;
    private Context context_;

    private NewOrderFragmentController_(Context context) {
        context_ = context;
    }

    public static NewOrderFragmentController_ getInstance_(Context context) {
        // Only the first call constructs and wires the instance; later calls ignore their context.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NewOrderFragmentController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        prefs = new DominosPrefs_(context_);
        powerService = PowerRestApi_.getInstance_(context_);
    }

}
