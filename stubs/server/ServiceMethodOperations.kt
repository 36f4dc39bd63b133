// Part of the app-server stand-in (AppServerStandIn.kt): the service method's operations: future orders
// (StoreAvailabilityByDate: the 15-minute slots of one day within the store's daily hours (no time or a blank one asked), or the one slot at the
// asked time, open for the store's service methods while it lies within those hours), campus delivery (CampusRegions, CampusSites of a region,
// CampusBuildings of a site) and the signed-in customer's saved addresses (SavedAddresses, SaveAddress), from data.json's
// "serviceMethod" section; addresses saved during the run are kept in memory.
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object ServiceMethodOperations {
    val operations: Map<String, Operation> = mapOf(
        "StoreAvailabilityByDate" to ::storeAvailabilityByDate,
        "CampusRegions" to ::campusRegions,
        "CampusSites" to ::campusSites,
        "CampusBuildings" to ::campusBuildings,
        "SavedAddresses" to ::savedAddresses,
        "SaveAddress" to ::saveAddress,
    )

    private const val ADDRESS_FIELDS = "addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName " +
        "roomNumber unitNumber dormBuilding campusId nickname storeId"

    /** Addresses saved during the run, by account e-mail (added after the data file's ones). */
    private val savedDuringRun = ConcurrentHashMap<String, MutableList<JsonObject>>()

    private fun section(data: ServerData): JsonObject = data.section("serviceMethod") ?: JsonObject()

    private fun campusRegions(variables: JsonObject, data: ServerData): JsonObject =
        json("campusRegions" to section(data).objects("campusRegions"))

    private fun campusSites(variables: JsonObject, data: ServerData): JsonObject {
        val regionId = variables.get("regionId")?.asInt
        return json("campusSites" to section(data).objects("campusSites").filter { it.get("regionId")?.asInt == regionId })
    }

    private fun campusBuildings(variables: JsonObject, data: ServerData): JsonObject {
        val siteId = variables.get("siteId")?.asString
        return json("campusBuildings" to section(data).objects("campusBuildings").filter { it.str("siteId") == siteId })
    }

    private fun signedInEmail(): String =
        ProfileOperations.signedInEmail ?: throw GraphqlError("Sign in to use saved addresses", "UNAUTHENTICATED")

    private fun savedAddresses(variables: JsonObject, data: ServerData): JsonObject {
        val email = signedInEmail()
        val fromFile = section(data).obj("savedAddresses")?.objects(email).orEmpty()
        val addresses = (fromFile + savedDuringRun[email].orEmpty()).map { address ->
            json(*ADDRESS_FIELDS.split(" ").map { it to address.str(it) }.toTypedArray())
        }
        return json("customer" to json("addresses" to addresses))
    }

    private fun saveAddress(variables: JsonObject, data: ServerData): JsonObject {
        val email = signedInEmail()
        val input = variables.obj("addressInput") ?: throw GraphqlError("addressInput is required", "BAD_USER_INPUT")
        savedDuringRun.getOrPut(email) { mutableListOf() }.add(input)
        val account = data.section("profile")?.objects("accounts")?.firstOrNull { it.str("email") == email }
        return json("saveAddress" to json("customerID" to account?.str("customerID")))
    }

    private val SLOT = DateTimeFormatter.ofPattern("HHmm", Locale.US)
    private const val SLOT_MINUTES = 15L

    private fun storeAvailabilityByDate(variables: JsonObject, data: ServerData): JsonObject {
        val storeId = variables.str("storeId")
        val store = data.store(storeId) ?: throw GraphqlError("Store $storeId not found", "STORE_NOT_FOUND")
        val date = variables.str("date").orEmpty()
        val time = variables.str("time")
        val asked = time?.filter { it.isDigit() }?.takeIf { it.length == 4 }?.let { LocalTime.parse(it, SLOT) }
        val methods = store.strings("serviceMethods")
        val hours = store.getAsJsonObject("hours")
        val open = LocalTime.parse(hours.str("open"))
        val close = LocalTime.parse(hours.str("close"))
        // A closing time at or before the opening time falls after midnight.
        fun isOpenAt(time: LocalTime) = if (close <= open) !time.isBefore(open) || time.isBefore(close) else !time.isBefore(open) && time.isBefore(close)
        fun available(method: String, time: LocalTime) = json("isAvailable" to (method in methods && isOpenAt(time)))
        // no time or a blank one asked (the app sends "" for none): the day's slots within the store's hours; a time asked: its slot, none for an unreadable one
        val slots = if (time.isNullOrBlank()) (0 until 24 * 60 / SLOT_MINUTES).map { LocalTime.MIDNIGHT.plusMinutes(it * SLOT_MINUTES) }.filter(::isOpenAt) else listOfNotNull(asked)
        val intervals = slots.map { time ->
            json(
                "startTime" to time.format(SLOT),
                "isStoreHoliday" to false,
                "delivery" to json(
                    "delivery" to available(ServerData.DELIVERY, time),
                    "deliverToMe" to json("isAvailable" to false),
                    "hotspot" to json("isAvailable" to false),
                ),
                "carryout" to json(
                    "carside" to available("CARSIDE", time),
                    "carryout" to available("CARRYOUT", time),
                    "pickUp" to available("PICKUP_WINDOW", time),
                ),
            )
        }
        return json("storeAvailabilityByDate" to json("storeId" to store.str("id"), "date" to date.ifEmpty { LocalDate.now().toString() }, "intervals" to intervals))
    }
}
