/*
 * Returns the device position as a "longitude,latitude" string with three decimals, or an empty
 * string when permission, a provider or a fix is missing. getLocation picks a provider and seeds
 * the result with a cached last-known fix. It then starts a thread that runs its own Looper and
 * registers a LocationCallback for updates. The callback and the caller share one Ref.ObjectRef,
 * so any fix delivered during the two-second wait replaces the cached one. Afterwards the caller
 * unregisters the listener and quits the thread's looper.
 */
package com.alvoto.ctp.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

object LocationUtil {

    fun getLocation(context: Context): String {
        // The runtime permission check applies only on API 23 and above. Holding either fine or
        // coarse permission is enough to continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            LogUtil.Logger2.log("LocationUtil", "Can not get location causes :No permission.")
            return ""
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Ref.ObjectRef boxes are shared with the background task, so a value written on one
        // thread is read on the other.
        val providerRef = Ref.ObjectRef<String?>()
        providerRef.element = selectProvider(locationManager)
        LogUtil.Logger2.log("getLocation", providerRef.element.toString())
        val locationRef = Ref.ObjectRef<Location?>()
        if (providerRef.element != null) {
            // The cached fix is looked up across network, GPS and passive providers, independent
            // of the provider selected above.
            locationRef.element = findLastKnownLocation(context)
            LogUtil.Logger2.log("getLastKnownLocation", locationRef.element.toString())
            val locationTask = LocationLooperTask(
                looperRef = Ref.ObjectRef(),
                locationManager = locationManager,
                providerRef = providerRef,
                listener = LocationCallback(
                    lastLocation = locationRef
                )
            )
            val thread = Thread(locationTask)
            thread.start()
            // Give the background looper two seconds to deliver a fresher fix.
            try {
                // The caller is blocked for the full 2000 ms even if a fix arrives sooner.
                Thread.sleep(2 * 1000.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
                Thread.interrupted()
            }
            // Unregistering before the read below stops further writes to locationRef.
            locationManager.removeUpdates(locationTask.listener as LocationListener)
            // Quitting makes Looper.loop() return, so the background thread's run() finishes. The
            // ?. skips this if the thread has not stored its looper yet.
            locationTask.looperRef.element?.quit()
        } else {
            LogUtil.Logger2.log("LocationUtil", "Can not get location causes :No provider enabled.")
        }
        var result: String = ""
        val location = locationRef.element
        if (location != null) {
            // Locale.US forces a dot separator. The optional '#' integer digit means 13.40495
            // formats as "13.405" and 0.5 as ".500".
            val df = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US))
            result = "${df.format(location.longitude)},${df.format(location.latitude)}"
        }
        return result
    }

    /**
     * Prefers network over GPS among enabled providers. It returns null when neither is enabled,
     * even if passive is.
     */
    private fun selectProvider(locationManager: LocationManager): String? {
        var selectedProvider: String? = null
        val enabledProviders = locationManager.getProviders(true)
        if (enabledProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            selectedProvider = LocationManager.NETWORK_PROVIDER
        } else {
            if (enabledProviders.contains(LocationManager.GPS_PROVIDER)) {
                selectedProvider = LocationManager.GPS_PROVIDER
            } else {
                LogUtil.Logger2.log("LocationUtil", "Can not get location causes :No Provider")
            }
        }
        return selectedProvider
    }

    /**
     * Tries network, then GPS, then passive, stopping at the first non-null cached fix and
     * skipping disabled providers.
     */
    @SuppressLint("MissingPermission")
    private fun findLastKnownLocation(context: Context): Location? {
        var bestLocation: Location? = null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            bestLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        if (bestLocation == null) {
            try {
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    bestLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }
                if (bestLocation == null && manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    bestLocation = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                }
            } catch (e: SecurityException) {
                LogUtil.Logger2.log("LocationUtil", "getLastKnownLocation not permitted: ${e.message}")
            }
        }
        return bestLocation
    }

    /**
     * Writes each delivered fix into the shared box, so the newest update overwrites any earlier
     * value.
     */
    class LocationCallback(
        private val lastLocation: Ref.ObjectRef<Location?>
    ) : LocationListener {

        override fun onLocationChanged(location: Location) {
            if (location != null) {
                LogUtil.Logger2.log("LocationUtil", "onLocationChanged->" + location.toString())
                lastLocation.element = location
            } else {
                LogUtil.Logger2.log("LocationUtil", "onLocationChanged->null")
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {
            LogUtil.Logger2.log("LocationUtil", "onProviderEnabled->${provider}")
        }

        override fun onProviderDisabled(provider: String) {
            LogUtil.Logger2.log("LocationUtil", "onProviderDisabled->${provider}")
        }
    }

    /**
     * Runs on its own thread and publishes that thread's Looper through looperRef, so getLocation
     * can stop it.
     */
    class LocationLooperTask(
        val looperRef: Ref.ObjectRef<Looper?>,
        private val locationManager: LocationManager,
        private var providerRef: Ref.ObjectRef<String?>,
        var listener: LocationCallback
    ) : Runnable {
        override fun run() {
            // A freshly created Thread has no looper, so one is prepared here before updates can
            // be delivered to it.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
            looperRef.element = Looper.myLooper()
            try {
                // Requests updates every 1000 ms with no minimum distance, delivered on this
                // thread's looper. getLocation starts the task only with a non-null provider.
                locationManager.requestLocationUpdates(
                    providerRef.element!!, 1000, 0f, listener as LocationListener, Looper.myLooper()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Blocks this thread until getLocation calls quit() on the published looper.
            Looper.loop()
        }
    }
}
