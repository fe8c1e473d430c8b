/*
 * Runs ADMOBCreator against the inventory file named by ads.inventory. It checks three things: one
 * load gives one ad wrapping a NativeExpressAdView; registering moves that view between containers
 * and passes its taps to the listener; and each network failure, like an empty unit ID, turns into
 * this library's error codes.
 */
package open.lib.aggregation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import open.lib.supplies.interf.Ad;

@RunWith(RobolectricTestRunner.class)
public class ADMOBCreatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void useTestInventory() {
        // AdInventory reads this property at every lookup, so setting it before each test points
        // every load at the test file.
        System.setProperty("ads.inventory", Loads.INVENTORY);
    }

    private Loads load(String unitId) {
        Loads loads = new Loads();
        // The Loads passed as listener is already filled when loadAd returns, and every assertion
        // below relies on that.
        new ADMOBCreator().loadAd(context, Map.of("ADMOB_UNIT_ID", unitId,
                "ADMMOB_SIZE_WIDTH", "320", "ADMMOB_SIZE_HEIGHT", "150", "Device_HASH", "test-device"), loads);
        return loads;
    }

    @Test
    public void loadsOneAdWhoseRawDataIsTheAdView() {
        Loads loads = load("admob-unit");

        assertEquals(1, loads.calls);
        assertEquals(1, loads.ads.size());
        assertEquals("ADMOB", loads.ads.get(0).getPlatformName());
        assertTrue(loads.ads.get(0).getRawData() instanceof NativeExpressAdView);
    }

    @Test
    public void showsTheAdViewAndReportsItsClick() {
        Loads loads = load("admob-unit");
        Ad ad = loads.ads.get(0);
        View adView = (View) ad.getRawData();
        FrameLayout first = new FrameLayout(context);
        FrameLayout second = new FrameLayout(context);

        // Unregistering before any registerView must leave the ad usable.
        ad.unregisterView();
        ad.setAdInteractListener(loads);
        ad.registerView(first);
        // A second registration must take the ad view out of the first container, since a View can
        // have only one parent.
        ad.registerView(second);
        assertSame(second, adView.getParent());
        assertEquals(0, first.getChildCount());

        // The tap goes to the ad view itself, not to its container, and must reach the listener
        // set above exactly once.
        adView.performClick();
        assertEquals(1, loads.clicks);

        ad.unregisterView();
        assertNull(adView.getParent());
    }

    @Test
    public void mapsNetworkErrorsAndAnEmptyUnitId() {
        assertEquals(Integer.valueOf(1000), load("admob-network-error").error);
        assertEquals(Integer.valueOf(1001), load("admob-invalid-request").error);
        assertEquals(Integer.valueOf(1003), load("admob-internal-error").error);
        assertEquals(Integer.valueOf(1004), load("admob-no-fill").error);
        // An empty unit ID gives 1001, the same code as an invalid request.
        assertEquals(Integer.valueOf(1001), load("").error);
    }
}
