package umer.accl.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks the device's connection before a request is made.
 */
public class NetworkUtil {

    /**
     * True when the ConnectivityManager reports an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so it is checked
        // first; a network that is not yet connected also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
