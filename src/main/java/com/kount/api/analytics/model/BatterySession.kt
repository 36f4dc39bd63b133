package com.kount.api.analytics.model

/**
 * Class containing the current state of the battery
 */
data class BatterySession(
    var battery_session_id: String?,
    var battery_timestamp: Long?,
    var battery_health: String?,
    var battery_state: String?,
    var battery_source: String?,
    var battery_level: Float?,
    var battery_voltage_millivolts: Int?,
    var battery_temperature_degrees_celsius: Float?,
    var battery_technology: String?,
    var battery_capacity_milliamp_hour: Double?,
    var battery_charge_time_remaining_ms: Int?,
    var is_battery_saver_mode: Boolean?,
    var battery_scale: Int?,
    var battery_property_current_now_microamps: Int?,
    var battery_property_charge_counter_microamp_hour: Int?
)
