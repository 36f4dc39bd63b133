/*
 * Routes thirty different one-argument callbacks through a single class. The constructor stores
 * one untyped payload and a switchIndex. invoke casts the payload and the argument to the types
 * the chosen case expects, then calls a static function with both. The cases cover setters on UI
 * data objects, checkbox and selection handlers, search and sign-out actions, video player hooks,
 * navigation, a view model event dispatch and mappers from GraphQL response data. The caller must
 * pair switchIndex with a payload of the matching type, because a mismatch only surfaces as a
 * ClassCastException when invoke runs.
 */
package com.bralenor.dompiecraftdsm.components.categoryTile;

import androidx.compose.runtime.k0;
import androidx.compose.runtime.m2;
import androidx.compose.ui.semantics.c0;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.f0;

import com.bralenor.domnetworksdk.graphql.model.CategoryQuery;
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery;
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation;
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileData;
import com.bralenor.dompiecraftdsm.components.deals.offer.OfferTileKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardData;
import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardData;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardData;
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardProgressBarSection;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates;
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction;
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData;
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonKt;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldActionState;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardStates;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.DOMVideoPlayerState;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaEvent;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel;
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProviderImpl;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionData;
import com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection.BaseSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection.ItemSummarySectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellData;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ItemSummaryUIModel;
import com.bralenor.domprofile.domain.usecase.impl.AutoSignInUseCaseImpl;
import com.bralenor.domprofile.domain.usecase.impl.ByPassUseCaseImpl;
import com.bralenor.domprofile.domain.usecase.impl.FetchOTCMaskedPhoneUseCaseImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CategoryTileDispatchLambda implements Function1 {
	/**
	 * Typed as Object because each case reads it as a different class, ranging from
	 * CategoryTileStates to use-case implementations and a raw ArrayList.
	 */
	public final Object payload;

	public CategoryTileDispatchLambda(Object payload, int switchIndex) {
		this.switchIndex = switchIndex;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object argument) {
		// There is no range check. Index 29, any index above it and any negative index all take
		// the default branch instead of failing.
		switch (switchIndex) {
		// Cases 0, 1, 5 to 9, 11, 14, 19, 23, 24 and 26 share one shape. A component data object
		// is the payload, and the argument is cast to c0 and passed alongside it.
		case 0: {
			return CategoryTileKt.applyTitleSemantics((CategoryTileStates) payload, (c0) argument);
		}
		case 1: {
			return OfferTileKt.invokeOfferTileSemantics((OfferTileData) payload, (c0) argument);
		}
		case 2: {
			// Cases 2, 10 and 12 share one shape: a Boolean argument passed with the component's
			// action object as payload.
			return SidesSelectorKt.sidesCheckBoxToggled((SidesSelectorActions) payload, (Boolean) argument);
		}
		case 3: {
			// The payload is an m2 rather than component data. It is passed to
			// updateSelectedIndexState with the Integer argument.
			return SidesSelectorKt.updateSelectedIndexState((m2) payload, (Integer) argument);
		}
		case 4: {
			// Passes the SearchViewBottomSheetOption argument together with the action state held
			// as payload.
			return SearchBottomSheetKt.notifyOptionSelected((SearchViewBottomSheetActionState) payload,
					(SearchViewBottomSheetOption) argument);
		}
		case 5: {
			return HighlightDealCardKt.applyDescriptionSemantics((HighlightDealCardData) payload, (c0) argument);
		}
		case 6: {
			return HighlightProductCardKt.setCardSemanticsLabel((HighlightProductCardData) payload, (c0) argument);
		}
		case 7: {
			return LocalDealCardKt.setDescriptionSemantics((LocalDealCardData) payload, (c0) argument);
		}
		case 8: {
			return LoyaltyDealsCardKt.progressBarTextSemantics((LoyaltyDealsCardProgressBarSection) payload,
					(c0) argument);
		}
		case 9: {
			return MenuTileKt.applyTileContentSemantics((MenuTileStates) payload, (c0) argument);
		}
		case 10: {
			return OptionsSelectorKt.optionCheckBoxToggled((OptionsSelectorAction) payload, (Boolean) argument);
		}
		case 11: {
			return PriceRibbonKt.forwardPriceRibbonDescription((PriceRibbonData) payload, (c0) argument);
		}
		case 12: {
			return ProductCellKt.productCellCheckBoxToggled((ProductCellAction) payload, (Boolean) argument);
		}
		case 13: {
			// Cases 13 and 15 both cast the argument to String, so a non-String argument fails
			// before the target function is reached.
			return SearchTextFieldKt.onSearchTextChanged((SearchTextFieldActionState) payload, (String) argument);
		}
		case 14: {
			return SMSCardKt.setEtaSemantics((SMSCardStates) payload, (c0) argument);
		}
		case 15: {
			return DOMUserAccountKt.profileSettingsSignOutAction((DOMUserAccountAction) payload, (String) argument);
		}
		case 16: {
			// Cases 16 and 17 both call DOMVideoPlayerKt. Case 16 pairs the player state with a
			// PlayerView argument. Case 17 takes the ExoPlayer itself as payload and a k0
			// argument.
			return DOMVideoPlayerKt.updatePlayerView((DOMVideoPlayerState) payload, (PlayerView) argument);
		}
		case 17: {
			return DOMVideoPlayerKt.createDisposableEffect((ExoPlayer) payload, (k0) argument);
		}
		case 18: {
			// The payload is the ProductListViewData, and the argument is cast to f0 before
			// navigateToProductListRoute receives both.
			return ProductNavigationKt.navigateToProductListRoute((ProductListViewData) payload, (f0) argument);
		}
		case 19: {
			// The payload is a raw ArrayList, so the cast checks only the list type and not the
			// type of its elements.
			return BuilderBaseSectionKt.applyBaseSectionSemantics((ArrayList) payload, (c0) argument);
		}
		case 20: {
			// Each RePizzaEvent argument is dispatched with the RePizzaViewModel stored as
			// payload.
			return RePizzaViewKt.dispatchEvent((RePizzaViewModel) payload, (RePizzaEvent) argument);
		}
		case 21: {
			// Like case 17, this pairs a k0 argument with the payload, here the
			// RePizzaViewActions.
			return RePizzaViewKt.onDisposeBlockInteraction((RePizzaViewActions) payload, (k0) argument);
		}
		case 22: {
			// Cases 22, 27, 28 and the default follow one pattern. The owning implementation
			// object is the payload, and a GraphQL Data result is the argument, so each call maps
			// a response through that instance.
			return CategoryListProviderImpl.mapCategories((CategoryListProviderImpl) payload,
					(CategoryQuery.Data) argument);
		}
		case 23: {
			return BaseSelectorSectionKt.setBaseCountSemantics((BaseSelectorSectionData) payload, (c0) argument);
		}
		case 24: {
			return ItemSummarySectionKt.applyItemSummarySemantics((ItemSummaryUIModel) payload, (c0) argument);
		}
		case 25: {
			// The Integer argument goes to invokeActions along with the
			// QuantitySelectorSectionAction payload.
			return QuantitySelectorSectionKt.invokeActions((QuantitySelectorSectionAction) payload,
					(Integer) argument);
		}
		case 26: {
			return SingleProductUpsellKt.applyUpsellDescription((SingleProductUpsellData) payload, (c0) argument);
		}
		case 27: {
			// Maps LoginRefreshTokenMutation.Data through the AutoSignInUseCaseImpl held as
			// payload.
			return AutoSignInUseCaseImpl.mapLoginCustomerInfo((AutoSignInUseCaseImpl) payload,
					(LoginRefreshTokenMutation.Data) argument);
		}
		case 28: {
			// Maps CustomerQuery.Data through the ByPassUseCaseImpl held as payload.
			return ByPassUseCaseImpl.mapCustomerInfo((ByPassUseCaseImpl) payload, (CustomerQuery.Data) argument);
		}
		default: {
			// Any index that no case matches lands here. The payload must be a
			// FetchOTCMaskedPhoneUseCaseImpl and the argument an OtcMaskedPhoneQuery.Data, or the
			// cast throws.
			return FetchOTCMaskedPhoneUseCaseImpl
					.mapToOtcMaskedPhone((FetchOTCMaskedPhoneUseCaseImpl) payload, (OtcMaskedPhoneQuery.Data) argument);
		}
		}
	}

	// Selects which callback this shared lambda class forwards to.
	public final int switchIndex;
}
