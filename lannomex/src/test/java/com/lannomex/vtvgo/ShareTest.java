/*
 * Taps the share button on RootActivity and takes the next started intent from Robolectric's
 * activity shadow. It checks that this intent is a chooser titled with share_using, wrapping an
 * ACTION_SEND intent whose text and subject come from the app's string resources.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannomex.vtvgo.ui.activity.RootActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Share from the bar: a chooser over a send intent with the app's message. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void server() throws Exception {
        Stage.server();
    }

    @Test
    public void share() throws Exception {
        RootActivity root = Stage.root();
        Stage.tap(root, R.id.share_button);
        // getNextStartedActivity removes and returns the intent recorded by startActivity. It
        // returns null if nothing was started, which would make the next line fail.
        Intent chooser = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(root.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(root.getString(R.string.share_message), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(root.getString(R.string.share_header), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
