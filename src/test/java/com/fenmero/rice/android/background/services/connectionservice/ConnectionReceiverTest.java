/*
 * Checks that ConnectionReceiver hands a connectivity broadcast to every listener in its static
 * receivers list, passing the currently active NetworkInfo, and that it ignores other actions. The
 * test fills the list directly with weak references, so the listener has to stay strongly
 * reachable through a local variable until the asserts have run.
 */
package com.fenmero.rice.android.background.services.connectionservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionReceiverTest {

    @After
    public void clearListeners() {
        // The list is static and outlives each test, so it is reset so that one test's listeners
        // never get another test's broadcasts.
        ConnectionReceiver.receivers = null;
    }

    @Test
    public void connectivityBroadcastReachesListenersWithTheActiveNetworkState() {
        Context context = RuntimeEnvironment.getApplication();
        List<NetworkInfo> seen = new ArrayList<>();
        // The local variable keeps the listener alive, so the weak reference in the list is not
        // cleared before the broadcast arrives.
        ConnectionReceiver.NetworkChangeListener listener = seen::add;
        ConnectionReceiver.receivers = new ArrayList<>();
        ConnectionReceiver.receivers.add(new WeakReference<>(listener));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set before the broadcast, so the listener must receive the
        // manager's disconnected Wi-Fi state; the intent itself carries no extras.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // the manifest's receiver gets the system's connectivity broadcast
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is queued on the main looper, and idling runs it.
        ShadowLooper.idleMainLooper();

        assertEquals(1, seen.size());
        assertFalse(seen.get(0).isConnected());
        assertEquals(ConnectivityManager.TYPE_WIFI, seen.get(0).getType());

        // other actions are ignored
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON).setClass(context, ConnectionReceiver.class));
        // The intent names the receiver class explicitly, so a count that stays at one is caused
        // by the action check and not by the receiver failing to get the intent.
        ShadowLooper.idleMainLooper();
        assertEquals(1, seen.size());
    }
}
