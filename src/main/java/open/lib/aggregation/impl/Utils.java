/*
 * Reads an application meta-data value from the manifest as a string, falling back to an empty
 * string.
 */
package open.lib.aggregation.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Utils {

    public static final String LOGTAG = "OPLIB";

    /**
     * Returns an empty string when the meta-data bundle, the key or the package lookup is missing,
     * logging under LOGTAG each time. Other values go through toString, so integer meta-data 42
     * comes back as 42 in string form.
     */
    public static String  getManifestMetaData(Context context, final String key) {
        String name = "";
        try {

            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if(bundle == null) {
                Log.e(LOGTAG, "key=" + key + ";MetaData is null");
                return  name;
            }

            Object obj = appInfo.metaData.get(key);
            if(null == obj) {
                Log.e(LOGTAG, "key=" + key + ";MetaData is null");
                return  name;
            }

            name = obj.toString();

        } catch (Exception e) {
            Log.e(LOGTAG, "key=" + key + ";MetaData is null");
        }

        return name;
    }
}
