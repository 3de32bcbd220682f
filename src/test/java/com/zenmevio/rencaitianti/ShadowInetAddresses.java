package com.zenmevio.rencaitianti;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers isNumericAddress with true for any name that resolves, so the OSS SDK would
 * take "localhost" (the backend stand-in's OSS endpoint) for an IP address and send a null Host.
 */
@Implements(android.net.InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
