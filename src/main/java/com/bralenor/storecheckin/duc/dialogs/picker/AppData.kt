/*
 * Holds one app the picker can show: its package name plus an optional label and icon resource id,
 * passed through a Bundle as a Parcelable. createFromParcel must read fields in the same order
 * writeToParcel writes them.
 */
package com.bralenor.storecheckin.duc.dialogs.picker

import android.os.Parcel
import android.os.Parcelable

data class AppData(
    val packageName: String,
    var appName: String? = null,
    var appIconId: Int? = null,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(packageName)
    parcel.writeString(appName)
    // The nullable icon id is written as a flag (0 for null, or 1 followed by the value), so
    // createFromParcel can restore null.
    arrayOf(appIconId).forEach {
      if (it == null) parcel.writeInt(0) else run {
        parcel.writeInt(1)
        parcel.writeInt(it)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AppData> {
    override fun createFromParcel(parcel: Parcel): AppData {
      return AppData(parcel.readString()!!, parcel.readString(),    if (parcel.readInt() == 0) null else parcel.readInt())
    }

    override fun newArray(size: Int): Array<AppData?> {
      return arrayOfNulls(size)
    }
  }
}
