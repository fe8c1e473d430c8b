/*
 * Runs ANCreator against the test inventory. One placement loads as a single ad whose texts, URLs
 * and rating come from the served ad. A reqCount above one yields distinct ads, fewer if fewer are
 * served. A tap counts only while its view is registered. Failures become this library's error
 * codes, and a missing placement or a zero count gives the outcomes tested below.
 */
package open.lib.aggregation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import open.lib.supplies.interf.Ad;

@RunWith(RobolectricTestRunner.class)
public class ANCreatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void useTestInventory() {
        // Set before each test because AdInventory reads this property at every lookup.
        System.setProperty("ads.inventory", Loads.INVENTORY);
    }

    private Loads load(Map<String, String> maps) {
        Loads loads = new Loads();
        new ANCreator().loadAd(context, maps, loads);
        return loads;
    }

    /**
     * Taps a view registered for ad, then again after unregisterView; returns the clicks reported.
     */
    private int tapBeforeAndAfterUnregister(Ad ad) {
        // A fresh listener for each call keeps the returned count to this one ad.
        Loads listener = new Loads();
        View view = new View(context);
        ad.setAdInteractListener(listener);
        ad.registerView(view);
        view.performClick();
        ad.unregisterView();
        // This second tap must not count, because unregisterView has detached the click handling
        // from the view.
        view.performClick();
        return listener.clicks;
    }

    @Test
    public void loadsOneAdFilledFromTheServedAd() {
        Loads loads = load(Map.of("AN_PLACEMENT_ID", "an-one", "Device_HASH", "test-device"));

        assertEquals(1, loads.ads.size());
        Ad ad = loads.ads.get(0);
        assertEquals("AN", ad.getPlatformName());
        assertEquals("One", ad.getTitle());
        assertEquals("First body", ad.getDesc());
        assertEquals("http://ads.test/one-icon.png", ad.getIconUrl());
        assertEquals("http://ads.test/one-cover.png", ad.getBackgroundUrl());
        assertEquals(4.5, ad.getAppRank(), 0);
    }

    @Test
    public void loadsSeveralDistinctAdsCappedByTheUniqueCountEachWithItsClick() {
        // Asking for 3 yields only 2 ads here, the number of distinct ads served for this
        // placement, and they arrive in one onAdLoaded call.
        Loads loads = load(Map.of("AN_PLACEMENT_ID", "an-two", "reqCount", "3"));

        assertEquals(1, loads.calls);
        assertEquals(2, loads.ads.size());
        Ad plain = loads.ads.get(1);
        // Distinct raw objects show that each ad wraps its own network ad rather than one ad
        // handed out twice.
        assertNotSame(loads.ads.get(0).getRawData(), plain.getRawData());
        assertEquals("Plain", plain.getTitle());
        // The plain ad has no icon or rating listed, so its icon URL is null and its rank falls
        // back to 0.
        assertNull(plain.getIconUrl());
        assertEquals(0, plain.getAppRank(), 0);
        assertEquals(1, tapBeforeAndAfterUnregister(loads.ads.get(0)));
        assertEquals(1, tapBeforeAndAfterUnregister(plain));
    }

    @Test
    public void reportsATapUntilTheViewIsUnregistered() {
        assertEquals(1, tapBeforeAndAfterUnregister(load(Map.of("AN_PLACEMENT_ID", "an-one")).ads.get(0)));
    }

    @Test
    public void mapsNetworkErrorsForOneAdAndForSeveral() {
        // The same three codes, 1000, 1003 and 1004, must come back whether one ad or several are
        // requested.
        for (String reqCount : new String[] {"1", "3"}) {
            assertEquals(Integer.valueOf(1000), load(Map.of("AN_PLACEMENT_ID", "an-network-error", "reqCount", reqCount)).error);
            assertEquals(Integer.valueOf(1003), load(Map.of("AN_PLACEMENT_ID", "an-server-error", "reqCount", reqCount)).error);
            assertEquals(Integer.valueOf(1004), load(Map.of("AN_PLACEMENT_ID", "an-not-listed", "reqCount", reqCount)).error);
        }
        // A placement listed with no ads counts as no fill when several are requested.
        assertEquals(Integer.valueOf(1004), load(Map.of("AN_PLACEMENT_ID", "an-empty", "reqCount", "3")).error);
    }

    @Test
    public void missingPlacementGives1001AndNoPositiveCountNoRequest() {
        // Without AN_PLACEMENT_ID the load fails with 1001, even though reqCount is valid.
        assertEquals(Integer.valueOf(1001), load(Map.of("reqCount", "3")).error);
        // A reqCount of 0 makes no listener call at all, neither success nor error.
        assertEquals(0, load(Map.of("AN_PLACEMENT_ID", "an-one", "reqCount", "0")).calls);
    }
}
