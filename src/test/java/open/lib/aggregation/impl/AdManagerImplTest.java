/*
 * Checks that AdManagerImpl delivers the advertising ID as the obj of a message handled on a
 * separate thread. The ID must be the same on repeated calls, and a failed lookup must send an
 * empty string instead of nothing.
 */
package open.lib.aggregation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerImplTest {
    /**
     * One receiver thread per test, started on first use by advertisingId and quit after the test.
     */
    private final HandlerThread thread = new HandlerThread("receiver");

    @After
    public void quit() {
        thread.quit();
    }

    /**
     * Asks for the advertising ID and returns the obj of the message that reaches the handler.
     */
    private Object advertisingId(Context context) throws InterruptedException {
        // The second call in a test reuses the running thread, since a HandlerThread can be
        // started only once.
        if (!thread.isAlive()) {
            thread.start();
        }
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        // The handler runs on the receiver thread, so the queue carries obj back to the waiting
        // test thread.
        new AdManagerImpl().getAdvertisingIdInfo(context, new Handler(thread.getLooper(), message -> {
            received.add(message.obj);
            return true;
        }));
        // Waits up to 10 seconds and returns null if no message arrived in that time.
        return received.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsTheSameAdvertisingIdEachTime() throws InterruptedException {
        Object id = advertisingId(RuntimeEnvironment.getApplication());

        assertFalse(((String) id).isEmpty());
        assertEquals(id, advertisingId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sendsAnEmptyIdWhenTheLookUpFails() throws InterruptedException {
        // A null context makes the lookup fail, yet a message still arrives, holding an empty
        // string.
        assertEquals("", advertisingId(null));
    }
}
