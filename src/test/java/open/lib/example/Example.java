/*
 * Walks through the library as an app would. It puts IDs into the manifest meta-data, reads them
 * back with Utils, and loads an AdMob ad and Audience Network ads for one and then three requests.
 * It then asks AdManagerImpl for the advertising ID, waiting on a latch for the message. Printer
 * prints each ad, registers a view for it, taps it once and unregisters it, so a click line may
 * follow each ad.
 */
package open.lib.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import open.lib.aggregation.impl.ADMOBCreator;
import open.lib.aggregation.impl.ANCreator;
import open.lib.aggregation.impl.AdManagerImpl;
import open.lib.aggregation.impl.Utils;
import open.lib.supplies.interf.Ad;
import open.lib.supplies.interf.AdReqListener;

/**
 * A caller of the library, run against the stand-ins of stubs/: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws InterruptedException {
        // As the app's manifest would hold them.
        Bundle metaData = new Bundle();
        metaData.putString("ADMOB_UNIT_ID", "example-admob-unit");
        metaData.putString("AN_PLACEMENT_ID", "example-an-placement");
        // Robolectric's shadow lets the test set the meta-data that the package manager then
        // reports for the app.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        String unitId = Utils.getManifestMetaData(context, "ADMOB_UNIT_ID");
        String placementId = Utils.getManifestMetaData(context, "AN_PLACEMENT_ID");
        System.out.println("meta-data: " + unitId + ", " + placementId);

        // One map is reused and grows: the Audience Network loads also carry the AdMob keys, and
        // the third adds reqCount 3.
        Map<String, String> maps = new HashMap<>();
        maps.put("ADMOB_UNIT_ID", unitId);
        maps.put("ADMMOB_SIZE_WIDTH", "320");
        maps.put("ADMMOB_SIZE_HEIGHT", "150");
        new ADMOBCreator().loadAd(context, maps, new Printer("AdMob"));
        maps.put("AN_PLACEMENT_ID", placementId);
        new ANCreator().loadAd(context, maps, new Printer("Audience Network, one"));
        maps.put("reqCount", "3");
        new ANCreator().loadAd(context, maps, new Printer("Audience Network, three"));

        // The reply is handled on this thread's looper, and the latch lets the test thread wait
        // for it.
        HandlerThread thread = new HandlerThread("receiver");
        thread.start();
        CountDownLatch received = new CountDownLatch(1);
        new AdManagerImpl().getAdvertisingIdInfo(context, new Handler(thread.getLooper(), message -> {
            System.out.println("advertising ID: " + message.obj);
            received.countDown();
            return true;
        }));
        // The result of await is ignored, so a missing reply only means no ID line is printed.
        received.await(10, TimeUnit.SECONDS);
        thread.quit();
    }

    /**
     * Prints each load's ads or error under the given name, and exercises each ad's click
     * reporting.
     */
    private class Printer implements AdReqListener {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        @Override
        public void onAdLoaded(List<Ad> ads) {
            for (Ad ad : ads) {
                System.out.println(name + ": " + ad.getPlatformName() + " " + ad.getTitle() + " / " + ad.getDesc()
                        + " / " + ad.getIconUrl() + " / " + ad.getBackgroundUrl() + " / rank " + ad.getAppRank());
                ad.setAdInteractListener(() -> System.out.println("  clicked"));
                // Only used for ads whose raw data is not a View; an AdMob ad replaces it with its
                // own view below.
                View view = new View(context);
                if (ad.getRawData() instanceof View) {
                    // An AdMob ad is itself a view, shown in a container.
                    ad.registerView(new FrameLayout(context));
                    // The tap must go to the ad view itself, which now sits inside the new
                    // container.
                    view = (View) ad.getRawData();
                } else {
                    ad.registerView(view);
                }
                // One tap per ad, so a click reaching the listener prints one clicked line under
                // that ad.
                view.performClick();
                // For AdMob this takes the ad view out of its container; for the others it stops
                // further taps being reported.
                ad.unregisterView();
            }
        }

        @Override
        public void onAdError(int code) {
            System.out.println(name + ": error " + code);
        }
    }
}
