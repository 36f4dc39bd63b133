/*
 * Carries six captured values into a four-argument screen-content callback. Per selector, it
 * forwards them with the four call-time arguments to one of five screen builders across the
 * product, profile, service-method and tracker modules. The captures are stored as Object, and
 * each field's real type depends on the selector; field names match the cast types fully only for
 * selectors 1 and 2. invoke passes p1 to p4 unchanged as the last four arguments of every builder.
 */
package com.bralenor.domproduct.presentation.navigation;

import androidx.compose.animation.q;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.p;
import androidx.compose.runtime.x2;
import androidx.lifecycle.f1;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domproduct.presentation.data.ProductNavigationActions;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationViewModels;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodStates;
import com.bralenor.domtracker.navigation.TrackerNavigationKt;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;

import kotlin.jvm.functions.Function4;

// Shared screen-content lambda; the captured values are reused with different types per selector.
public final class NavigationRouteInvoker implements Function4 {
   /**
    * Declared as Object because the stored type varies. For selector 3 the handler field holds a
    * DispatchType and fullScreenDelegate holds a ServiceMethodNavigationViewModels; in the default
    * branch navController holds a Function0.
    */
   public final Object navController;
   public final Object callback;
   public final Object fullScreenDelegate;
   public final Object handler;
   public final Object viewModel;
   public final Object state;
   public final int selector;

   /**
    * Takes parameters in the types that cases 1 and 2 cast to, so it fits the sign-up and sign-in
    * builders. Cases 0, 3 and the default need captures these parameter types reject, such as a
    * String handler or a Function0 in navController, and must use the other constructor.
    */
   public NavigationRouteInvoker(b0 navController, kotlin.jvm.functions.Function0 callback, FullScreenDelegate fullScreenDelegate, kotlin.jvm.functions.Function1 handler, f1 viewModel, b1 state, int selector) {
      this.selector = selector;
      this.navController = navController;
      this.callback = callback;
      this.fullScreenDelegate = fullScreenDelegate;
      this.handler = handler;
      this.viewModel = viewModel;
      this.state = state;
   }

   /**
    * Parameter order differs from the typed constructor: callback comes before navController and
    * state before viewModel. Moving a call between the two constructors without reordering
    * arguments stores values in the wrong fields, which fails only later at a cast in invoke.
    */
   public NavigationRouteInvoker(Object callback, Object navController, Object handler, Object state, Object viewModel, Object fullScreenDelegate, int selector) {
      this.selector = selector;
      this.callback = callback;
      this.navController = navController;
      this.handler = handler;
      this.state = state;
      this.viewModel = viewModel;
      this.fullScreenDelegate = fullScreenDelegate;
   }

   /**
    * Nothing is checked at construction, so a capture of the wrong type for the selector surfaces
    * as ClassCastException here. Selector 4 and every value outside 0 to 3 reach the default
    * tracker builder.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch(this.selector) {
      case 0:
         return ProductNavigationKt.buildRePizzaScreen((ProductNavigationViewModels)this.callback, (b0)this.navController, (String)this.handler, (b1)this.state, (ProductNavigationActions)this.viewModel, (FullScreenDelegate)this.fullScreenDelegate, (q)p1, (androidx.navigation.l)p2, (p)p3, (Integer)p4);
      case 1:
         return ProfileNavigationKt.buildSignUpScreen((b0)this.navController, (kotlin.jvm.functions.Function0)this.callback, (FullScreenDelegate)this.fullScreenDelegate, (kotlin.jvm.functions.Function1)this.handler, (SignUpViewModel)this.viewModel, (b1)this.state, (q)p1, (androidx.navigation.l)p2, (p)p3, (Integer)p4);
      case 2:
         return ProfileNavigationKt.buildSignInScreen((b0)this.navController, (kotlin.jvm.functions.Function0)this.callback, (FullScreenDelegate)this.fullScreenDelegate, (kotlin.jvm.functions.Function1)this.handler, (SignInViewModel)this.viewModel, (b1)this.state, (q)p1, (androidx.navigation.l)p2, (p)p3, (Integer)p4);
      case 3:
         return ServiceMethodNavigationKt.buildServiceMethodScreen((ServiceMethodAction)this.callback, (b0)this.navController, (DispatchType)this.handler, (ServiceMethodStates)this.state, (kotlin.jvm.functions.Function1)this.viewModel, (ServiceMethodNavigationViewModels)this.fullScreenDelegate, (q)p1, (androidx.navigation.l)p2, (p)p3, (Integer)p4);
      default:
         return TrackerNavigationKt.buildSearchOrdersScreen((kotlin.jvm.functions.Function1)this.callback, (kotlin.jvm.functions.Function0)this.navController, (TrackerViewModel)this.handler, (TermsOfUseViewModel)this.state, (x2)this.viewModel, (x2)this.fullScreenDelegate, (q)p1, (androidx.navigation.l)p2, (p)p3, (Integer)p4);
      }
   }
}
