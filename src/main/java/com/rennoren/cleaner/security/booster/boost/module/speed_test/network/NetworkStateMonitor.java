/*
 * Tracks the device's current connection as an integer type code and a display name. Both are
 * refreshed whenever a connectivity-change broadcast arrives, and a NetStateChangeEvent is then
 * posted on the default EventBus. The single instance is created lazily under a class lock. Its
 * constructor takes the first reading and registers a receiver on the application context; no
 * reference to the receiver is kept, so it is never unregistered. refresh maps the active
 * NetworkInfo to a type code, then updateNetworkName derives the name from that code, so the two
 * must run in that order.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.event.NetStateChangeEvent;

import dap.phone.junk.clean.booster.R;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateMonitor {

    private static NetworkStateMonitor instance;

    /**
     * Holds the no-connection code until the constructor's refresh replaces it.
     */
    private int networkType = 0x10000002;
    private String networkName = null;

    private final ConnectivityManager connectivityManager;

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // This is the literal action string of ConnectivityManager.CONNECTIVITY_ACTION. The
            // event carries the type and name just computed by refresh.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                NetworkStateMonitor.this.refresh();
                EventBus.getDefault().post(new NetStateChangeEvent(networkType, networkName));
            }
        }
    }

    private NetworkStateMonitor() {
        // The application singleton must already exist, because the constructor uses it both for
        // the system service and for registering the receiver.
        connectivityManager = (ConnectivityManager) RennoRenApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        refresh();

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        RennoRenApplication.getInstance().registerReceiver(new ConnectivityReceiver(), intentFilter);

    }

    public static NetworkStateMonitor getInstance() {
        synchronized (NetworkStateMonitor.class) {
            if (instance == null) {
                instance = new NetworkStateMonitor();
            }
            return instance;
        }
    }

    /**
     * Returns null when the telephony service is unavailable. Callers substitute a string resource
     * when the result is null or empty.
     */
    private static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * 0x2004 equals the 8196 that resolveNetworkType returns, so that mobile group gets its own
     * label. Codes not listed, such as 0x10000001, get the default label.
     */
    private static String describeNetworkType(int i) {
        switch (i) {

            case 0x10000002:
                return getResourceString(R.string.o3);

            case 0x1000:
                return getResourceString(R.string.o5);

            case 0x2005:
                return getResourceString(R.string.o1);

            case 0x2004:
                return getResourceString(R.string.o0);

            case 0x2000:
                return getResourceString(R.string.o2);

            case 0x2001:
                return getResourceString(R.string.ny);

            case 0x2002:
                return getResourceString(R.string.nz);

            default:
                return getResourceString(R.string.o4);
        }
    }

    /**
     * Returns null when either the Wi-Fi service or its connection info is missing. The platform
     * wraps a UTF-8 SSID in double quotes, and the value is used as returned.
     */
    private static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            return null;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            return null;
        }

        return wifiInfo.getSSID();
    }

    private static String getResourceString(@StringRes int i) {
        return RennoRenApplication.getInstance().getString(i);
    }

    /**
     * A missing or disconnected network gives 0x10000002, and a connected Wi-Fi network gives
     * 0x1000. Connected mobile networks are grouped by subtype number. Any other connected
     * transport, such as Ethernet, gives 0x10000001.
     */
    private static int resolveNetworkType(NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (networkInfo.isConnected()) {
                    return 0x1000;
                }
                return 0x10000002;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtype numbers from getSubtype are bucketed into 0x2001, 0x2002, 8196 or
                // 0x2005; 0 and any unlisted number give 0x2000. For example, subtype 13 returns
                // 8196.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        return 0x2001;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        return 0x2002;
                    case 13:
                    case 18:
                        return 8196;
                    case 20:
                        return 0x2005;
                    case 0:
                    default:
                        return 0x2000;
                }
            }
            return 0x10000001;
        }
        return 0x10000002;
    }

    /**
     * Reads networkType, so it must run after it is resolved. Wi-Fi uses the SSID and the mobile
     * codes use the operator name, each replaced by a string resource when empty. Any other code,
     * including 0x10000001, gets a fixed resource.
     */
    private void updateNetworkName() {

        switch (networkType) {

            case 0x10000002:
                networkName = getResourceString(R.string.uf);
                break;

            case 0x1000:
                String wifiSsid = NetworkStateMonitor.getWifiSsid(RennoRenApplication.getInstance());
                if (TextUtils.isEmpty(wifiSsid)) {
                    wifiSsid = getResourceString(R.string.nx);
                }
                networkName = wifiSsid;
                break;

            case 0x2000:
            case 0x2001:
                String operatorName = getOperatorName(RennoRenApplication.getInstance());
                if (TextUtils.isEmpty(operatorName)) {
                    operatorName = getResourceString(R.string.nw);
                }
                networkName = operatorName;
                break;

            case 0x2002:
            case 8196:
            case 0x2005:
                String operatorName2 = getOperatorName(RennoRenApplication.getInstance());
                if (TextUtils.isEmpty(operatorName2)) {
                    operatorName2 = getResourceString(R.string.nw);
                }
                networkName = operatorName2;
                break;

            default:
                networkName = getResourceString(R.string.nv);
                break;
        }
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getNetworkDescription() {
        return describeNetworkType(networkType);
    }

    /**
     * Every mobile code gets 3000 ms. Wi-Fi, no connection and other transports get 6000 ms.
     */
    public long getTimeoutMillis() {
        switch (networkType) {
            case 0x2000:
            case 0x2001:
            case 0x2002:
            case 8196:
            case 0x2005:
                return 3000;
        }
        return 6000;
    }

    // True when there is no active connection.
    public boolean isWifi() {
        return networkType == 0x10000002;
    }

    /**
     * Called by the receiver on each connectivity broadcast and once by the constructor; callers
     * may also use it to force a fresh reading.
     */
    public void refresh() {
        networkType = resolveNetworkType(connectivityManager.getActiveNetworkInfo());
        updateNetworkName();
    }
}
