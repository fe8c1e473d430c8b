/*
 * Library-wide entry points: setup with a Callback, and an advertising ID lookup whose answer
 * arrives through a Handler.
 */
package open.lib.supplies.interf;

import android.content.Context;
import android.os.Handler;

public interface AdManager {
    void init(Context context, Callback callback);

    /**
     * Sends the device's advertising ID to handler as a Message's obj.
     */
    void getAdvertisingIdInfo(Context context, Handler handler);

    interface Callback {
    }
}
