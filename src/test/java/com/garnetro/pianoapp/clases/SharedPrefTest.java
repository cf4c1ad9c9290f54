/*
 * Checks that SharedPref reports night mode off in a fresh Robolectric application, and that a
 * value set through one SharedPref instance is read back by a new one, so the state is kept in
 * storage rather than in the object.
 */
package com.garnetro.pianoapp.clases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    @Test
    public void nightModeIsOffUntilSavedThenLoadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new SharedPref(context).loadNightModeState());
        new SharedPref(context).setNightModeState(true);
        assertTrue(new SharedPref(context).loadNightModeState());
    }
}
