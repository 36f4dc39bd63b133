/*
 * Draws one picker row. bind sets the label's text to the app's name with its icon at the start,
 * and makes the whole row report the package name to the listener when tapped. Name and icon
 * prefer values carried in AppData and otherwise come from PackageManager lookups of the installed
 * app.
 */
package com.bralenor.storecheckin.duc.dialogs.picker

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView
import com.vallerel.R

class AppPickerLayout(
    private val listener: AppPickerLayoutListener,
    context: Context
) : BaseLinearLayout(context) {



  fun bind(app: AppData) {
    (getViewById(R.id.textName) as TextView).apply {
      text = getName(app, context.packageManager)
      setCompoundDrawablesRelativeWithIntrinsicBounds(
          getIcon(app, resources, context.packageManager),
          null,
          null,
          null,
      )
    }
    // The listener is replaced on every bind, so a recycled row reports the app it now shows.
    setOnClickListener {
      listener.onPackageClicked(app.packageName)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.layout_app_picker
  }

  /**
   * Returns appName when it is set. Otherwise it checks that the package is installed and returns
   * its application label, throwing if it is not, so bind fails for an unknown package that has no
   * name.
   */
  private fun getName(app: AppData, packageManager: PackageManager): CharSequence {
    app.appName?.let {
      return it
    } ?: run {
      if (isPackageExist(app.packageName, packageManager)) {
        return packageManager.getApplicationInfo(
                app.packageName, PackageManager.GET_META_DATA,
        ).let { applicationInfo -> packageManager.getApplicationLabel(applicationInfo) }
      } else {
        throw Exception("Specified package name does not exist on this device")
      }
    }
  }

  // Uses the bundled icon resource when given, otherwise the installed app's icon, scaled to a square
  private fun getIcon(app: AppData, resources: Resources, packageManager: PackageManager): BitmapDrawable {
    // For example, a density of 2.0 and a dimension offset of 48 px give an icon size of 96.
    val iconSize = (resources.displayMetrics.density * resources.getDimensionPixelOffset(R.dimen.exomind_icon_size_normal).toFloat()).toInt()
    app.appIconId?.let {
      // If getDrawable returns null, this falls back to the installed app's icon.
      return resources.getDrawable(it, null)?.toBitmap(iconSize) ?: packageManager.getApplicationIcon(app.packageName).toBitmap(iconSize)
    } ?: run {
      return packageManager.getApplicationIcon(app.packageName).toBitmap(iconSize)
    }
  }

  private fun Drawable.toBitmap(iconSize: Int): BitmapDrawable {
    // Draws the drawable into an iconSize by iconSize bitmap, so every row's icon has the same
    // bounds.
    return BitmapDrawable(resources, this.toBitmap(iconSize, iconSize))
  }

  /**
   * Checks that the package exists by catching NameNotFoundException from getPackageInfo.
   */
  private fun isPackageExist(packageName: String, packageManager: PackageManager): Boolean {
    return try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  override fun onAfterViews() {

  }

  interface AppPickerLayoutListener {
    fun onPackageClicked(packageName: String)
  }
}
