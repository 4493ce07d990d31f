/*
 * Checks under Robolectric that once the music service is created and destroyed, the application
 * holds no receiver for its notification broadcast.
 */
package com.teltevan.diary.ui.mp3;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music service behind the notification's close button. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @Test
    public void destroyedServiceNoLongerHearsTheCloseButton() {
        Robolectric.buildService(MusicService.class).create().destroy();
        // hasReceiverForIntent matches on the action, so a receiver still registered for it would
        // fail the assertion whatever the extra says.
        Intent close = new Intent("com.shiyi.whisper.notification").putExtra("notification_type", 1);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(close));
    }
}
