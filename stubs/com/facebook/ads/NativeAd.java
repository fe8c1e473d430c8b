package com.facebook.ads;

import android.content.Context;
import android.view.View;

import inventory.AdInventory;

/**
 * Stand-in for the Audience Network SDK's NativeAd. A load asks the inventory of stubs/ for the
 * placement ID, whose value lists its ads as title|body|iconUrl|coverUrl|rating separated by ";"
 * (an empty part is absent), and answers at once: onAdLoaded with this ad filled from the first
 * of them, or onError with code N for "error:N" and with no fill (1001) when nothing is listed.
 * A tap on the view registered for interaction calls onAdClicked.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;
    private String adTitle;
    private String adBody;
    private Image adIcon;
    private Image adCoverImage;
    private Rating adStarRating;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers before returning and ignores flag, whereas the SDK loads in the background, calls
     * back later and also reports impressions through onLoggingImpression.
     */
    public void loadAd(MediaCacheFlag flag) {
        String served = AdInventory.lookUp(placementId);
        int errorCode = served == null || served.trim().isEmpty()
                ? AdError.NO_FILL_ERROR_CODE : AdInventory.errorCode(served);
        if (errorCode < 0) {
            fill(served.split(";")[0]);
        }
        if (adListener == null) {
            return;
        }
        if (errorCode < 0) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, new AdError(errorCode));
        }
    }

    /**
     * Takes the parts of one listed ad: title|body|iconUrl|coverUrl|rating.
     */
    void fill(String listedAd) {
        String[] parts = (listedAd + "|||||").split("\\|", -1);
        adTitle = present(parts[0]);
        adBody = present(parts[1]);
        adIcon = present(parts[2]) == null ? null : new Image(parts[2].trim());
        adCoverImage = present(parts[3]) == null ? null : new Image(parts[3].trim());
        adStarRating = present(parts[4]) == null ? null : new Rating(Double.parseDouble(parts[4]));
    }

    private static String present(String part) {
        return part.trim().isEmpty() ? null : part.trim();
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    public Rating getAdStarRating() {
        return adStarRating;
    }

    public void registerViewForInteraction(View view) {
        unregisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    public enum MediaCacheFlag {
        ALL
    }

    /**
     * Holds only a URL here; the SDK's Image also gives width and height.
     */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Has no scale here, unlike the SDK's Rating.
     */
    public static class Rating {
        private final double value;

        Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
