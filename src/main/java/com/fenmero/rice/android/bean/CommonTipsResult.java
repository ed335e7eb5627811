/*
 * Defines an empty type with no fields, so an instance carries no data.
 */
package com.fenmero.rice.android.bean;

public class CommonTipsResult {
}
