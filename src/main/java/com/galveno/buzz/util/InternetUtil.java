package com.galveno.buzz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.galveno.buzz.R;

/**
 * Network state checks for the buzz screens.
 */
public class InternetUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the no-network message on root when the device is offline.
     */
    public static void offlineCheck(View root, Context context) {
        if (!isOnline(context)) {
            Snackbar.make(root, R.string.no_network_str, Snackbar.LENGTH_LONG).show();
        }
    }
}
