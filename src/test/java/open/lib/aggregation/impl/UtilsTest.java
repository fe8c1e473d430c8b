/*
 * Checks that Utils.getManifestMetaData reads the application's manifest meta-data and returns any
 * value as text. It must give an empty string when the key is absent or when there is no meta-data
 * at all.
 */
package open.lib.aggregation.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setMetaData(Bundle metaData) {
        // Robolectric's shadow package manager exposes the package info, so the test can replace
        // the meta-data Bundle the app reports.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @Test
    public void readsAManifestMetaDataValueAsText() {
        Bundle metaData = new Bundle();
        metaData.putString("ADMOB_UNIT_ID", "unit-1");
        metaData.putInt("AN_COUNT", 42);
        setMetaData(metaData);

        assertEquals("unit-1", Utils.getManifestMetaData(context, "ADMOB_UNIT_ID"));
        // An int entry comes back as its text, 42 becoming "42".
        assertEquals("42", Utils.getManifestMetaData(context, "AN_COUNT"));
    }

    @Test
    public void givesAnEmptyValueForAMissingKeyOrNoMetaData() {
        setMetaData(new Bundle());
        assertEquals("", Utils.getManifestMetaData(context, "ADMOB_UNIT_ID"));

        // A null Bundle must also give an empty string rather than an exception.
        setMetaData(null);
        assertEquals("", Utils.getManifestMetaData(context, "ADMOB_UNIT_ID"));
    }
}
