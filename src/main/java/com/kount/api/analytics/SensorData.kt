/*
 * Tracks whether the accelerometer, gyroscope and magnetometer have reported any non-zero axis.
 * One cached instance from getInstance listens through the context's SensorManager from start
 * until stop unregisters it for all three sensors. Each reading overwrites its own sensor's flag
 * and the shared motionDetected. As a result, motionDetected reflects only the latest event from
 * whichever sensor reported last.
 */
package com.kount.api.analytics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Records whether the motion sensors report non-zero readings.
 */
class SensorData: SensorEventListener {

    var sensorManager: SensorManager? = null
    var accelerometerActive = false
    var gyroscopeActive = false
    var magnetometerActive = false

    var motionDetected = false

    companion object {
        @JvmField
        var INSTANCE: SensorData? = null

        /** The process's instance, on the context's sensor manager. */
        fun getInstance(context: Context): SensorData = INSTANCE ?: SensorData().also {
            // The manager comes from the application context; if it is null, start does nothing.
            it.sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            INSTANCE = it
        }
    }

    /** Listens to the accelerometer, gyroscope and magnetometer. */
    fun start() {
        val manager = sensorManager ?: return
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD)) {
            // Sensors the device lacks are skipped, so their flags stay false.
            manager.getDefaultSensor(type)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                val values = event.values
                // Any single non-zero axis counts: (0, 0.1, 0) sets true, while (0, 0, 0) sets
                // false.
                motionDetected = values[0] != 0f || values[1] != 0f || values[2] != 0f
                accelerometerActive = motionDetected
            }
            Sensor.TYPE_GYROSCOPE -> {
                val values = event.values
                motionDetected = values[0] != 0f || values[1] != 0f || values[2] != 0f
                gyroscopeActive = motionDetected
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val values = event.values
                motionDetected = values[0] != 0f || values[1] != 0f || values[2] != 0f
                magnetometerActive = motionDetected
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
