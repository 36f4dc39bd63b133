package com.bralenor.domlocationsdk.domain.model

/**
 * A US state (and DC) as the geocoder names it; id is the region id the campus look-ups take.
 */
enum class StateUSInfo(val id: Int, val abbreviation: String) {
    ALASKA(1, "AK"), ALABAMA(2, "AL"), ARKANSAS(3, "AR"), ARIZONA(4, "AZ"), CALIFORNIA(5, "CA"),
    COLORADO(6, "CO"), CONNECTICUT(7, "CT"), DISTRICT_OF_COLUMBIA(8, "DC"), DELAWARE(9, "DE"),
    FLORIDA(10, "FL"), GEORGIA(11, "GA"), HAWAII(12, "HI"), IOWA(13, "IA"), IDAHO(14, "ID"),
    ILLINOIS(15, "IL"), INDIANA(16, "IN"), KANSAS(17, "KS"), KENTUCKY(18, "KY"), LOUISIANA(19, "LA"),
    MASSACHUSETTS(20, "MA"), MARYLAND(21, "MD"), MAINE(22, "ME"), MICHIGAN(23, "MI"),
    MINNESOTA(24, "MN"), MISSOURI(25, "MO"), MISSISSIPPI(26, "MS"), MONTANA(27, "MT"),
    NORTH_CAROLINA(28, "NC"), NORTH_DAKOTA(29, "ND"), NEBRASKA(30, "NE"), NEW_HAMPSHIRE(31, "NH"),
    NEW_JERSEY(32, "NJ"), NEW_MEXICO(33, "NM"), NEVADA(34, "NV"), NEW_YORK(35, "NY"), OHIO(36, "OH"),
    OKLAHOMA(37, "OK"), OREGON(38, "OR"), PENNSYLVANIA(39, "PA"), RHODE_ISLAND(40, "RI"),
    SOUTH_CAROLINA(41, "SC"), SOUTH_DAKOTA(42, "SD"), TENNESSEE(43, "TN"), TEXAS(44, "TX"),
    UTAH(45, "UT"), VIRGINIA(46, "VA"), VERMONT(47, "VT"), WASHINGTON(48, "WA"), WISCONSIN(49, "WI"),
    WEST_VIRGINIA(50, "WV"), WYOMING(51, "WY");

    companion object {
        /** The state for a geocoder admin area, given by full name ("Michigan") or abbreviation ("MI"). */
        fun fromAdminArea(adminArea: String?): StateUSInfo? = entries.firstOrNull {
            it.name.replace('_', ' ').equals(adminArea, ignoreCase = true) ||
                it.abbreviation.equals(adminArea, ignoreCase = true)
        }
    }
}
