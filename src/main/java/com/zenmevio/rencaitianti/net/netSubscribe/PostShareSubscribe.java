/*
 * Declares an empty class with no members, so it sends no requests.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

public class PostShareSubscribe {
}
