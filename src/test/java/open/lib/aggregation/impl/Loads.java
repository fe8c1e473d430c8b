/*
 * Test listener for both loads and clicks: it keeps the last result and counts how many callbacks
 * arrived.
 */
package open.lib.aggregation.impl;

import java.util.List;

import open.lib.supplies.interf.Ad;
import open.lib.supplies.interf.AdInteractListener;
import open.lib.supplies.interf.AdReqListener;

/**
 * Keeps what a load and the clicks report.
 */
class Loads implements AdReqListener, AdInteractListener {
    /**
     * Relative to the working directory, because AdInventory opens it with a FileReader.
     */
    static final String INVENTORY = "src/test/resources/ads-test.properties";

    List<Ad> ads;
    Integer error;
    /**
     * Counts success and error together, so 1 proves the load answered exactly once and 0 that it
     * never answered.
     */
    int calls;
    int clicks;

    @Override
    public void onAdLoaded(List<Ad> ads) {
        this.ads = ads;
        calls++;
    }

    @Override
    public void onAdError(int code) {
        this.error = code;
        calls++;
    }

    @Override
    public void onAdClicked() {
        clicks++;
    }
}
