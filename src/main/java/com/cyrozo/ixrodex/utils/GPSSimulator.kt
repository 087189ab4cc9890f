/*
 * Feeds synthetic GPS fixes to Android through the location manager's test provider, moving a
 * point diagonally back and forth from a starting coordinate. openLocationSimulator registers and
 * enables the GPS test provider and must succeed before asynTaskUpdateCallBack starts pushing one
 * fix per second from a background thread. stopMockLocation clears the flag that loop checks and
 * removes the provider. The loop and callers share the coordinates, mlocation, bundle and the
 * mbUpdate flag.
 */
package com.cyrozo.ixrodex.utils

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

class GPSSimulator {
    private var testData = 0.0
    val context: Context
    private val bundle = Bundle()
    var mlocation: Location = Location(LocationManager.GPS_PROVIDER)
    private var mbUpdate = true
    private val circle = 50

    /**
     * 循环设置经度和纬度 loopcircle（50，50）- > circle + loopcircle（50，50）
     */
    private var loopCnt = 50

    /**
     * true:loopcircle（50，50）- > circle + loopcircle（50，50）
     * false: circle + loopcircle（50，50）- > loopcircle（50，50）
     */
    private var revert = true

    /**
     * 初始经纬度
     */
    private var longitudeTemp: Double
    private var latitudeTemp: Double

    /**
     * Each call starts a new thread. With loopCnt at 50 and revert true, the first 49 steps add
     * 8e-06 to both axes, about 3.92e-4 degrees in total. The 50th step hits zero, flips revert,
     * resets the count and moves back for 50 steps. After that, each leg is 50 steps long.
     */
    fun asynTaskUpdateCallBack() {
        mbUpdate = true
        val thread = Thread(Runnable {
            while (mbUpdate) {
                if (loopCnt > 0) {
                    loopCnt--
                }
                if (loopCnt == 0) {
                    //虚拟到达一个点后，loopCnt重新从circle开始循环，并且koopCnt方向行走
                    revert = !revert
                    loopCnt = circle
                }
                if (revert) {
                    longitudeTemp += 8e-06
                    latitudeTemp += 8e-06
                } else {
                    longitudeTemp -= 8e-06
                    latitudeTemp -= 8e-06
                }
                mlocation.longitude = longitudeTemp
                mlocation.latitude = latitudeTemp
                mlocation.altitude = 0.0
                mlocation.time = System.currentTimeMillis()
                mlocation.bearing = 0.0002f
                mlocation.speed = 0.00002f
                mlocation.accuracy = 0.0002f
                // 设置仿真楼层
                bundle.putLong("com.phunware.location.LocationExtras.FloorId", 298599L)
                mlocation.extras = bundle
                try {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // setTestProviderLocation rejects a Location without an elapsed-realtime
                    // timestamp, so this must be set on every fix.
                    mlocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER,
                            LocationProvider.AVAILABLE, bundle, System.currentTimeMillis())
                    locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, mlocation)
                    Thread.sleep(1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, for example the test provider not being registered, ends the
                    // thread instead of retrying.
                    break
                }
            }
        })
        thread.start()
    }

    /**
     * 打开模拟位置开关
     */
    fun openLocationSimulator(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) // 判断是否已经打开了GPS模块
        // When GPS is disabled, no test provider is added and the caller gets false.
        if (!isGPSProvider) {
            return false
        }
        try {
            // 设置测试的定位提供方
            locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false,
                    false, false, false, false, true, true,
                    Criteria.POWER_LOW, Criteria.ACCURACY_FINE)
            // 让GPS测试提供方可用
            locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // 设置模拟的位置状态
            locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER,
                    LocationProvider.AVAILABLE, null, System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun stopMockLocation() {
        // The loop sees this only at its next check, so at most one more fix may be pushed after
        // the current sleep ends.
        mbUpdate = false
        val locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            locationManager.clearTestProviderEnabled(
                    LocationManager.GPS_PROVIDER)
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Log.e("GPS", e.toString())
        }
    }

    /**
     * The default coordinates are used when the caller gives none. They become the point the
     * oscillation starts from.
     */
    constructor(context: Context, longitude: Double = -121.93257, latitude: Double = 37.411592) {
        this.context = context
        longitudeTemp = longitude
        latitudeTemp = latitude
    }
}
