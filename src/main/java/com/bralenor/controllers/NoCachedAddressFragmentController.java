/*
 * Routes the login action from the screen shown when no address is saved. If the injected
 * authorization has no code, the user goes to the login screen, and the stored user is cleared
 * first unless App.isRemembered() is true; otherwise the account screen opens. setView must run
 * before showLogin.
 */
package com.bralenor.controllers;

import com.bralenor.App;
import com.bralenor.controllers.interfaces.IDominosNoCachedAddressFragment;
import com.bralenor.controllers.interfaces.IDominosView;
import com.bralenor.controllers.interfaces.IDominosViewController;
import com.bralenor.utils.Dom;

import dpz.android.dom.useraccounts.UserAuthorization;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class NoCachedAddressFragmentController implements IDominosViewController {

    IDominosNoCachedAddressFragment view;
    @Bean
    UserAuthorization userAuth;

    @Override
    public IDominosViewController setView(IDominosView view) {
        this.view = (IDominosNoCachedAddressFragment) view;
        return this;
    }

    @Override
    public void dispose() {
    }

    public void showLogin() {
        // A null code means no signed-in session, so the login screen is shown.
        if (userAuth.getAuthorizationCode() == null) {
            if (!App.isRemembered()) {
                Dom.clearCurrentUser();
            }
            view.showUserLoginActivity();
        } else {
            view.showUserAccountActivity();
        }
    }

}
