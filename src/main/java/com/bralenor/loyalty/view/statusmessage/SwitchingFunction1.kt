/*
 * Dispatches one argument to one of many unrelated behaviours, chosen by the integer fixed at
 * construction, so an instance always does the same thing. Every branch except 15 first casts the
 * argument to its expected type, so a mismatched argument fails with an exception before any work
 * runs.
 */
package com.bralenor.loyalty.view.statusmessage

import android.content.Context

import androidx.datastore.core.b
import androidx.lifecycle.r

import com.bumptech.glide.c
import com.bralenor.MobileAppSession
import com.bralenor.loyalty.viewmodel.EmergencyPizzaDialogViewModel
import com.bralenor.notification.handleInitializationStatus
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.storecheckin.duc.geofence.DefaultActionCallback
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.internal.ei
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.maps.android.compose.d1
import com.google.maps.android.compose.i
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus

import kotlin.coroutines.g
import kotlin.reflect.KClass

import kotlinx.coroutines.y
import kotlinx.serialization.internal.c1
import kotlinx.serialization.json.j
import kotlinx.serialization.json.m

import okio.f0

/**
 * Single-argument function whose behaviour is selected by [case].
 */
class SwitchingFunction1(val case: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Any case outside 0 to 21, including negatives, reaches the else branch.
    when (case) {
      // Cases 0 and 1 return the non-member qualifying template's button label and error text for
      // this Context.
      0 -> {
        p1 as Context
        return LoyaltyProductsStatusMessageTemplate.NonMemberQualifying.buttonLabel(p1)
      }
      1 -> {
        p1 as Context
        return LoyaltyProductsStatusMessageTemplate.NonMemberQualifying.errorText(p1)
      }
      2 -> {
        p1 as MobileAppSession
        return EmergencyPizzaDialogViewModel.createStateUseCase(p1)
      }
      3 -> {
        p1 as InitializationStatus
        return handleInitializationStatus(p1)
      }
      4 -> {
        // This is a nullable cast, so null is passed on to the geofence removal handler.
        p1 as Void?
        return DCDHelper.onGeofenceRemoved(p1)
      }
      5 -> {
        p1 as b
        return FirebaseSessionsComponent.MainModule.Companion.c(p1)
      }
      6 -> {
        p1 as CameraPosition
        return i(p1)
      }
      // Cases 7, 8 and 11 to 13 only check the argument type and return Unit; case 10 returns
      // false.
      7 -> {
        p1 as Circle
        return Unit
      }
      8 -> {
        p1 as MapView
        return Unit
      }
      9 -> {
        p1 as MapView
        // Reads the callbacks and controller stored in the MapView tag, unregisters the callbacks
        // from its Context, and clears the tag last.
        val tagData = p1.getTag() as d1
        val mapCallbacks = tagData.a
        val lifecycleController = tagData.b
        p1.getContext().unregisterComponentCallbacks(mapCallbacks)
        // Calls b with r.DESTROYED only when the stored state f compares above r.INITIALIZED.
        if ((lifecycleController.f as r).compareTo(r.INITIALIZED) > 0) {
          lifecycleController.b(r.DESTROYED)
        }
        p1.setTag(null)
        return Unit
      }
      10 -> {
        p1 as Marker
        return false
      }
      11 -> {
        p1 as Marker
        return Unit
      }
      12 -> {
        p1 as Marker
        return Unit
      }
      13 -> {
        p1 as Marker
        return Unit
      }
      14 -> {
        p1 as Sequence<*>
        return p1.iterator()
      }
      15 -> {
        // Case 15 skips the cast, so it accepts any value and reports whether it is null.
        return p1 == null
      }
      16 -> {
        p1 as g
        return (p1 as? y)
      }
      17 -> {
        p1 as KClass<*>
        // Tries c.w first and falls back to kotlinx.serialization.c only when c1.g accepts the
        // class; otherwise null.
        return (c.w(p1) ?: if (c1.g(p1)) kotlinx.serialization.c(p1) else null)
      }
      18 -> {
        p1 as KClass<*>
        val serializer = c.w(p1) ?: if (c1.g(p1)) kotlinx.serialization.c(p1) else null
        // Same lookup as case 17; a found result is passed through com.facebook.appevents.g.n, and
        // null stays null.
        return if (serializer != null) com.facebook.appevents.g.n(serializer) else null
      }
      19 -> {
        p1 as kotlinx.serialization.descriptors.a
        // Adds five named entries, JsonPrimitive to JsonArray, each built from a
        // DefaultActionCallback numbered 7 to 11.
        kotlinx.serialization.descriptors.a.a(p1, "JsonPrimitive", m(DefaultActionCallback(7)))
        kotlinx.serialization.descriptors.a.a(p1, "JsonNull", m(DefaultActionCallback(8)))
        kotlinx.serialization.descriptors.a.a(p1, "JsonLiteral", m(DefaultActionCallback(9)))
        kotlinx.serialization.descriptors.a.a(p1, "JsonObject", m(DefaultActionCallback(10)))
        kotlinx.serialization.descriptors.a.a(p1, "JsonArray", m(DefaultActionCallback(11)))
        return Unit
      }
      20 -> {
        p1 as Map.Entry<*, *>
        val key = p1.key as String
        val value = p1.value as j
        val builder = java.lang.StringBuilder()
        // Produces the key as written by y.a, then a colon and the value's string form.
        kotlinx.serialization.json.internal.y.a(key, builder)
        return builder.append(':').append(value).toString()
      }
      21 -> {
        p1 as okio.internal.i
        val path: f0 = okio.internal.g.g
        return ei.a(p1.a)
      }
      else -> {
        p1 as okio.internal.i
        return true
      }
    }
  }
}
