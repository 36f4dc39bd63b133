/*
 * Builds the settings screen in Compose from a view model's UI state and routes each tap to
 * analytics, the view model or the host's navigation actions. SettingsView collects the view
 * model's state and wraps every callback. SettingsViewContent lays out a Scaffold with an optional
 * collapsing top bar, an account header, a lazy list of tappable cells, an error toast and, when
 * the state asks for it, a language switcher dialog. The key and tag constants give each list item
 * a stable identity and give tests handles to find the screen and its cell titles.
 */
package com.bralenor.domsettings.presentation.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowActions
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrowData
import com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow.ClickableTextWithArrow
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountData
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccount
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domsettings.DOMCMSEnumKeys
import com.bralenor.domsettings.DOMCMSStrings
import com.bralenor.domsettings.domain.LanguageSwitcherDialogAction
import com.bralenor.domsettings.domain.SettingsViewUiData
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel
import com.bralenor.domsettings.presentation.viewModel.SettingsViewUIState

/**
 * Used as LazyColumn item keys, so each cell keeps its identity when the optional language
 * switcher item is added or removed.
 */
public const val TRACKER_ITEM_KEY: String = "trackerItemKey"

public const val LEGAL_AND_DISCLOSURE_ITEM_KEY: String = "legalAndDisclosureItemKey"

public const val CUSTOMER_SUPPORT_ITEM_KEY: String = "customerSupportItemKey"

public const val LANGUAGE_SWITCHER_ITEM_KEY: String = "languageSwitcherItemKey"

/**
 * Applied to the Scaffold's modifier so tests can locate the whole screen.
 */
public const val SETTINGS_VIEW_TAG: String = "settingsView"

/**
 * These title tags are passed into each CellItem, which forwards them to the clickable text
 * component.
 */
public const val TRACKER_ITEM_TITLE_TAG: String = "trackerItemTitle"

public const val LEGAL_AND_DISCLOSURE_TITLE_TAG: String = "legalAndDisclosureTitle"

public const val CUSTOMER_SUPPORT_TITLE_TAG: String = "customerSupportTitle"

public const val LANGUAGE_SWITCHER_TITLE_TAG: String = "languageSwitcherTitle"

/**
 * Entry point that reads state from the view model and turns the host's navigation actions into
 * the label-taking callbacks the content expects; context is kept only for opening the customer
 * support page.
 */
@Composable
public fun SettingsView(
  viewModel: SettingsViewModel,
  data: SettingsViewUiData = SettingsViewUiData(),
  externalActions: DOMSettingsExternalActions,
  context: Context,
) {
  // collectAsState without an initial value means uiState is a StateFlow; every emission
  // recomposes the screen with the new state.
  val uiState by viewModel.uiState.collectAsState()
  // Sign-out, track order and legal taps call trackElementClicked with the cell's label before
  // acting, so the click is recorded before navigation or sign-out starts. Customer support and
  // language switcher taps hand the label to dedicated view model methods instead.
  SettingsViewContent(uiState = uiState, data = data, actions = externalActions,
      onSignOutClicked = { label ->
        viewModel.trackElementClicked(label)
        viewModel.signOut()
      }, onTrackOrderClicked = { label ->
        viewModel.trackElementClicked(label)
        externalActions.navigateToTrackOrder()
      }, onLegalAndDisclosuresClicked = { label ->
        viewModel.trackElementClicked(label)
        externalActions.navigateToLegalAndDisclosures()
      }, onCustomerSupportPageClicked = { label ->
        viewModel.onCustomerSupportPageClicked(label) {
          // The view model supplies the value given as it, which is passed on as the page url
          // together with the context captured from SettingsView.
          externalActions.navigateToCustomerSupportPage(it, context)
        }
      }, onLanguageSwitcherClicked = { label ->
        viewModel.onLanguageSwitcherClicked(label)
      }, onLanguageSwitcherDialogDisplayed = { message ->
        viewModel.onLanguageSwitcherDialogDisplayed(message)
      }, onLanguageSwitcherDialogConfirmed = { label ->
        viewModel.onLanguageSwitcherDialogConfirmed(label)
      }, onDismissToast = {
        viewModel.dismissToast()
      })
}

/**
 * Stateless layout that draws everything from uiState and data and reports user actions only
 * through the callbacks, so previews can drive it with fixed state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsViewContent(
  uiState: SettingsViewUIState,
  data: SettingsViewUiData,
  actions: DOMSettingsExternalActions,
  onSignOutClicked: (String) -> Unit,
  onTrackOrderClicked: (String) -> Unit,
  onLegalAndDisclosuresClicked: (String) -> Unit,
  onCustomerSupportPageClicked: (String) -> Unit,
  onLanguageSwitcherClicked: (String) -> Unit,
  onLanguageSwitcherDialogDisplayed: (String) -> Unit,
  onLanguageSwitcherDialogConfirmed: (String) -> Unit,
  onDismissToast: () -> Unit,
) {
  // rememberTopAppBarState keeps the collapse offset across recompositions. The nested scroll
  // connection on the Scaffold lets scrolling the list collapse the bar until only its collapsed
  // form remains.
  val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
  // When data.isFullScreenMode is true no top bar is drawn, though the scroll connection stays
  // attached.
  Scaffold(modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)
      .background(DomColor.regularSecondaryBackground).testTag(SETTINGS_VIEW_TAG),
      topBar = { if (!(data.isFullScreenMode)) CreateTopNavigation(scrollBehavior = scrollBehavior) },
      content = { paddingValues: PaddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
          // Placed inside a Box padded by the Scaffold's insets so the account header and list
          // start below the top bar.
          CreateSettingsSection(isLoggedIn = uiState.isUserLoggedIn, userName = uiState.userName,
              actions = actions, onSignOutClick = onSignOutClicked,
              onTrackerClick = onTrackOrderClicked, onLegalClick = onLegalAndDisclosuresClicked,
              onCustomerSupportClick = onCustomerSupportPageClicked,
              showLanguageSwitcher = uiState.showLanguageSwitcher,
              onLanguageClick = onLanguageSwitcherClicked)
          // Drawn after the settings section in the same Box, so it sits on top of it. It always
          // shows one fixed generic error string, its visibility follows uiState.showErrorMessage,
          // and closing it forwards to onDismissToast.
          ErrorToast(text =
              DOMCMSStrings.get(DOMCMSEnumKeys.UNKNOW_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
              visible = uiState.showErrorMessage, dismissible = true, onToastClosed =
              { onDismissToast() })
        }
      })
  // Drawn outside the Scaffold and only while showLanguageSwitcherDialog is true. The action is
  // built positionally, so the confirmed callback must come before the displayed callback.
  if (uiState.showLanguageSwitcherDialog) LanguageSwitcherDialog(
      LanguageSwitcherDialogAction(onLanguageSwitcherDialogConfirmed,
      onLanguageSwitcherDialogDisplayed))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreateTopNavigation(scrollBehavior: TopAppBarScrollBehavior) {
  // The title comes from the CMS key MORE. The bar has no back button and uses a default action
  // state.
  val title = cmsString(DOMCMSEnumKeys.MORE)
  TopNavigation(states =
      TopNavigationStates(title = title, scrollBehavior = scrollBehavior,
      showBack = false), action =
      TopNavigationActionState())
}

/**
 * Stacks the account header above the list of settings cells and maps each cell to its callback.
 */
@Composable
private fun CreateSettingsSection(
  isLoggedIn: Boolean,
  userName: String?,
  actions: DOMSettingsExternalActions,
  onSignOutClick: (String) -> Unit,
  onTrackerClick: (String) -> Unit,
  onLegalClick: (String) -> Unit,
  onCustomerSupportClick: (String) -> Unit,
  showLanguageSwitcher: Boolean,
  onLanguageClick: (String) -> Unit,
) {
  Column {
    // The account action lambdas are positional: sign in, profile, home, then sign out. The
    // sign-out lambda converts its argument with toString so it can be passed on as the tracking
    // label.
    DOMUserAccount(DOMUserAccountState(isLoggedIn, true), DOMUserAccountData(userName),
        DOMUserAccountAction({ actions.navigateToSignIn() }, { actions.navigateToProfile() },
        { actions.navigateToHome() }, { onSignOutClick(it.toString()) }))
    // Bottom content padding of DomSize.mega7 lets the last cell scroll clear of the screen's
    // bottom edge.
    LazyColumn(modifier = Modifier.fillMaxSize().background(DomColor.regularSecondaryBackground),
        contentPadding = PaddingValues(bottom = DomSize.mega7)) {
      item(key = TRACKER_ITEM_KEY) {
        CellItem(title = cmsString(DOMCMSEnumKeys.TRACKER), tag = TRACKER_ITEM_TITLE_TAG,
            onTap = onTrackerClick)
      }
      item(key = LEGAL_AND_DISCLOSURE_ITEM_KEY) {
        CellItem(title = cmsString(DOMCMSEnumKeys.LEGAL_AND_DISCLOSURES), tag =
            LEGAL_AND_DISCLOSURE_TITLE_TAG, onTap = onLegalClick)
      }
      // title is looked up with cmsString and used only as the accessibility description. label
      // comes from DOMCMSStrings.get and is the value sent to the click callback when the cell is
      // activated through accessibility.
      item(key = CUSTOMER_SUPPORT_ITEM_KEY) {
        val title = cmsString(DOMCMSEnumKeys.CUSTOMER_SUPPORT)
        val label = DOMCMSStrings.get(DOMCMSEnumKeys.CUSTOMER_SUPPORT)
        // Read as a single button that forwards the tap with the support label
        CellItem(modifier = Modifier.clearAndSetSemantics {
            contentDescription = title
            role = Role.Button
            // A null label keeps the default accessibility action name. Returning true reports the
            // action as handled.
            onClick(label = null) {
              onCustomerSupportClick(label)
              true
            }
        }, title = DOMCMSStrings.get(DOMCMSEnumKeys.CUSTOMER_SUPPORT), tag =
            CUSTOMER_SUPPORT_TITLE_TAG, onTap = onCustomerSupportClick)
      }
      // The list holds three items, or four when showLanguageSwitcher is true.
      if (showLanguageSwitcher) {
        item(key = LANGUAGE_SWITCHER_ITEM_KEY) {
          CellItem(title = cmsString(DOMCMSEnumKeys.LANGUAGE_SWITCHER_BUTTON_LABEL), tag =
              LANGUAGE_SWITCHER_TITLE_TAG, onTap = onLanguageClick)
        }
      }
    }
  }
}

/**
 * A thin wrapper that packs title, tag and the secondary background colour into the clickable text
 * data, in that positional order. onTap receives whatever String the component passes on a tap.
 */
@Composable
private fun CellItem(
  modifier: Modifier = Modifier,
  title: String,
  tag: String,
  onTap: (String) -> Unit,
) {
  ClickableTextWithArrow(modifier, ClickableTextWithArrowData(title, tag,
      DomColor.regularSecondaryBackground), ClickableTextWithArrowActions(onTap))
}

/**
 * Preview of the screen with no-op navigation actions, a default-constructed UI state and default
 * screen data; it is excluded from coverage reports.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun UserNotLoggedInPreview() {
  val actions = object : DOMSettingsExternalActions {
    override fun navigateToSignIn() {
    }

    override fun navigateToProfile() {
    }

    override fun navigateToTrackOrder() {
    }

    override fun navigateToLegalAndDisclosures() {
    }

    override fun navigateToCustomerSupportPage(url: String, context: Context) {
    }

    override fun navigateToHome() {
    }
  }
  val uiState = SettingsViewUIState()
  val data = SettingsViewUiData()
  // Every callback is an empty lambda, so taps in the preview do nothing.
  SettingsViewContent(uiState = uiState, data = data, actions = actions,
      onSignOutClicked = @ExcludeFromJacocoGeneratedReport {
  }, onTrackOrderClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLegalAndDisclosuresClicked = @ExcludeFromJacocoGeneratedReport {
  }, onCustomerSupportPageClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogDisplayed = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogConfirmed = @ExcludeFromJacocoGeneratedReport {
  }, onDismissToast = @ExcludeFromJacocoGeneratedReport {
  })
}

/**
 * Preview of the logged-in layout with a user name set, so the account header shows the signed-in
 * form.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun UserLoggedInProfileSettingsEnabledPreview() {
  val actions = object : DOMSettingsExternalActions {
    override fun navigateToSignIn() {
    }

    override fun navigateToProfile() {
    }

    override fun navigateToTrackOrder() {
    }

    override fun navigateToLegalAndDisclosures() {
    }

    override fun navigateToCustomerSupportPage(url: String, context: Context) {
    }

    override fun navigateToHome() {
    }
  }
  val uiState = SettingsViewUIState(isUserLoggedIn = true, userName = "John Doe")
  val data = SettingsViewUiData()
  SettingsViewContent(uiState = uiState, data = data, actions = actions,
      onSignOutClicked = @ExcludeFromJacocoGeneratedReport {
  }, onTrackOrderClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLegalAndDisclosuresClicked = @ExcludeFromJacocoGeneratedReport {
  }, onCustomerSupportPageClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogDisplayed = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogConfirmed = @ExcludeFromJacocoGeneratedReport {
  }, onDismissToast = @ExcludeFromJacocoGeneratedReport {
  })
}

/**
 * Renders the logged-in state with a user name and default SettingsViewUiData, again with no-op
 * actions and callbacks.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun UserLoggedInProfileSettingsDisabledPreview() {
  val actions = object : DOMSettingsExternalActions {
    override fun navigateToSignIn() {
    }

    override fun navigateToProfile() {
    }

    override fun navigateToTrackOrder() {
    }

    override fun navigateToLegalAndDisclosures() {
    }

    override fun navigateToCustomerSupportPage(url: String, context: Context) {
    }

    override fun navigateToHome() {
    }
  }
  val uiState = SettingsViewUIState(isUserLoggedIn = true, userName = "John Doe")
  val data = SettingsViewUiData()
  SettingsViewContent(uiState = uiState, data = data, actions = actions,
      onSignOutClicked = @ExcludeFromJacocoGeneratedReport {
  }, onTrackOrderClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLegalAndDisclosuresClicked = @ExcludeFromJacocoGeneratedReport {
  }, onCustomerSupportPageClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherClicked = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogDisplayed = @ExcludeFromJacocoGeneratedReport {
  }, onLanguageSwitcherDialogConfirmed = @ExcludeFromJacocoGeneratedReport {
  }, onDismissToast = @ExcludeFromJacocoGeneratedReport {
  })
}
