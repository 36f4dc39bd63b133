/*
 * Each getInstance_ call builds a new controller, passing the context to the parent and wiring
 * powerService from it. rebind replaces only the context kept here and fetches the service again.
 */
package com.bralenor.controllers;

import android.content.Context;

import com.bralenor.menu.services.PowerRestApi_;

public final class RootMenuListController_
    extends RootMenuListController
{

    private Context context_;

    private RootMenuListController_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static RootMenuListController_ getInstance_(Context context) {
        return new RootMenuListController_(context);
    }

    private void init_() {
        powerService = PowerRestApi_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
