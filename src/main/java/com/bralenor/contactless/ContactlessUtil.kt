/*
 * Works out the contactless mode for the current order from the session's store profile, then
 * turns it into display content. getContactlessType picks the carryout or delivery option string
 * by service method and maps it to a ContactlessType, falling back to DISABLE.
 * checkConditionAndGetContactlessData calls it and, unless the mode is DISABLE, parses a
 * locale-specific JSON asset into a Contactless object, pairing the two. shouldAddPayment reads
 * the same mode, so the answer follows the session state at call time.
 */
package com.bralenor.contactless

import android.content.Context
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.contactless.dto.Contactless
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.factory.Factory
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.io.InputStream

/**
 * Returns null when the mode is DISABLE, when the asset can't be opened or read, or when its JSON
 * is malformed. A blank asset makes Gson return null, which the ?.let also turns into a null
 * result.
 */
fun checkConditionAndGetContactlessData(context: Context): Pair<ContactlessType, Contactless>? {
    val contactlessType = getContactlessType()

    when (contactlessType) {
        ContactlessType.DISABLE -> return null
        ContactlessType.AVAILABLE, ContactlessType.REQUIRED, ContactlessType.REQUIRED_CASHLESS, ContactlessType.INSTRUCTION -> {
            return try {
                val gson = Gson()
                // A Spanish locale selects contactlessEs.json; any other locale gets
                // contactlessEng.json.
                val inputStream: InputStream = if (LocalizationUtil.isSpanishLocale())
                    context.assets.open(CONTACTLESS_CONFIG_ES)
                else
                    context.assets.open(CONTACTLESS_CONFIG)

                // use closes the reader even when parsing throws.
                inputStream.bufferedReader().use {
                    gson.fromJson(it.readText(), Contactless::class.java)
                }?.let { contactless ->
                    Pair(
                        contactlessType,
                        contactless
                    )
                }
            } catch (e: IOException) {
                null
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }
}

fun getContactlessType(): ContactlessType {
    val session = Factory.appManager.session
    val asProfileStore = session.storeProfile ?: null

    // Carryout orders read contactlessCarryout; every other service method reads
    // contactlessDelivery.
    val contactlessOptions = if (OrderUtil.isCarryOutOrder(session.orderData.serviceMethod))
        asProfileStore?.contactlessCarryout
    else
        asProfileStore?.contactlessDelivery

    // A null option or a missing store profile skips the when and reaches DISABLE below. Matching
    // is exact string equality, so an unknown or differently cased value such as "required" also
    // maps to DISABLE.
    contactlessOptions?.let {
        return when (it) {
            CONTACTLESS_AVAILABLE -> ContactlessType.AVAILABLE
            CONTACTLESS_DISABLED -> ContactlessType.DISABLE
            CONTACTLESS_REQUIRED -> ContactlessType.REQUIRED
            CONTACTLESS_REQUIRED_CASHLESS -> ContactlessType.REQUIRED_CASHLESS
            CONTACTLESS_INSTRUCTION -> ContactlessType.INSTRUCTION
            else -> ContactlessType.DISABLE
        }
    }

    return ContactlessType.DISABLE
}
/**
 * Checks only the carryout option, whatever the service method is. A null value is not equal to
 * DISABLED, so it yields true.
 */
fun StoreProfile.isDucContactless(): Boolean {
    return this.contactlessCarryout != CONTACTLESS_DISABLED
}

/**
 * Payment is skipped only for REQUIRED and REQUIRED_CASHLESS; DISABLE, AVAILABLE and INSTRUCTION
 * return true.
 */
fun shouldAddPayment() : Boolean {
    when(getContactlessType()){
        ContactlessType.REQUIRED_CASHLESS,
        ContactlessType.REQUIRED ->{
            return false
        }
        else ->{
            return true
        }
    }
}

private const val CONTACTLESS_DISABLED = "DISABLED"
private const val CONTACTLESS_AVAILABLE = "AVAILABLE"
private const val CONTACTLESS_REQUIRED = "REQUIRED"
private const val CONTACTLESS_REQUIRED_CASHLESS = "REQUIRED_CASHLESS"
private const val CONTACTLESS_INSTRUCTION = "INSTRUCTION"
private const val CONTACTLESS_CONFIG = "contactlessEng.json"
private const val CONTACTLESS_CONFIG_ES = "contactlessEs.json"
