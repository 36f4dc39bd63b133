/*
 * Supplies a Function2, taking a Composer and an Integer, that calls one of two navigation content
 * functions. Each constructor fixes the selector and fills the same twelve other fields with
 * different kinds of objects. The first sets selector 0 and stores profile-settings view models
 * and callbacks; the second sets selector 1 and stores tracker view models, a TermsOfUseViewModel
 * and tracker details. invoke casts the fields back to the types its constructor stored, then
 * calls profileSettingsNavigationEntry or TrackerNavigationKt.trackerNavigationContent, appending
 * the two flag ints and the received Composer and int.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.f1;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.state.ExternalTrackerDetails;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel;
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel;
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsContentRenderer implements Function2 {
    public final int selector;
    /**
     * Holds the ProfileSettingsViewModel when selector is 0 and the TrackerViewModel when it is 1.
     * invoke relies on that pairing when it casts.
     */
    public final f1 primaryViewModel;
    public final f1 secondaryViewModel;
    public final f1 auxiliaryViewModel;
    public final Function1 onNavigateBack;
    public final b0 navController;
    /**
     * Typed Object because it holds a DeleteAccountViewModel under selector 0 and
     * ExternalTrackerDetails under selector 1.
     */
    public final Object data;
    /**
     * Holds a PersonalInfoViewModel under selector 0 and a Function0 under selector 1.
     */
    public final Object callback;
    public final Function1 onOpenSettings;
    public final Function1 onOpenDetails;
    public final FullScreenDelegate fullScreenDelegate;
    /**
     * changedFlags and defaultFlags are not read here; both calls receive them verbatim as the two
     * int arguments just before the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ProfileSettingsContentRenderer(Function1 oneArgFunction, Function1 oneArgFunction2, b0 b0Var, ProfileSettingsViewModel profileSettingsViewModel, ProfileNotificationSettingsViewModel profileNotificationSettingsViewModel, SignInViewModel signInViewModel, DeleteAccountViewModel deleteAccountViewModel, FullScreenDelegate fullScreenDelegate, PersonalInfoViewModel personalInfoViewModel, Function1 oneArgFunction3, int i, int i2) {
        this.selector = 0;
        this.onNavigateBack = oneArgFunction;
        this.onOpenSettings = oneArgFunction2;
        this.navController = b0Var;
        this.primaryViewModel = profileSettingsViewModel;
        this.secondaryViewModel = profileNotificationSettingsViewModel;
        this.auxiliaryViewModel = signInViewModel;
        this.data = deleteAccountViewModel;
        this.fullScreenDelegate = fullScreenDelegate;
        this.callback = personalInfoViewModel;
        this.onOpenDetails = oneArgFunction3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public ProfileSettingsContentRenderer(TrackerViewModel trackerViewModel, TrackerPageViewModel trackerPageViewModel, TermsOfUseViewModel termsOfUseViewModel, Function1 oneArgFunction, b0 b0Var, ExternalTrackerDetails externalTrackerDetails, Function0 aVar, Function1 oneArgFunction2, Function1 oneArgFunction3, FullScreenDelegate fullScreenDelegate, int i, int i2) {
        // Fixed at 1 so that invoke takes the tracker branch; the other constructor cannot reach
        // it.
        this.selector = 1;
        this.primaryViewModel = trackerViewModel;
        this.secondaryViewModel = trackerPageViewModel;
        this.auxiliaryViewModel = termsOfUseViewModel;
        this.onNavigateBack = oneArgFunction;
        this.navController = b0Var;
        this.data = externalTrackerDetails;
        this.callback = aVar;
        this.onOpenSettings = oneArgFunction2;
        this.onOpenDetails = oneArgFunction3;
        this.fullScreenDelegate = fullScreenDelegate;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        // selector is final and only the two constructors set it, so it is always 0 or 1, and the
        // fall-through return below handles exactly the tracker case.
        if (i == 0) {
            return ProfileSettingsNavigationKt.profileSettingsNavigationEntry(this.onNavigateBack, this.onOpenSettings, this.navController, (ProfileSettingsViewModel) this.primaryViewModel, (ProfileNotificationSettingsViewModel) this.secondaryViewModel, (SignInViewModel) this.auxiliaryViewModel, (DeleteAccountViewModel) this.data, this.fullScreenDelegate, (PersonalInfoViewModel) this.callback, this.onOpenDetails, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
        // The Integer argument is unboxed here, so a null second argument throws
        // NullPointerException in either branch.
        return TrackerNavigationKt.trackerNavigationContent((TrackerViewModel) this.primaryViewModel, (TrackerPageViewModel) this.secondaryViewModel, (TermsOfUseViewModel) this.auxiliaryViewModel, this.onNavigateBack, this.navController, (ExternalTrackerDetails) this.data, (Function0) this.callback, this.onOpenSettings, this.onOpenDetails, this.fullScreenDelegate, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
