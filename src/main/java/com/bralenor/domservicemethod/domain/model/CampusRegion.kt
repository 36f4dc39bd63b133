/*
 * Defines a region record and a fixed, read-only list of 51 regions. Each entry has market code
 * "US", a full uppercase name and a two-letter abbreviation. Ids run from 1 to 51 with no gaps.
 */
package com.bralenor.domservicemethod.domain.model

/**
 * All four fields are nullable, so callers must handle a missing id, market code, name or
 * abbreviation. Data class equality compares all four fields.
 */
data class CampusRegion(
    val id: Int?,
    val marketCode: String?,
    val name: String?,
    val abbreviation: String?
)

/**
 * Entries are ordered by abbreviation, not by name, and ids follow that order: IOWA (IA) is 13
 * while IDAHO (ID) is 14, and DISTRICT OF COLUMBIA (DC) sits at 8 between CT and DE. For every
 * entry the list index equals id minus 1, so index 0 is id 1, ALASKA.
 */
val backoffCampusRegions = listOf<CampusRegion>(
    CampusRegion(1, "US", "ALASKA", "AK"),
    CampusRegion(2, "US", "ALABAMA", "AL"),
    CampusRegion(3, "US", "ARKANSAS", "AR"),
    CampusRegion(4, "US", "ARIZONA", "AZ"),
    CampusRegion(5, "US", "CALIFORNIA", "CA"),
    CampusRegion(6, "US", "COLORADO", "CO"),
    CampusRegion(7, "US", "CONNECTICUT", "CT"),
    CampusRegion(8, "US", "DISTRICT OF COLUMBIA", "DC"),
    CampusRegion(9, "US", "DELAWARE", "DE"),
    CampusRegion(10, "US", "FLORIDA", "FL"),
    CampusRegion(11, "US", "GEORGIA", "GA"),
    CampusRegion(12, "US", "HAWAII", "HI"),
    CampusRegion(13, "US", "IOWA", "IA"),
    CampusRegion(14, "US", "IDAHO", "ID"),
    CampusRegion(15, "US", "ILLINOIS", "IL"),
    CampusRegion(16, "US", "INDIANA", "IN"),
    CampusRegion(17, "US", "KANSAS", "KS"),
    CampusRegion(18, "US", "KENTUCKY", "KY"),
    CampusRegion(19, "US", "LOUISIANA", "LA"),
    CampusRegion(20, "US", "MASSACHUSETTS", "MA"),
    CampusRegion(21, "US", "MARYLAND", "MD"),
    CampusRegion(22, "US", "MAINE", "ME"),
    CampusRegion(23, "US", "MICHIGAN", "MI"),
    CampusRegion(24, "US", "MINNESOTA", "MN"),
    CampusRegion(25, "US", "MISSOURI", "MO"),
    CampusRegion(26, "US", "MISSISSIPPI", "MS"),
    CampusRegion(27, "US", "MONTANA", "MT"),
    CampusRegion(28, "US", "NORTH CAROLINA", "NC"),
    CampusRegion(29, "US", "NORTH DAKOTA", "ND"),
    CampusRegion(30, "US", "NEBRASKA", "NE"),
    CampusRegion(31, "US", "NEW HAMPSHIRE", "NH"),
    CampusRegion(32, "US", "NEW JERSEY", "NJ"),
    CampusRegion(33, "US", "NEW MEXICO", "NM"),
    CampusRegion(34, "US", "NEVADA", "NV"),
    CampusRegion(35, "US", "NEW YORK", "NY"),
    CampusRegion(36, "US", "OHIO", "OH"),
    CampusRegion(37, "US", "OKLAHOMA", "OK"),
    CampusRegion(38, "US", "OREGON", "OR"),
    CampusRegion(39, "US", "PENNSYLVANIA", "PA"),
    CampusRegion(40, "US", "RHODE ISLAND", "RI"),
    CampusRegion(41, "US", "SOUTH CAROLINA", "SC"),
    CampusRegion(42, "US", "SOUTH DAKOTA", "SD"),
    CampusRegion(43, "US", "TENNESSEE", "TN"),
    CampusRegion(44, "US", "TEXAS", "TX"),
    CampusRegion(45, "US", "UTAH", "UT"),
    CampusRegion(46, "US", "VIRGINIA", "VA"),
    CampusRegion(47, "US", "VERMONT", "VT"),
    CampusRegion(48, "US", "WASHINGTON", "WA"),
    CampusRegion(49, "US", "WISCONSIN", "WI"),
    CampusRegion(50, "US", "WEST VIRGINIA", "WV"),
    CampusRegion(51, "US", "WYOMING", "WY")
)
