package com.bralenor.dsl.extension

import android.content.res.Resources

/** This many density-independent pixels in pixels on this screen (`100.dp`). */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
