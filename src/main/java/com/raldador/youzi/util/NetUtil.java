/*
 * Static helpers with no shared state. Three of them return a string for the log payload, with ""
 * or "none" as the fallback. networkLocation writes its result into MyApplication and MMKV instead
 * of returning it.
 */
package com.raldador.youzi.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.raldador.youzi.MyApplication;
import com.tencent.mmkv.MMKV;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Network facts for the log payload (MAC, carrier, connection type) and the city lookup from the
 * last network location.
 */
public class NetUtil {

    /**
     * MAC address of wlan0 as aa:bb:cc:dd:ee:ff, or "" when the system does not expose it.
     */
    public static String getMacAddress() {
        try {
            // Only the interface named wlan0 counts. When none is found, the loop ends and "" is
            // returned below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    // %02x writes a byte as two lower-case hex digits and maps a negative byte to
                    // its unsigned value. For example, (byte) 0xAB, which is -85, becomes ab.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Name of the mobile network operator, or "" without a SIM.
     */
    public static String getCellularOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager also yields "".
        if (telephonyManager == null || telephonyManager.getNetworkOperatorName() == null) {
            return "";
        }
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * "wifi", "mobile", "ethernet", "other" or "none" when not connected.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "none";
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // An active network that is still connecting counts as not connected.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            // Any other type, such as Bluetooth or VPN, falls here.
            default:
                return "other";
        }
    }

    /**
     * Looks up the city of the last network location and stores it with the time of the lookup
     * ("lastLocationTime"). Without location permission or a known location nothing changes.
     */
    public static void networkLocation(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            // Reads the cached fix from the network provider without asking for a new one, so a
            // device with no earlier network fix gets no city.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                return;
            }
            // Geocoder blocks until the lookup returns, and at most one address is asked for. An
            // unavailable geocoder service throws IOException, which is caught below.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                // The city and lastLocationTime are written together, and only when a locality is
                // found, so the time marks the last successful lookup.
                MyApplication.setCurrentCity(addresses.get(0).getLocality());
                MMKV.defaultMMKV().encode("lastLocationTime", System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Exceptions are printed and dropped, and the stored city is left as it was.
            e.printStackTrace();
        }
    }
}
