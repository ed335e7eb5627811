/*
 * Turns system connectivity broadcasts into calls on registered listeners. onReceive reads the
 * active network, or falls back to the broadcast's own extra, and passes it to
 * dispatchNetworkChange. That method walks a static, shared list of weak listener references that
 * other code must fill in.
 */
package com.fenmero.rice.android.background.services.connectionservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * Nothing here assigns this list, so until other code does, it stays null and dispatch does
     * nothing.
     */
    public static List<WeakReference<NetworkChangeListener>> receivers;

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkInfo networkInfo);
    }

    public static void dispatchNetworkChange(NetworkInfo networkInfo) {
        if(receivers == null) {
            return;
        }
        int length = receivers.size();
        // Listeners whose weak reference has been cleared are skipped but stay in the list.
        for(int i = 0; i < length; i++) {
            NetworkChangeListener listener = receivers.get(i).get();
            if(listener != null) {
                listener.onNetworkChanged(networkInfo);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When the system reports no active network, the broadcast's "networkInfo" extra is used
        // instead.
        if(networkInfo == null && intent.hasExtra("networkInfo")) {
            networkInfo = intent.getParcelableExtra("networkInfo");
        }
        // If neither source yields a NetworkInfo, listeners are not called at all.
        if (networkInfo != null) {
            dispatchNetworkChange(networkInfo);
        }
    }
}
