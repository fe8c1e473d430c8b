/*
 * Gives callers one shape for an ad from any network: its texts, image URLs and rank, the
 * network's own object, and click reports while a view is registered.
 */
package open.lib.supplies.interf;

import android.view.View;

/**
 * One loaded ad, whatever network served it.
 */
public interface Ad {
    double getAppRank();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getBackgroundUrl();

    String getADURL();

    Object getRawData();

    String getPlatformName();

    void setAdInteractListener(AdInteractListener listener);

    AdInteractListener getAdInteractListener();

    void registerView(View v);

    void unregisterView();
}
