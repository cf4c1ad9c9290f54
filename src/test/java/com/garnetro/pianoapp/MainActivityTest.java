/*
 * Checks under Robolectric that the package's launch intent names MainActivity, and that each of
 * its four buttons starts its own instrument screen, finishes the launcher, and hands over an
 * intent the target screen can start from.
 */
package com.garnetro.pianoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garnetro.pianoapp.activities.GuitarActivity;
import com.garnetro.pianoapp.activities.HarpActivity;
import com.garnetro.pianoapp.activities.PianoActivity;
import com.garnetro.pianoapp.activities.VibesActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIsMainActivityAndEachButtonOpensItsInstrumentScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garnetro.pianoapp");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The two lists are parallel: button i must open screen i, so reordering one without the
        // other breaks the check.
        int[] buttons = {R.id.piano_sound, R.id.pianoGuitar, R.id.pianoHarp, R.id.pianoVibes};
        List<Class<? extends Activity>> screens = List.of(PianoActivity.class, GuitarActivity.class, HarpActivity.class, VibesActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            // A new MainActivity is built for each button, because every click finishes the one it
            // was made on.
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(buttons[i]).performClick();
            // Robolectric records started intents instead of launching them; this takes the one
            // the click produced.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            assertTrue(main.isFinishing());
            // the screen opened starts with no exception
            Robolectric.buildActivity(screens.get(i), next).setup();
        }
    }
}
