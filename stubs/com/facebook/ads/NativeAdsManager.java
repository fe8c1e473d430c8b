package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import inventory.AdInventory;

/**
 * Stand-in for the Audience Network SDK's NativeAdsManager. A load takes up to count of the
 * distinct ads that the inventory of stubs/ lists for the placement (see NativeAd), then calls
 * onAdsLoaded, or onAdError with code N for "error:N" and with no fill (1001) when the placement
 * is not listed. nextNativeAd hands the ads out in turn, starting over after the last.
 */
public class NativeAdsManager {
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> nativeAds = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Answers before returning and ignores flag, whereas the SDK loads in the background and calls
     * the listener later.
     */
    public void loadAds(NativeAd.MediaCacheFlag flag) {
        String served = AdInventory.lookUp(placementId);
        int errorCode = served == null ? AdError.NO_FILL_ERROR_CODE : AdInventory.errorCode(served);
        nativeAds.clear();
        next = 0;
        if (errorCode < 0) {
            for (String listedAd : new LinkedHashSet<>(Arrays.asList(served.split(";")))) {
                if (nativeAds.size() < count && !listedAd.trim().isEmpty()) {
                    NativeAd nativeAd = new NativeAd(context, placementId);
                    nativeAd.fill(listedAd);
                    nativeAds.add(nativeAd);
                }
            }
        }
        if (listener == null) {
            return;
        }
        if (errorCode < 0) {
            listener.onAdsLoaded();
        } else {
            listener.onAdError(new AdError(errorCode));
        }
    }

    public int getUniqueNativeAdCount() {
        return nativeAds.size();
    }

    public NativeAd nextNativeAd() {
        if (nativeAds.isEmpty()) {
            return null;
        }
        NativeAd nativeAd = nativeAds.get(next);
        next = (next + 1) % nativeAds.size();
        return nativeAd;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
