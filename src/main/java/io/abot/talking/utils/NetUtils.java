/*
 * Looks up the current Wi-Fi connection through WifiManager and maps its RSSI onto five levels
 * with calculateSignalLevel.
 */
package io.abot.talking.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetUtils {

    /**
     * Signal level 0..4 of the connected Wi-Fi; 0 when Wi-Fi is not connected.
     */
    public static int getNetworkWifiLevel(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // No WifiManager, no connection info or a network id of -1 all give 0.
        if (info == null || info.getNetworkId() == -1) {
            return 0;
        }
        return WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }
}
