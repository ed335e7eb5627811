/*
 * Empty base type for the single-field filters collected in SolidBody.filter_arr.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilter {
}
