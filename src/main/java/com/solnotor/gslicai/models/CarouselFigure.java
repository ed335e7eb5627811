/*
 * Gson fills imgurl by matching the JSON key name.
 */
package com.solnotor.gslicai.models;

/** A home carousel picture: its file name under the portal's reading folder. */
public class CarouselFigure {
	public String imgurl;
}
