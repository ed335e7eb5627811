/*
 * Gson maps these fields by exact JSON key name.
 */
package com.solnotor.gslicai.models;

/** An article of the reader's lists: title, date and its page under the portal. */
public class ReadListModel {
	public String biaoti;
	public String date;
	public String url;
}
