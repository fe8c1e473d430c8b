package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import inventory.AdInventory;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeExpressAdView. A load asks the inventory of
 * stubs/ for the unit ID and answers at once: onAdLoaded when the unit is served,
 * onAdFailedToLoad(N) for "error:N", onAdFailedToLoad(3), no fill, when the unit is not listed.
 * A tap on the view opens the ad: onAdOpened.
 */
public class NativeExpressAdView extends FrameLayout {
    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers before returning and ignores request and the ad size, whereas the SDK loads in the
     * background.
     */
    public void loadAd(AdRequest request) {
        String served = AdInventory.lookUp(adUnitId);
        int errorCode = served == null ? ERROR_CODE_NO_FILL : AdInventory.errorCode(served);
        if (adListener == null) {
            return;
        }
        if (errorCode < 0) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(errorCode);
        }
    }
}
