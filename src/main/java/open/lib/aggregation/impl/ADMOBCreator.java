/*
 * Requests one AdMob native express ad sized from the config map and reports it through the
 * AdReqListener. The view and its ADMOBAd wrapper are built before loading, so the listener
 * callbacks can hand back that same wrapper. Load results, failures and opens are routed to the
 * caller's listeners.
 */
package open.lib.aggregation.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import open.lib.supplies.interf.Ad;
import open.lib.supplies.interf.AdCreator;
import open.lib.supplies.interf.AdReqListener;

public class ADMOBCreator implements AdCreator {
    public void loadAd(Context context, Map<String, String> maps, final AdReqListener listener) {

        String UNIT_ID = maps.get("ADMOB_UNIT_ID");
        // Both size entries must be present and numeric, because parseInt throws before the unit
        // id is even checked.
        final int width = Integer.parseInt(maps.get("ADMMOB_SIZE_WIDTH"));
        final int height = Integer.parseInt(maps.get("ADMMOB_SIZE_HEIGHT"));
        if (!TextUtils.isEmpty(UNIT_ID)) {
            final NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(context);
            nativeExpressAdView.setAdUnitId(UNIT_ID);
            final AdSize adSize = new AdSize(width, height);
            nativeExpressAdView.setAdSize(adSize);
            final ADMOBAd admobAd = new ADMOBAd(nativeExpressAdView);
            nativeExpressAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // SDK failure codes are translated to this library's codes: 2 becomes 1000, 1
                    // becomes 1001, 0 becomes 1003 and any other value becomes 1004.
                    if (i == 2) {
                        listener.onAdError(1000);
                    } else if (i == 1) {
                        listener.onAdError(1001);
                    } else if (i == 0) {
                        listener.onAdError(1003);
                    } else {
                        listener.onAdError(1004);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    // An opened ad is forwarded as a click to whatever interact listener the
                    // ADMOBAd holds at that moment.
                    super.onAdOpened();
                    if (admobAd.getAdInteractListener() != null) {
                        admobAd.getAdInteractListener().onAdClicked();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Code to be executed when an ad finishes loading.
                    List<Ad> lists = new ArrayList<>();
                    // The list has a single element, since each request yields one view.
                    lists.add(admobAd);
                    listener.onAdLoaded(lists);
                }
            });
            String Device_HASH = maps.get("Device_HASH");

            AdRequest adRequest = new AdRequest.Builder().build();
            // With a Device_HASH, the plain request is replaced by one that registers that device
            // as a test device.
            if (!TextUtils.isEmpty(Device_HASH)) {
                adRequest = new AdRequest.Builder().addTestDevice(Device_HASH).build();
            }
            nativeExpressAdView.loadAd(adRequest);
        } else {
            // A missing or empty unit id fails at once with 1001, the same code as SDK failure 1.
            listener.onAdError(1001);
        }
    }
}
