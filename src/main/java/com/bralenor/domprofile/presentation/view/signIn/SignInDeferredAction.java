package com.bralenor.domprofile.presentation.view.signIn;

import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.focus.k;
import androidx.compose.ui.platform.g2;
import androidx.navigation.b0;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domcommons.domain.models.tracker.OrderInformation;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.domain.model.AddressPlaceData;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodAction;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetAction;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData;
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageState;
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel;
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;
import com.google.maps.android.compose.d0;
import com.google.maps.android.compose.e0;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

// Runs one of several three-capture lambda bodies, chosen by caseIndex.
public final class SignInDeferredAction implements Function0Holder.Function0Alias {
}
