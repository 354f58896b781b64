/*
 * Subscribes one handler under the "login" tag through an RxManager, posts under two tags, then
 * unsubscribes and posts again. After each post the main looper is idled, because delivery only
 * happens there.
 */
package com.galvirix.common.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.functions.Action1;

/** Events posted under a tag reach the subscribers of that tag on the main thread, until they leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {

    @Test
    public void postReachesSubscribersOfTheTagUntilUnsubscribed() {
        final List<Object> got = new ArrayList<>();
        RxManager manager = new RxManager();
        manager.subscribe("login", new Action1<String>() {
            @Override
            public void call(String s) {
                got.add(s);
            }
        });

        manager.post("login", "user-1");
        // A different tag, so it must not reach the "login" subscriber.
        manager.post("logout", "user-2");
        // Without this idle nothing would have been delivered yet and the count would be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("user-1", got.get(0));

        // After unsubscribeAll a post under the same tag is dropped, so the count stays at 1.
        manager.unsubscribeAll();
        manager.post("login", "user-3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
