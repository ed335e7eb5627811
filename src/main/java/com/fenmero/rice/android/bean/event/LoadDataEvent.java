/*
 * An empty marker type whose only information is its class.
 */
package com.fenmero.rice.android.bean.event;

public class LoadDataEvent {
}
