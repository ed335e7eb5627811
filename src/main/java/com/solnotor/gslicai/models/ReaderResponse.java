/*
 * Gson-filled like ReadListModel, but with no date.
 */
package com.solnotor.gslicai.models;

/** A reading article of the home list: title and its page under the portal. */
public class ReaderResponse {
	public String biaoti;
	public String url;
}
