/*
 * Adapts an Audience Network NativeAd to the uniform Ad interface. The creator calls Loaded once
 * the SDK reports success, which copies title, body, icon, cover and star rating into plain fields
 * that the getters then return; until then they are null or 0. Clicks reach the caller's
 * AdInteractListener either through a listener the creator installs or through
 * bindingClickListener. registerView and unregisterView pass straight to the SDK.
 */
package open.lib.aggregation.impl;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import open.lib.supplies.interf.Ad;
import open.lib.supplies.interf.AdInteractListener;

/**
 * Ad interface for uniform method.
 */
public class ANAd implements Ad {
    private String title;
    private String desc;
    private String iconURL;
    private String backgroundURL;
    private double appRank;
    private String adURL;
    private Object rawData;
    private AdInteractListener adInteractListener;

    /**
     * This is the source of all copied fields and the target of view registration, and it is never
     * replaced after construction.
     */
    private NativeAd nativeAd;

    ANAd(NativeAd ad) {
        this.nativeAd = ad;
        setRawData(nativeAd);
    }

    /**
     * Icon, cover and rating are optional in the SDK, so each is copied only when present; without
     * a rating, appRank stays 0.
     */
    void Loaded() {
        setTitle(nativeAd.getAdTitle());
        setDesc(nativeAd.getAdBody());
        if (nativeAd.getAdIcon() != null) {
            setIconUrl(nativeAd.getAdIcon().getUrl());
        }
        if (nativeAd.getAdCoverImage() != null) {
            setBackgroundUrl(nativeAd.getAdCoverImage().getUrl());
        }
        if (nativeAd.getAdStarRating() != null) {
            setAppRank(nativeAd.getAdStarRating().getValue());
        }
    }

    /**
     * Replaces whatever listener the NativeAd had with one that only forwards clicks. It reads the
     * interact listener at click time, so a listener set later still receives them. Load, error
     * and impression events are ignored here.
     */
    void bindingClickListener() {
        if (nativeAd != null) {
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    if (getAdInteractListener() != null) {
                        getAdInteractListener().onAdClicked();
                    }
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
        }
    }

    private void setAppRank(double rank) {
        this.appRank = rank;
    }

    private void setTitle(String t) {
        this.title = t;
    }

    private void setDesc(String d) {
        this.desc = d;
    }

    private void setIconUrl(String url) {
        this.iconURL = url;
    }

    private void setBackgroundUrl(String url) {
        this.backgroundURL = url;
    }

    private void setADURL(String url) {
        this.adURL = url;
    }

    private void setRawData(Object raw) {
        this.rawData = raw;
    }

    public double getAppRank() {
        return this.appRank;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIconUrl() {
        return this.iconURL;
    }

    public String getBackgroundUrl() {
        return this.backgroundURL;
    }

    public String getADURL() {
        return this.adURL;
    }

    public Object getRawData() {
        return this.rawData;
    }

    public String getPlatformName() {
        return "AN";
    }

    public void setAdInteractListener(AdInteractListener listener) {
        this.adInteractListener = listener;
    }

    public AdInteractListener getAdInteractListener() {
        return this.adInteractListener;
    }

    /**
     * Delegates to the SDK, which makes v the interactive view for this ad.
     */
    public void registerView(View v) {
        this.nativeAd.registerViewForInteraction(v);
    }

    public void unregisterView() {
        this.nativeAd.unregisterView();
    }

}
