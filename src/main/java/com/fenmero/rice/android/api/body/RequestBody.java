package com.fenmero.rice.android.api.body;

/**
 * The app's own JSON body for the private-equity list queries (not okhttp3.RequestBody).
 */
public class RequestBody {
}
