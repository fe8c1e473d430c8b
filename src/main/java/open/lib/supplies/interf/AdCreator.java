/*
 * Each network's loader implements this; because loadAd returns nothing, results reach the caller
 * only through listener.
 */
package open.lib.supplies.interf;

import android.content.Context;

import java.util.Map;

/**
 * Loads ads of one network, set up by the entries of maps.
 */
public interface AdCreator {
    void loadAd(Context context, Map<String, String> maps, AdReqListener listener);
}
