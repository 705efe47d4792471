/*
 * Reports whether the device has a connected network by asking the system connectivity service for
 * its active network info. A missing service or missing network info counts as offline.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connectiondetector {
    Context context;

    public Connectiondetector(Context context) {
        this.context = context;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }
}
