/*
 * Requests Audience Network native ads from settings in a string map and reports them through
 * AdReqListener. loadAd reads the test device, placement id and request count, then picks either a
 * single-ad path built on NativeAd or a deprecated multi-ad path built on NativeAdsManager. Both
 * paths wrap each SDK ad in ANAd and call Loaded to fill its fields. Both also translate SDK error
 * codes into this library's codes the same way.
 */
package open.lib.aggregation.impl;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import open.lib.supplies.interf.AdCreator;
import open.lib.supplies.interf.AdReqListener;

/**
 * AN create instance.
 * with this class can request Audience Network Native ad.
 */
public class ANCreator implements AdCreator {

    public void loadAd(Context context, Map<String, String> maps, AdReqListener listener) {

        String Device_HASH = maps.get("Device_HASH");
        if(!TextUtils.isEmpty(Device_HASH)){
            // AdSettings is a static SDK setting, so the hash is not tied to this one request.
            AdSettings.addTestDevice(Device_HASH);
        }


        String PLACEMENT_ID = maps.get("AN_PLACEMENT_ID");
        // reqCount defaults to 1 when absent, and a present value must parse as an int. A value of
        // 0 or below matches neither branch, so no request is made and the listener is never
        // called.
        int reqCount = 1;
        if (maps.get("reqCount") != null) {
            reqCount = Integer.parseInt(maps.get("reqCount"));
        }
        if (!TextUtils.isEmpty(PLACEMENT_ID)) {
            if (reqCount == 1) {
                requestAd(context, PLACEMENT_ID, listener);
            } else if (reqCount > 1) {
                requestAd(context, PLACEMENT_ID, reqCount, listener);
            }
        } else {
            // An empty or missing placement id fails with 1001 without contacting the SDK.
            listener.onAdError(1001);
        }

    }

    private void requestAd(Context context, String placement_id, final AdReqListener listener) {

        final NativeAd nativeAd = new NativeAd(context, placement_id);
        final ANAd anAd = new ANAd(nativeAd);
        // Click handling lives in this listener, so bindingClickListener is not used on this path.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                int errorCode = adError.getErrorCode();
                // SDK code 1000 passes through unchanged, 2000 becomes 1003, and every other code
                // becomes 1004.
                if (errorCode == 1000) {
                    listener.onAdError(1000);
                } else if (errorCode == 2000) {
                    listener.onAdError(1003);
                } else {
                    listener.onAdError(1004);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check ties the callback to this request's NativeAd; any other ad is
                // reported as error 1004.
                if (ad != null && ad == nativeAd) {
                    anAd.Loaded();
                    List<open.lib.supplies.interf.Ad> lists = new ArrayList<>();
                    lists.add(anAd);
                    listener.onAdLoaded(lists);
                } else {
                    listener.onAdError(1004);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (ad != null && ad == nativeAd) {
                    if (anAd.getAdInteractListener() != null) {
                        anAd.getAdInteractListener().onAdClicked();
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    @Deprecated
    private void requestAd(Context context, String placement_id, final int reqCount, final AdReqListener listener) {

        final NativeAdsManager nativeAdsManager = new NativeAdsManager(context, placement_id, reqCount);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The loop stops at the unique ad count or when the manager returns null,
                // whichever comes first, so with a count of 3 at most three ANAd objects are
                // built.
                int count = nativeAdsManager.getUniqueNativeAdCount();
                NativeAd nativeAd = nativeAdsManager.nextNativeAd();
                List<open.lib.supplies.interf.Ad> lists = new ArrayList<>();
                while (nativeAd != null && lists.size() < count) {
                    ANAd anAd = new ANAd(nativeAd);
                    anAd.Loaded();
                    // Ads from the manager get no listener of their own, so click forwarding is
                    // attached here.
                    anAd.bindingClickListener();
                    lists.add(anAd);
                    nativeAd = nativeAdsManager.nextNativeAd();
                }
                if (lists.isEmpty()) {
                    listener.onAdError(1004);
                } else {
                    listener.onAdLoaded(lists);
                }

            }

            @Override
            public void onAdError(AdError adError) {
                int errorCode = adError.getErrorCode();
                if (errorCode == 1000) {
                    listener.onAdError(1000);
                } else if (errorCode == 2000) {
                    listener.onAdError(1003);
                } else {
                    listener.onAdError(1004);
                }
            }
        });
        nativeAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
    }

}
