/*
 * A load reports through at most one of these calls.
 */
package open.lib.supplies.interf;

import java.util.List;

/**
 * Gets the result of one load: the ads, or an error code.
 */
public interface AdReqListener {
    void onAdLoaded(List<Ad> ads);

    void onAdError(int code);
}
