/*
 * Wraps a loaded AdMob native express view as a uniform Ad whose text, image and rank getters
 * carry no data. Display works by putting the view itself into a caller's layout, and registerView
 * and unregisterView move that single view between containers while tracking its current parent in
 * container.
 */
package open.lib.aggregation.impl;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeExpressAdView;

import open.lib.supplies.interf.Ad;
import open.lib.supplies.interf.AdInteractListener;

public class ADMOBAd implements Ad {
    private Object rawData;
    private NativeExpressAdView nativeExpressAdView;
    private AdInteractListener adInteractListener;
    private ViewGroup container;

    ADMOBAd(NativeExpressAdView nativeAdView) {
        this.nativeExpressAdView = nativeAdView;
        // The raw data handed to callers is the ad view itself.
        this.rawData = nativeExpressAdView;
    }

    public double getAppRank() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getBackgroundUrl() {
        return null;
    }

    public String getADURL() {
        return null;
    }

    public Object getRawData() {
        return rawData;
    }

    public String getPlatformName() {
        return "ADMOB";
    }

    public void setAdInteractListener(AdInteractListener listener) {
        this.adInteractListener = listener;
    }

    public AdInteractListener getAdInteractListener() {
        return this.adInteractListener;
    }

    /**
     * Detaching from the previous container first matters because an Android view can have only
     * one parent, and adding it while it is still attached elsewhere throws. v must be a ViewGroup
     * or the cast fails.
     */
    public void registerView(View v) {
        if (container != null) {
            container.removeView(nativeExpressAdView);
        }
        this.container = (ViewGroup) v;
        container.addView(nativeExpressAdView);
    }

    public void unregisterView() {
        if (container != null) {
            container.removeView(nativeExpressAdView);
        }
        this.container = null;
    }

}
