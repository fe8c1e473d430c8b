/*
 * Supplies the Google advertising id to a caller's Handler from a background thread; init does
 * nothing.
 */
package open.lib.aggregation.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import open.lib.supplies.interf.AdManager;

public class AdManagerImpl implements AdManager {

    public void init(Context context, Callback callback){
        //do nothing default.
    }

    @Override
    public void getAdvertisingIdInfo(final Context context, final Handler handler) {
        // AdvertisingIdClient blocks and must not run on the main thread, hence the worker thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Message message = Message.obtain();
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    message.obj = info.getId();
                    handler.sendMessage(message);
                } catch (Throwable e) {
                    e.printStackTrace();
                    message.obj = "";
                    handler.sendMessage(message);
                }
            }
        };
        thread.start();
    }
}
