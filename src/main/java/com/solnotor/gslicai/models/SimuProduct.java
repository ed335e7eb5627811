/*
 * Gson maps each field by its exact JSON key, so a renamed field stays null, or 0 for mjzt.
 */
package com.solnotor.gslicai.models;

/**
 * A sunshine private fund of the home list: short name, manager, this year's and last year's
 * return, subscription start, raising state (1 raising, 0 done) and its page under the portal.
 */
public class SimuProduct {
	public String cp_jc;
	public String jl_name;
	public String jz_2015;
	public String jz_1n;
	public String rgqd;
	/**
	 * Read as a number, unlike the other fields, which stay strings as sent.
	 */
	public int mjzt;
	public String url;
}
