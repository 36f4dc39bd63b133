/*
 * Holds two composable lambdas used as items in a lazy list of notification settings. One is a
 * blue tile header with the profile label and an upper-cased notifications title. The other is a
 * section title for managing delivery and promotional notifications. Both read their text from CMS
 * when they are composed.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeader
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderState

@Suppress("ktlint")
internal object ComposableSingletonsProfileNotificationSettingsViewKt {
  /**
   * The header title is upper-cased after the CMS lookup, so the CMS value can stay in normal
   * case; the fourth TileHeaderState argument (no logout button) is false.
   */
  val notificationsHeader: @Composable LazyItemScope.() -> Unit = {
      TileHeader(
          TileHeaderState(
              cmsString(key = DOMCMSEnumKeys.NOTIFICATIONS).uppercase(),
              cmsString(key = DOMCMSEnumKeys.PROFILE),
              DomColor.blue,
              false
          )
      )
  }

  /**
   * The title text is fetched once and reused for both the visible Text and its accessibility
   * description, so screen readers announce the same wording that is shown.
   */
  val manageNotificationsTitle: @Composable LazyItemScope.() -> Unit = {
      val text = cmsString(
          key = DOMCMSEnumKeys.MANAGE_DELIVERY_AND_PROMOTIONAL_NOTIFICATION
      )
      val modifier = Modifier
          .padding(horizontal = DomSize.large, vertical = DomSize.large)
          .testTag("ManageNotificationSectionTitle")
          .semantics(mergeDescendants = true) {
              // mergeDescendants groups the padded title into one accessibility node, whose
              // description is set to the same CMS text.
              contentDescription = text
          }
      Text(
          text,
          modifier = modifier,
          color = DomColor.text200,
          fontSize = TextUnit.Unspecified,
          style = DomTextStyle.bodyBody2,
      )
  }
}
