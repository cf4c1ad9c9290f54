/*
 * Runs each of the four instrument screens under Robolectric and checks what it plays, shows,
 * saves and opens. Most checks begin with start(), which empties the default preferences so that
 * every screen opens on defaults. They then click or touch views by id and read the result from
 * the views, the SoundPool's recorded plays, the stored strings or the next started intent. Sound
 * checks reach each screen's private soundPool field by reflection, and timing checks move the
 * main looper's clock forward by hand.
 */
package com.garnetro.pianoapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnetro.pianoapp.MainActivity;
import com.garnetro.pianoapp.R;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstrumentActivityTest {

    private static final List<Class<? extends Activity>> SCREENS =
            List.of(PianoActivity.class, GuitarActivity.class, HarpActivity.class, VibesActivity.class);
    /** The sample prefix of each screen, in the order of SCREENS. */
    private static final String[] PREFIXES = {"pian_", "gui_", "harp_", "vib_"};
    /** The buttons that switch instrument, in the order of SCREENS. */
    private static final int[] SWITCHES = {R.id.piano_sound, R.id.pianoGuitar, R.id.pianoHarp, R.id.pianoVibes};
    /** Keys of the samples, in semitones from C3 = 1. */
    private static final int[] SAMPLES = {1, 6, 8, 13, 18, 20, 22, 25, 27, 30, 34, 36};
    /**
     * Names of the twelve semitones from C, indexed by (key - 1) % 12; a two-letter name marks a
     * black key.
     */
    private static final String[] NOTES = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};
    /**
     * The flags a screen must already have set on its window's decor view by the time onCreate
     * returns.
     */
    private static final int SYSTEM_UI_FULL_SCREEN = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    // ---- helpers ----

    /** Starts a screen with nothing saved. */
    private static Activity start(Class<? extends Activity> screen) {
        // commit writes synchronously, so volume and key sizes saved by an earlier test or loop
        // pass cannot reach the new screen; setup runs create through visible.
        preferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Key 1 is C3, key 37 is C6. */
    private static View key(Activity activity, int key) {
        // Key 14 gives 13 % 12 = 1, which is Db, and octave 3 + 13 / 12 = 4, so the id looked up
        // is id_Db4.
        String name = key == 37 ? "C6" : NOTES[(key - 1) % 12] + (3 + (key - 1) / 12);
        return activity.findViewById(activity.getResources().getIdentifier("id_" + name, "id", activity.getPackageName()));
    }

    private static boolean isBlack(int key) {
        // A flat such as Db has a two-letter name, so key 2 counts as black and key 1 (C3) as
        // white.
        return NOTES[(key - 1) % 12].length() == 2;
    }

    private static void press(View key) {
        // Only a down event is sent, with no up, so a key has to sound on touch-down for the play
        // counts to match.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static SoundPool pool(Activity activity) throws Exception {
        // getDeclaredField looks only at the screen's own class, so a soundPool field inherited
        // from a superclass is not found and the lookup throws.
        Field field = activity.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(activity);
    }

    private static ShadowSoundPool soundPool(Activity activity) throws Exception {
        return shadowOf(pool(activity));
    }

    private static List<ShadowSoundPool.Playback> playbacks(Activity activity, String sample) throws Exception {
        // Resolves the sample's raw resource by name, for example gui_13, and returns the plays
        // recorded for it since the last clearPlayed.
        int raw = activity.getResources().getIdentifier(sample, "raw", activity.getPackageName());
        return soundPool(activity).getResourcePlaybacks(raw);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due within that
        // time, so delayed posts can be checked step by step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpened(Activity activity, Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Every key but C6, which keySize leaves at its layout width. */
    private static void assertKeySizes(Activity activity, int white, int black, int margin) {
        for (int key = 1; key < 37; key++) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) key(activity, key).getLayoutParams();
            assertEquals("width of key " + key, isBlack(key) ? black : white, params.width);
            if (isBlack(key)) {
                assertEquals("margin of key " + key, margin, params.leftMargin);
            }
        }
    }

    private static void assertSettings(Activity activity, int volume, int white, int black, int margin) {
        assertEquals(volume, ((SeekBar) activity.findViewById(R.id.id_vol)).getProgress());
        // The label prints a space before the number, so progress 8 must read " 8".
        assertEquals(" " + volume, ((TextView) activity.findViewById(R.id.id_volume)).getText().toString());
        assertKeySizes(activity, white, black, margin);
    }

    // ---- jobs 2 to 5: each key sounds its pitch, at the current volume ----

    /**
     * The sample played, times the rate, gives the key's pitch within 2% (a semitone is 6%), with
     * the rate inside the 0.5 to 2 that SoundPool plays.
     */
    private static void assertEveryKeyPlaysItsPitch(int screen, int... samples) throws Exception {
        Activity activity = start(SCREENS.get(screen));
        for (int key = 1; key <= 37; key++) {
            // Cleared for each key, so the count below sees only the plays this one press
            // produced.
            soundPool(activity).clearPlayed();
            press(key(activity, key));
            int played = 0;
            for (int sample : samples) {
                for (ShadowSoundPool.Playback playback : playbacks(activity, PREFIXES[screen] + sample)) {
                    // The rate is 2 to the power of the semitone distance over 12: key 15 from
                    // sample 13 gives 2^(2/12) ≈ 1.122, allowed ±0.022.
                    double rate = Math.pow(2, (key - sample) / 12.0);
                    assertEquals("rate of key " + key + " from sample " + sample, rate, playback.rate, rate * 0.02);
                    assertTrue("rate of key " + key + " in range", playback.rate >= 0.5f && playback.rate <= 2f);
                    // 0.8 matches the default volume 8, since the volume test shows progress 0
                    // playing at gain 0 and progress 10 at gain 1.
                    assertEquals(0.8f, playback.leftVolume, 1e-6f);
                    assertEquals(0.8f, playback.rightVolume, 1e-6f);
                    played++;
                }
            }
            // Exactly one play across all of the screen's samples, so a key that fires two
            // samples, or none, fails here.
            assertEquals("plays of key " + key, 1, played);
        }
    }

    @Test
    public void pianoKeysPlayTheirPitch() throws Exception {
        // Piano has only keys 13 (C4) and 25 (C5); with the rate held between 0.5 and 2, key 1
        // must use 13 at 0.5 and key 37 must use 25 at 2.
        assertEveryKeyPlaysItsPitch(0, 13, 25);
    }

    @Test
    public void guitarKeysPlayTheirPitch() throws Exception {
        // Guitar, harp and vibes share the twelve sample keys in SAMPLES and differ only in the
        // file prefix.
        assertEveryKeyPlaysItsPitch(1, SAMPLES);
    }

    @Test
    public void harpKeysPlayTheirPitch() throws Exception {
        assertEveryKeyPlaysItsPitch(2, SAMPLES);
    }

    @Test
    public void vibesKeysPlayTheirPitch() throws Exception {
        assertEveryKeyPlaysItsPitch(3, SAMPLES);
    }

    // ---- job 6: volume panel ----

    @Test
    public void volumePanelSetsGainLabelAndIconAndOnlyOkSaves() throws Exception {
        // All four screens read and write the same preference key, volumePiano.
        for (int screen = 0; screen < 4; screen++) {
            Activity activity = start(SCREENS.get(screen));
            View panel = activity.findViewById(R.id.id_menu_vol);
            View icon = activity.findViewById(R.id.icoVolume);
            SeekBar bar = activity.findViewById(R.id.id_vol);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            click(activity, R.id.btnVolume);
            assertEquals(View.VISIBLE, panel.getVisibility());

            bar.setProgress(0);
            assertEquals(" 0", ((TextView) activity.findViewById(R.id.id_volume)).getText().toString());
            assertEquals(R.drawable.ic_volume_off_24, shadowOf(icon.getBackground()).getCreatedFromResId());
            press(key(activity, 13));
            bar.setProgress(10);
            assertEquals(R.drawable.ic_volume_up, shadowOf(icon.getBackground()).getCreatedFromResId());
            press(key(activity, 13));
            // Key 13 plays sample 13 at rate 1 on every screen, so both presses land in this list:
            // the first at progress 0 with gain 0, the second at progress 10 with gain 1.
            List<ShadowSoundPool.Playback> played = playbacks(activity, PREFIXES[screen] + 13);
            assertEquals(0f, played.get(0).leftVolume, 1e-6f);
            assertEquals(1f, played.get(1).leftVolume, 1e-6f);

            // the panel's close button hides it without saving
            ViewGroup buttons = (ViewGroup) panel;
            // The close button is taken to be the panel's last child, so a view added after it in
            // the layout changes what this clicks.
            buttons.getChildAt(buttons.getChildCount() - 1).performClick();
            assertEquals(View.INVISIBLE, panel.getVisibility());
            // Closing leaves the preference absent, so moving the bar alone saves nothing.
            assertNull(preferences(activity).getString("volumePiano", null));

            click(activity, R.id.btnVolume);
            click(activity, R.id.btn_ok_Volume);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            assertEquals("10", preferences(activity).getString("volumePiano", null));
        }
    }

    // ---- job 7: key size ----

    @Test
    public void keySizeGrowsAndShrinksUntilTheMarginPassesMinus25() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen);
            // One more_size click from the defaults 120, 90 and -40 adds 3 to the white width and
            // 2 to the black width, and subtracts 1 from the margin.
            click(activity, R.id.more_size);
            assertKeySizes(activity, 123, 92, -41);
            // 17 steps take the margin from -41 to -24; the 3 after them change nothing
            for (int i = 0; i < 20; i++) {
                click(activity, R.id.less_size);
            }
            // Seventeen less_size steps give 123 - 17 × 3 = 72 and 92 - 17 × 2 = 58.
            assertKeySizes(activity, 72, 58, -24);
        }
    }

    // ---- job 8: scrolling ----

    @Test
    public void arrowsScrollTheKeyboardAndDraggingDoesNot() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen);
            // Runs the tasks queued on the main looper during start-up before any arrow is
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();
            HorizontalScrollView scrollView = activity.findViewById(R.id.scrollView);
            click(activity, R.id.right_navigation);
            click(activity, R.id.right_navigation);
            // Each right arrow moves 100 px, from 0 to 100 to 200, and one left arrow brings the
            // view back to 100.
            assertEquals(200, scrollView.getScrollX());
            click(activity, R.id.left_navigation);
            assertEquals(100, scrollView.getScrollX());

            // A 300 px drag to the left, down at x 300 and up at x 0, must leave the position at
            // 100: only the arrows scroll.
            scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
            scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 100, 0));
            scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 100, 0));
            assertEquals(100, scrollView.getScrollX());
        }
    }

    // ---- job 9: switching instrument ----

    @Test
    public void instrumentButtonsSaveAndOpenOtherScreensButNotTheirOwn() {
        for (int screen = 0; screen < 4; screen++) {
            for (int target = 0; target < 4; target++) {
                Activity activity = start(SCREENS.get(screen));
                // Growing the keys once makes the saved white width 123 rather than the default
                // 120, so the check below proves a save happened.
                click(activity, R.id.more_size);
                click(activity, SWITCHES[target]);
                // 200 ms of looper time lets anything the switch posted with a shorter delay run
                // before the checks.
                idleFor(200);
                assertEquals("123", preferences(activity).getString("widthKeyWithe", null));
                // A screen's own button still saves, but it neither starts an intent nor finishes
                // the screen.
                if (screen == target) {
                    assertNull(shadowOf(activity).getNextStartedActivity());
                    assertFalse(activity.isFinishing());
                } else {
                    assertOpened(activity, SCREENS.get(target));
                }
            }
        }
    }

    // ---- jobs 10 and 11: Home and Back ----

    @Test
    public void homeSavesAndReturnsToMainActivity() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen);
            click(activity, R.id.more_size);
            click(activity, R.id.btnHome);
            // After one grow step the margin is -41, saved as a string under marginLeft.
            assertEquals("-41", preferences(activity).getString("marginLeft", null));
            assertOpened(activity, MainActivity.class);
        }
    }

    @Test
    public void backSavesAndReturnsToMainActivity() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen);
            click(activity, R.id.more_size);
            activity.onBackPressed();
            assertEquals("92", preferences(activity).getString("widthKeyBlack", null));
            assertOpened(activity, MainActivity.class);
        }
    }

    @Test
    public void leftScreenReleasesItsSoundPool() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            click(controller.get(), R.id.btnHome);
            controller.pause().stop().destroy();
            // Reads SoundPool's internal mState by reflection; after pause, stop and destroy it
            // must equal the released player state.
            assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                    (int) ReflectionHelpers.getField(pool(controller.get()), "mState"));
        }
    }

    // ---- job 12: Power ----

    @Test
    public void powerSavesThenAsksAndFinishClosesAfter300Ms() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = start(screen);
            click(activity, R.id.btnPower);
            // Power saves before the dialog is answered, so the default volume 8 is already
            // stored.
            assertEquals("8", preferences(activity).getString("volumePiano", null));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.app_name),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals("\u00bfEst\u00e1s seguro de que desea finalizar la App?",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idleFor(1000);
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());

            click(activity, R.id.btnPower);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the click is handled at once, the close is posted 300 ms later
            idleFor(200);
            assertFalse(activity.isFinishing());
            // The clock is now 500 ms past the click, beyond the 300 ms delay, while 200 ms alone
            // fell short.
            idleFor(300);
            assertTrue(activity.isFinishing());
        }
    }

    // ---- job 13: settings kept ----

    @Test
    public void settingsSavedOnOneScreenAreWhatTheNextStartsWith() {
        for (int screen = 0; screen < 4; screen++) {
            Activity activity = start(SCREENS.get(screen));
            // A cleared store starts with volume 8, white width 120, black width 90 and margin
            // -40.
            assertSettings(activity, 8, 120, 90, -40);
            ((SeekBar) activity.findViewById(R.id.id_vol)).setProgress(3);
            click(activity, R.id.more_size);
            click(activity, R.id.btn_ok_Volume);
            // (screen + 1) % 4 pairs each screen with the next, wrapping vibes back to piano; it
            // is built without start(), so the saved values survive.
            Activity next = Robolectric.buildActivity(SCREENS.get((screen + 1) % 4)).setup().get();
            assertSettings(next, 3, 123, 92, -41);
        }
    }

    // ---- job 14: full screen ----

    @Test
    public void fullScreenOnStartAndNavigationHiddenAgainOnFocus() {
        for (Class<? extends Activity> screen : SCREENS) {
            // Only create has run, so the full-screen flags must already be set when onCreate
            // returns.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
            View decor = controller.get().getWindow().getDecorView();
            assertEquals(SYSTEM_UI_FULL_SCREEN, decor.getSystemUiVisibility());
            controller.start().resume().visible();
            // After the flags are cleared, gaining focus must bring back only immersive sticky and
            // hidden navigation, not the whole start-up set.
            decor.setSystemUiVisibility(0);
            controller.windowFocusChanged(true);
            assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                    decor.getSystemUiVisibility());
        }
    }

    // ---- job 15: ad banner ----

    @Test
    public void adBannerIsLoadedIntoTheStandIn() {
        for (Class<? extends Activity> screen : SCREENS) {
            View banner = start(screen).findViewById(R.id.adView);
            assertTrue(banner instanceof AdView);
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }
}
