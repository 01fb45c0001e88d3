/*
 * Registers Listener objects on the shared EventBus instance and posts events to it. A post calls
 * only the @Subscribe methods whose parameter accepts the event. A post from a worker thread runs
 * on the main looper once that looper is idled. Registering the same object twice throws. Each
 * test unregisters in finally, because the bus is shared by all tests and a leftover listener
 * would receive later posts.
 */
package vn.galvalix.vtvgo.euro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Subscribe;

/**
 * Delivery of posted events to the subscriber methods of registered objects.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Listener {
        final List<Object> holders = new ArrayList<Object>();
        final List<Object> strings = new ArrayList<Object>();
        Thread thread;

        @Subscribe
        public void onHolder(ValueHolder<String> holder) {
            holders.add(holder);
            thread = Thread.currentThread();
        }

        @Subscribe
        public void onString(String text) {
            strings.add(text);
        }

        public void notSubscribed(ValueHolder<String> holder) {
            throw new AssertionError("not a subscriber");
        }
    }

    @Test
    public void postReachesTheMethodsWhoseParameterTakesTheEvent() {
        Listener listener = new Listener();
        EventBus.getInstance().register(listener);
        try {
            ValueHolder<String> holder = new ValueHolder<String>("x").setRequestId(7);
            EventBus.getInstance().post(holder);
            assertEquals(1, listener.holders.size());
            assertSame(holder, listener.holders.get(0));
            assertEquals(0, listener.strings.size());
        } finally {
            EventBus.getInstance().unregister(listener);
        }
        // After unregister, the same kind of event no longer reaches the listener, so the count
        // stays at one.
        EventBus.getInstance().post(new ValueHolder<String>("y"));
        assertEquals(1, listener.holders.size());
    }

    @Test
    public void aPostFromAnotherThreadIsDeliveredOnTheMainThread() throws InterruptedException {
        final Listener listener = new Listener();
        EventBus.getInstance().register(listener);
        try {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().post(new ValueHolder<String>("z"));
                }
            });
            worker.start();
            worker.join();
            // join only waits for post to return; the event is not delivered until the main looper
            // is idled.
            assertNull(listener.thread);
            ShadowLooper.idleMainLooper();
            assertEquals(1, listener.holders.size());
            assertSame(Looper.getMainLooper().getThread(), listener.thread);
        } finally {
            EventBus.getInstance().unregister(listener);
        }
    }

    /**
     * The second register throws, and finally still removes the first registration.
     */
    @Test(expected = IllegalArgumentException.class)
    public void registeringTwiceThrows() {
        Listener listener = new Listener();
        EventBus.getInstance().register(listener);
        try {
            EventBus.getInstance().register(listener);
        } finally {
            EventBus.getInstance().unregister(listener);
        }
    }
}
