/*
 * Holds the offer server's base URL in one mutable static field.
 */
package com.solretix.android.offers;

/** Where the offer server is. */
final class ServerConfig {
	static String baseUrl = "http://api.winads.example/";
}
