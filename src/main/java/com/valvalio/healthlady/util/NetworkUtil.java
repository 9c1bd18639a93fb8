/*
 * Queries ConnectivityManager through the application context to report whether any network is up
 * and what kind it is. The static availability check and the instance method getNetworkType read
 * the active network separately and share no state.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.valvalio.healthlady.app.AppContext;

public class NetworkUtil {
    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance2()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Counts a connection that is still being set up as available, not just one that is fully
        // connected.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public final static int NETWORK_WIFI = 1;
    public final static int NETWORK_MOBILE_OTHER = 2;
    public final static int NETWORK_MOBILE_CMNET = 3;

    /**
     * 获得当前网络
     *
     * @return 返回0:无网络 1:wifi 2:其他移动网络 3:cmnet
     */
    public int getNetworkType() {
        // Active network types other than mobile or wifi also leave the result at 0, the same
        // value as no network.
        int result = 0;
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance2()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            result = 0;
        } else {
            int nType = ni.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                // On a mobile connection the extra info carries the access point name; an empty
                // one keeps the generic mobile result.
                String extra = ni.getExtraInfo();
                result = NETWORK_MOBILE_OTHER;
                if (!TextUtils.isEmpty(extra)) {
                    // The comparison ignores case, so "CMNET" yields 3, while "cmwap" yields 2.
                    result = (extra.toLowerCase().equals("cmnet") ? NETWORK_MOBILE_CMNET
                            : NETWORK_MOBILE_OTHER);
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                result = NETWORK_WIFI;
            }
        }
        return result;
    }
}
