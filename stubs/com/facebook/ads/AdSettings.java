package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Audience Network SDK's AdSettings: it only keeps the test device hashes.
 */
public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static synchronized void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
