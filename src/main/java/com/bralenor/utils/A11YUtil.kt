package com.bralenor.utils

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Screens that swap fragments (dinnerbell.DinnerBellManageActivity): each time a fragment's view is created, the
 * accessibility focus moves to it (or to focusView when one is given), so a screen reader announces the new content.
 */
fun setupForAccessibility(fragmentManager: FragmentManager, focusView: View?) {
    fragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (focusView ?: v).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        },
        false,
    )
}
