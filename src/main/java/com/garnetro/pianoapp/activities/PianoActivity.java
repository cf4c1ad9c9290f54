/*
 * Shows a three-octave piano keyboard from C3 to C6 whose keys play notes by replaying two
 * recorded samples at different playback rates through one SoundPool. onCreate loads the saved key
 * sizes and volume step from SharedPref, applies the sizes to the key buttons with keySize, turns
 * the 0–10 volume step into a 0.0–1.0 gain, and gives every key a touch listener that starts a
 * stream on ACTION_DOWN. The scroll view ignores drags and moves through the two arrow buttons
 * instead. Size and volume edits stay in fields until saveValues copies them into SharedPref and
 * writes the preferences, which happens on back, home, power, instrument switching and the volume
 * OK case of onClick.
 */
package com.garnetro.pianoapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.garnetro.pianoapp.MainActivity;
import com.garnetro.pianoapp.R;
import com.garnetro.pianoapp.clases.SharedPref;

public class PianoActivity extends AppCompatActivity  {
    /**
     * Text copies of the saved preferences, filled by initializeValues and then parsed into the
     * int fields below; saveValues writes the ints straight into SharedPref and does not update
     * these strings.
     */
    static  public  String sSB_vol, sKey_white, sKey_black, sMargin_left;

    /**
     * Set back to false by releaseKey 100 ms after C3 is pressed.
     */
    public boolean Abajo = false;
    /**
     * Direction flag read by changeDimen: true grows the keys, false shrinks them; sizeKey sets it
     * before each call.
     */
    public boolean increment = true;
    int widthKeyWithe, widthKeyBlack; //indispensables para realizar cambio de tamaño
    int marginLeft;
    /**
     * Volume step as shown on the seek bar and label, 0 to 10; this is the form that is saved,
     * while volume holds the derived gain.
     */
    int mSB_vol;
    /**
     * Gain passed as both the left and right volume of every play call; SoundPool expects 0.0 to
     * 1.0, and getVolume or the seek bar listener set it from mSB_vol.
     */
    float volume = 1;

    private SoundPool soundPool;
    /**
     * Sound ID returned by load for the first sample, used by the keys from C3 up to C5; soundIdC5
     * is used by Db5 through C6.
     */
    private int soundId;
    private int soundIdC5;
    private Button keyC3, keyD3, keyE3, keyF3, keyG3, keyA3, keyB3;
    private Button keyDb3, keyEb3, keyGb3, keyAb3, keyBb3;
    private Button keyC4, keyD4, keyE4, keyF4, keyG4, keyA4, keyB4;
    private Button keyDb4, keyEb4, keyGb4, keyAb4, keyBb4;
    private Button keyC5, keyD5, keyE5, keyF5, keyG5, keyA5, keyB5;
    private Button keyDb5, keyEb5, keyGb5, keyAb5, keyBb5;
    private Button keyC6;
    private HorizontalScrollView scrollView;
    private AdView mAdView;
    ImageButton left_navigation, right_navigation, playbutton, recordbutton;
    SeekBar sk_volume;
    TextView txt_volume;
    LinearLayout volume_lyt;
    private DrawerLayout mDrawerLayout;
    Button ok_btnVolume;
    ImageView image_vol;
    AudioManager audioManager;
    private SharedPref sharedPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano);
        // Fills the static SharedPref fields from the default preferences; this has to happen
        // before initializeValues, which parses those fields.
        SharedPref.getPreferences(PreferenceManager.getDefaultSharedPreferences(this), getApplicationContext());
        // setSystemUiVisibility replaces the whole flag set; onWindowFocusChanged later replaces
        // these flags with the smaller set from hideNavigationButton.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        scrollView = findViewById(R.id.scrollView);
        // Returning true consumes every touch that reaches the scroll view itself, so its own
        // onTouchEvent never runs and dragging does not scroll it; the position changes through
        // scrollTo from the arrow buttons. The keys inside still get their touches because a
        // ViewGroup offers events to its children first.
        scrollView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View arg0, MotionEvent arg1){
                        return true;
                    }
                }
        );
        left_navigation = findViewById(R.id.left_navigation);
        right_navigation = findViewById(R.id.right_navigation);
        sk_volume = findViewById(R.id.id_vol);
        ok_btnVolume =  findViewById(R.id.btn_ok_Volume) ;
        volume_lyt = findViewById(R.id.id_menu_vol);
        txt_volume = findViewById(R.id.id_volume);
        image_vol = findViewById(R.id.icoVolume);
        //Banner
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        mAdView = findViewById(R.id.adView);
        // A default request with no extra settings; loadAd works asynchronously, so the banner
        // appears whenever the ad arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        left_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Moves 100 pixels per tap; HorizontalScrollView.scrollTo clamps x to the child's
                // bounds, so tapping at the left end stays at 0 instead of going negative.
                scrollView.scrollTo(scrollView.getScrollX() - 100, scrollView.getScrollY());

            }
        });
        right_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollView.scrollTo(scrollView.getScrollX() + 100, scrollView.getScrollY());
            }
        });
        // Every id must exist in activity_piano; findViewById returns null for a missing id, and
        // keySize would then fail on getLayoutParams.
        keyC3 = findViewById(R.id.id_C3);
        keyDb3 = findViewById(R.id.id_Db3);
        keyD3 = findViewById(R.id.id_D3);
        keyEb3 = findViewById(R.id.id_Eb3);
        keyE3 = findViewById(R.id.id_E3);
        keyF3 = findViewById(R.id.id_F3);
        keyGb3 = findViewById(R.id.id_Gb3);
        keyG3 = findViewById(R.id.id_G3);
        keyAb3 = findViewById(R.id.id_Ab3);
        keyA3 = findViewById(R.id.id_A3);
        keyBb3 = findViewById(R.id.id_Bb3);
        keyB3 = findViewById(R.id.id_B3);
        keyC4 = findViewById(R.id.id_C4);
        keyDb4 = findViewById(R.id.id_Db4);
        keyD4 = findViewById(R.id.id_D4);
        keyEb4 = findViewById(R.id.id_Eb4);
        keyE4 = findViewById(R.id.id_E4);
        keyF4 = findViewById(R.id.id_F4);
        keyGb4 = findViewById(R.id.id_Gb4);
        keyG4 = findViewById(R.id.id_G4);
        keyAb4 = findViewById(R.id.id_Ab4);
        keyA4 = findViewById(R.id.id_A4);
        keyBb4 = findViewById(R.id.id_Bb4);
        keyB4 = findViewById(R.id.id_B4);
        keyC5 = findViewById(R.id.id_C5);
        keyDb5 = findViewById(R.id.id_Db5);
        keyD5 = findViewById(R.id.id_D5);
        keyEb5 = findViewById(R.id.id_Eb5);
        keyE5 = findViewById(R.id.id_E5);
        keyF5 = findViewById(R.id.id_F5);
        keyGb5 = findViewById(R.id.id_Gb5);
        keyG5 = findViewById(R.id.id_G5);
        keyAb5 = findViewById(R.id.id_Ab5);
        keyA5 = findViewById(R.id.id_A5);
        keyBb5 = findViewById(R.id.id_Bb5);
        keyB5 = findViewById(R.id.id_B5);
        keyC6 = findViewById(R.id.id_C6);
        // Order matters: initializeValues parses the saved strings into the size and volume
        // fields, keySize applies the sizes, and getVolume converts mSB_vol into the gain that
        // volumeAudio's listener keeps updating afterwards.
        initializeValues();
        keySize();
        getVolume();

        //Manejo el sonido del piano
        volumeAudio();

        // Up to 80 streams can sound at once; when the limit is reached, SoundPool stops the
        // stream with the lowest priority, which is why the priority argument of play matters.
        soundPool = new SoundPool.Builder().setMaxStreams(80).build();

        // Solicitamos cargar nuestro sonido
        // un sample de sonido, con la extencion (wav,ogg, mp3)
        soundId = soundPool.load(this,R.raw.pian_13,1);
        // load is asynchronous and returns an ID at once, so a key pressed before decoding
        // finishes plays nothing; the last argument of load currently has no effect in SoundPool.
        soundIdC5 = soundPool.load(this,R.raw.pian_25,1);
        // Thread.enumerate copies up to 20 live threads of the current thread group into the array
        // and ignores any beyond that; unused slots stay null, hence the null check.
        Thread[] threadArray = new Thread[20];
        Thread.enumerate(threadArray);
        // A byte counter is enough because the array length is 20, well under the byte maximum of
        // 127.
        for(byte b = 0; b < threadArray.length; b ++){
            if(null != threadArray[b]){
                threadArray[b].setPriority(Thread.MAX_PRIORITY);
            }
        }
        keyC3.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                // C3 plays the first sample at rate 0.5, half speed and so one octave below the
                // recorded pitch, and with priority 1, while most other keys use 0.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN: // Button pressed
                        // play the sound here!

                        soundPool.play(soundId, volume,volume,1,0,0.5f);
                        // Schedules Abajo to be cleared 100 ms after this press.
                        releaseKey();
                        break;
                    // Nothing stops the stream on release; the note keeps sounding until the
                    // sample ends or SoundPool evicts it.
                    case MotionEvent.ACTION_UP: // Release Button
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 300);

                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs and shows its pressed state.
                return false;
            }
        });
        keyDb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Rates rise by about 2^(1/12) ≈ 1.0595 per semitone: 0.5 × 1.0595 ≈ 0.53 for
                    // Db3, and 0.53 × 1.0595 ≈ 0.56 for D3.
                    soundPool.play(soundId, volume,volume,0,0,0.53f);

                }
                return false;
            }
        });
        keyD3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.56f);
                }
                return false;
            }
        });
        keyEb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.59f);

                }
                return false;
            }
        });
        keyE3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.624f);

                }
                return false;
            }
        });
        keyF3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.663f);

                }
                return false;
            }
        });
        keyGb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    soundPool.play(soundId, volume,volume,0,0,0.70f);
                }
                return false;
            }
        });
        keyG3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // G3 is given priority 1 like C3, so when the stream limit is hit these two
                    // are stopped after the priority-0 notes.
                    soundPool.play(soundId, volume,volume,1,0,0.742f);

                }
                return false;
            }
        });
        keyAb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.785f);

                }
                return false;
            }
        });
        keyA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.833f);

                }
                return false;
            }
        });
        keyBb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.882f);

                }
                return false;
            }
        });
        keyB3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,0.935f);

                }
                return false;
            }
        });
        keyC4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 0.99 is close to 1.0, the sample's own speed, and twice C3's 0.5, one octave
                    // higher.
                    soundPool.play(soundId, volume,volume,0,0,0.99f);

                }
                return false;
            }
        });
        keyDb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.055f);

                }
                return false;
            }
        });
        keyD4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.115f);

                }
                return false;
            }
        });
        keyEb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.185f);

                }
                return false;
            }
        });
        keyE4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.252f);

                }
                return false;
            }
        });
        keyF4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.33f);

                }
                return false;
            }
        });
        keyGb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.41f);

                }
                return false;
            }
        });
        keyG4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.492f);

                }
                return false;
            }
        });
        keyAb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.58f);

                }
                return false;
            }
        });
        keyA4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 1.68 is close to 2^(9/12) ≈ 1.682, nine semitones above the sample's own
                    // pitch.
                    soundPool.play(soundId, volume,volume,0,0,1.68f);

                }
                return false;
            }
        });
        keyBb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.78f);

                }
                return false;
            }
        });
        keyB4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundId, volume,volume,0,0,1.885f);

                }
                return false;
            }
        });
        // C5 is the last key on the first sample, played at 2f, two octaves above C3's 0.5.
        keyC5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // SoundPool clamps the rate to the range 0.5 to 2.0, so the keys above C5 play
                    // pian_25, an octave up, at half their rate.
                    soundPool.play(soundId, volume,volume,0,0,2f);

                }
                return false;
            }
        });
        keyDb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 2.11f / 2 evaluates to 1.055, the same rate Db4 uses, here applied to the
                    // second sample.
                    soundPool.play(soundIdC5, volume,volume,0,0,2.11f / 2);

                }
                return false;
            }
        });
        keyD5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.24f / 2);


                }
                return false;
            }
        });
        keyEb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.37f / 2);

                }
                return false;
            }
        });
        keyE5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.515f / 2);

                }
                return false;
            }
        });
        keyF5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.665f / 2);
                }
                return false;
            }
        });
        keyGb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.83f / 2);

                }
                return false;
            }
        });
        keyG5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,2.995f / 2);

                }
                return false;
            }
        });
        keyAb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,3.17f / 2);

                }
                return false;
            }
        });
        keyA5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,3.356f / 2);

                }
                return false;
            }
        });
        keyBb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,3.56f / 2);

                }
                return false;
            }
        });
        keyB5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundIdC5, volume,volume,0,0,3.77f / 2);

                }
                return false;
            }
        });
        keyC6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 4f / 2 is 2.0, the highest rate used, one octave above C5 on the second
                    // sample.
                    soundPool.play(soundIdC5, volume,volume,0,0,4f / 2);

                }
                return false;
            }
        });
    }
    /**
     * Dispatches on the id of the view passed in; ids that match no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHome:
                // Saving before starting MainActivity lets the next start of this screen read the
                // current sizes and volume.
                saveValues();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btnPower:
                // The values are saved before the dialog opens, so they are kept even if the user
                // cancels.
                saveValues();
                AlertDialog();
                break;
            case R.id.btnVolume:
                // Shows the volume panel; it stays visible until btn_ok_Volume or ok hides it.
                volume_lyt.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_ok_Volume:
                // Hides the panel and persists the volume step the seek bar left in mSB_vol.
                volume_lyt.setVisibility(View.INVISIBLE);
                saveValues();
                break;
            default:
                break;
        }
    }
    /**
     * Switches to another instrument screen chosen by the clicked view's id, saving the piano
     * settings first in every case.
     */
    public void changeSound(View view) {
        switch (view.getId()) {
            case R.id.piano_sound:
                // The piano entry leaves the user on this screen and only saves.
                saveValues();
                break;
            case R.id.pianoGuitar:
                // For the guitar, finish runs 200 ms later, after the save and startActivity below
                // have already run.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                saveValues();
                startActivity(new Intent(this, GuitarActivity.class));
                break;
            case R.id.pianoVibes:
                // Vibes finishes this activity right after starting the new one, without a delay.
                saveValues();
                startActivity(new Intent(this, VibesActivity.class));
                finish();
                break;
            case R.id.pianoHarp:
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                saveValues();
                startActivity(new Intent(this, HarpActivity.class));
                break;
            default:
                break;
        }
    }
    /**
     * Posts to the main thread's looper through a new Handler, so the flag is cleared on the UI
     * thread 100 ms later.
     */
    private void releaseKey() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Abajo = false;
            }
        }, 100);
    }
    @Override
    public void onBackPressed() {
        // Saves first so the size and volume survive leaving through the back key.
        saveValues();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; after release the pool can no longer play, and soundId and
        // soundIdC5 stop referring to loaded sounds.
        soundPool.release();
    }
    /**
     * This writes the stored sizes onto every key: widthKeyWithe for naturals, widthKeyBlack for
     * sharps. It then writes marginLeft as the left margin of each sharp. C6 keeps its layout
     * width. Widths are in pixels, because LayoutParams take raw pixels.
     */
    public void keySize() {

        //POSICION 3
        ViewGroup.LayoutParams lp = keyC3.getLayoutParams();
        // Changing the width field alone does not relayout the key; setLayoutParams hands the
        // object back and triggers a new layout.
        lp.width = widthKeyWithe;
        keyC3.setLayoutParams(lp);

        lp = keyD3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyD3.setLayoutParams(lp);

        lp = keyE3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyE3.setLayoutParams(lp);

        lp = keyF3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyF3.setLayoutParams(lp);

        lp = keyG3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyG3.setLayoutParams(lp);

        lp = keyA3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyA3.setLayoutParams(lp);

        lp = keyB3.getLayoutParams();
        lp.width = widthKeyWithe;
        keyB3.setLayoutParams(lp);

        // The five sharps of the octave get widthKeyBlack; the same params object is fetched again
        // later to set their margin.
        lp = keyDb3.getLayoutParams();
        lp.width = widthKeyBlack;
        keyDb3.setLayoutParams(lp);

        lp = keyEb3.getLayoutParams();
        lp.width = widthKeyBlack;
        keyEb3.setLayoutParams(lp);

        lp = keyGb3.getLayoutParams();
        lp.width = widthKeyBlack;
        keyGb3.setLayoutParams(lp);

        lp = keyAb3.getLayoutParams();
        lp.width = widthKeyBlack;
        keyAb3.setLayoutParams(lp);

        lp = keyBb3.getLayoutParams();
        lp.width = widthKeyBlack;
        keyBb3.setLayoutParams(lp);

        // left margin
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keyDb3.getLayoutParams();
        // The cast requires margin-capable params from the parent and throws ClassCastException
        // otherwise. The margin is changed in place without setLayoutParams, so requestLayout is
        // what makes it take effect.
        params.leftMargin = marginLeft;
        keyDb3.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyEb3.getLayoutParams();
        params.leftMargin = marginLeft;
        keyEb3.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyGb3.getLayoutParams();
        params.leftMargin = marginLeft;
        keyGb3.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyAb3.getLayoutParams();
        params.leftMargin = marginLeft;
        keyAb3.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyBb3.getLayoutParams();
        params.leftMargin = marginLeft;
        keyBb3.requestLayout();

        //POSICION 4

        lp = keyC4.getLayoutParams();
        // The same width and margin steps repeat for the fourth octave.
        lp.width = widthKeyWithe;
        keyC4.setLayoutParams(lp);

        lp = keyD4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyD4.setLayoutParams(lp);

        lp = keyE4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyE4.setLayoutParams(lp);

        lp = keyF4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyF4.setLayoutParams(lp);

        lp = keyG4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyG4.setLayoutParams(lp);

        lp = keyA4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyA4.setLayoutParams(lp);

        lp = keyB4.getLayoutParams();
        lp.width = widthKeyWithe;
        keyB4.setLayoutParams(lp);

        lp = keyDb4.getLayoutParams();
        lp.width = widthKeyBlack;
        keyDb4.setLayoutParams(lp);

        lp = keyEb4.getLayoutParams();
        lp.width = widthKeyBlack;
        keyEb4.setLayoutParams(lp);

        lp = keyGb4.getLayoutParams();
        lp.width = widthKeyBlack;
        keyGb4.setLayoutParams(lp);

        lp = keyAb4.getLayoutParams();
        lp.width = widthKeyBlack;
        keyAb4.setLayoutParams(lp);

        lp = keyBb4.getLayoutParams();
        lp.width = widthKeyBlack;
        keyBb4.setLayoutParams(lp);

        // left margin
        params = (ViewGroup.MarginLayoutParams) keyDb4.getLayoutParams();
        params.leftMargin = marginLeft;
        keyDb4.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyEb4.getLayoutParams();
        params.leftMargin = marginLeft;
        keyEb4.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyGb4.getLayoutParams();
        params.leftMargin = marginLeft;
        keyGb4.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyAb4.getLayoutParams();
        params.leftMargin = marginLeft;
        keyAb4.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyBb4.getLayoutParams();
        params.leftMargin = marginLeft;
        keyBb4.requestLayout();

        //POSICION 5

        lp = keyC5.getLayoutParams();
        // The fifth octave is handled the same way; C6 is not touched here.
        lp.width = widthKeyWithe;
        keyC5.setLayoutParams(lp);

        lp = keyD5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyD5.setLayoutParams(lp);

        lp = keyE5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyE5.setLayoutParams(lp);

        lp = keyF5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyF5.setLayoutParams(lp);

        lp = keyG5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyG5.setLayoutParams(lp);

        lp = keyA5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyA5.setLayoutParams(lp);

        lp = keyB5.getLayoutParams();
        lp.width = widthKeyWithe;
        keyB5.setLayoutParams(lp);

        lp = keyDb5.getLayoutParams();
        lp.width = widthKeyBlack;
        keyDb5.setLayoutParams(lp);

        lp = keyEb5.getLayoutParams();
        lp.width = widthKeyBlack;
        keyEb5.setLayoutParams(lp);

        lp = keyGb5.getLayoutParams();
        lp.width = widthKeyBlack;
        keyGb5.setLayoutParams(lp);

        lp = keyAb5.getLayoutParams();
        lp.width = widthKeyBlack;
        keyAb5.setLayoutParams(lp);

        lp = keyBb5.getLayoutParams();
        lp.width = widthKeyBlack;
        keyBb5.setLayoutParams(lp);

        // left margin
        params = (ViewGroup.MarginLayoutParams) keyDb5.getLayoutParams();
        params.leftMargin = marginLeft;
        keyDb5.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyEb5.getLayoutParams();
        params.leftMargin = marginLeft;
        keyEb5.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyGb5.getLayoutParams();
        params.leftMargin = marginLeft;
        keyGb5.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyAb5.getLayoutParams();
        params.leftMargin = marginLeft;
        keyAb5.requestLayout();

        params = (ViewGroup.MarginLayoutParams) keyBb5.getLayoutParams();
        params.leftMargin = marginLeft;
        keyBb5.requestLayout();



    }
    /**
     * Moves all three sizes by one step in the direction of increment; keySize must run afterwards
     * for the change to show, and saveValues to keep it.
     */
    public void changeDimen() {
        if (increment) {
            // Growing widens naturals by 3 and sharps by 2 and lowers the margin by 1, with no
            // upper bound: 60, 40, -25 becomes 63, 42, -26.
            widthKeyWithe = widthKeyWithe + 3;
            widthKeyBlack = widthKeyBlack + 2;
            marginLeft = marginLeft - 1;
        } else {
            // Shrinking is allowed only while marginLeft is at most -25. Each step raises it by 1,
            // so shrinking stops once the margin passes -25. Example: margin -27 with width 60 can
            // shrink twice, to margin -25 and width 54, then once more to margin -24 and width 51, and
            // then no further.
            if (marginLeft <= -25) {
                widthKeyWithe = widthKeyWithe - 3;
                widthKeyBlack = widthKeyBlack - 2;
                marginLeft = marginLeft + 1;
            }
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            hideNavigationButton();

        }
    }
    /**
     * setSystemUiVisibility replaces the whole set, so after this call only the sticky immersive
     * and hide-navigation flags are in effect.
     */
    public void hideNavigationButton(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    /**
     * This must run after the views are found and before keySize and getVolume, which read
     * widthKeyWithe, widthKeyBlack, marginLeft and mSB_vol. Integer.parseInt throws
     * NumberFormatException if a stored string is null or not a number.
     */
    public void initializeValues(){

        // pido mis preferencias de darle a los valores leidos
        sSB_vol = SharedPref.volume_piano;
        // Example: a stored "7" gives mSB_vol 7, which getVolume later turns into a gain of 0.7.
        mSB_vol = Integer.parseInt(sSB_vol);

        sKey_white = SharedPref.width_Key_Withe;
        widthKeyWithe = Integer.parseInt(sKey_white);
        sKey_black = SharedPref.width_Key_Black;
        widthKeyBlack = Integer.parseInt(sKey_black);
        sMargin_left = SharedPref.margin_left;
        marginLeft = Integer.parseInt(sMargin_left);

        // The label shows the step with a leading space, e.g. " 7".
        txt_volume.setText(" "+mSB_vol);

        // A negative step matches neither branch and leaves the icon from the layout.
        if (mSB_vol == 0) image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
        else if (mSB_vol >= 1) image_vol.setBackgroundResource(R.drawable.ic_volume_up);

    }
    /**
     * This writes the current SharedPref fields into the default preferences.
     */
    public void savePreferences(){
        SharedPref.assignPreferences(PreferenceManager.getDefaultSharedPreferences(this),  getApplicationContext());
    }
    /**
     * Handles the grow and shrink buttons by id; other ids do nothing.
     */
    public void sizeKey(View view) {
        switch (view.getId()) {
            case R.id.more_size:

                // The flag has to be set before changeDimen, which reads it to choose the
                // direction.
                increment = true;
                changeDimen();
                // The new sizes are shown at once but stay in memory until saveValues runs.
                keySize();
                break;
            case R.id.less_size:

                increment = false;
                changeDimen();
                keySize();
                break;
            default:
                break;
        }
    }
    /**
     * Converts the four int fields to strings in SharedPref's static fields, then writes them out;
     * the assignments must come first because savePreferences reads those fields.
     */
    public void saveValues() {
        SharedPref.volume_piano =Integer.toString( mSB_vol );
        SharedPref.width_Key_Withe = Integer.toString( widthKeyWithe );
        SharedPref.width_Key_Black = Integer.toString( widthKeyBlack );
        SharedPref.margin_left = Integer.toString( marginLeft );
        savePreferences();
    }
    /**
     * Syncs the seek bar with the saved step and then keeps volume, the label and the icon in line
     * with it while the user drags.
     */
    public void volumeAudio(){

        //Manejo el sonido del piano
        sk_volume.setProgress(mSB_vol);
        // setProgress runs before the listener is attached, so it raises no callback; that is why
        // onCreate also calls getVolume to set the starting gain.
        sk_volume.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // The step is updated live, but it is written to preferences only when
                        // saveValues runs.
                        mSB_vol = progress;
                        // Steps map to tenths of full gain, e.g. progress 7 gives 0.7f; a progress
                        // outside 0 to 10 leaves volume unchanged.
                        if (progress == 0) volume = 0.0f;
                        if (progress == 1) volume = 0.1f;
                        if (progress == 2) volume = 0.2f;
                        if (progress == 3) volume = 0.3f;
                        if (progress == 4) volume = 0.4f;
                        if (progress == 5) volume = 0.5f;
                        if (progress == 6) volume = 0.6f;
                        if (progress == 7) volume = 0.7f;
                        if (progress == 8) volume = 0.8f;
                        if (progress == 9) volume = 0.9f;
                        if (progress == 10) volume = 1.0f;

                        // The label and icon follow the same rules as in initializeValues.
                        txt_volume.setText(" "+mSB_vol);
                        if (mSB_vol == 0) image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
                        else if (mSB_vol >= 1)
                            image_vol.setBackgroundResource(R.drawable.ic_volume_up);

                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
    }
    /**
     * Same step-to-gain table as the seek bar listener; a mSB_vol outside 0 to 10 leaves volume at
     * its starting 1.
     */
    private void getVolume() {
        if (mSB_vol == 0) volume = 0.0f;
        if (mSB_vol == 1) volume = 0.1f;
        if (mSB_vol == 2) volume = 0.2f;
        if (mSB_vol == 3) volume = 0.3f;
        if (mSB_vol == 4) volume = 0.4f;
        if (mSB_vol == 5) volume = 0.5f;
        if (mSB_vol == 6) volume = 0.6f;
        if (mSB_vol == 7) volume = 0.7f;
        if (mSB_vol == 8) volume = 0.8f;
        if (mSB_vol == 9) volume = 0.9f;
        if (mSB_vol == 10) volume = 1.0f;
    }
    /**
     * Hides the volume panel without saving, unlike the btn_ok_Volume case in onClick.
     */
    public void ok(View view) {
        volume_lyt.setVisibility(View.INVISIBLE);
    }
    //creamos una alerta que confirma la acción
    public void AlertDialog() {
        // Show confirmation alert to exit(finish) the app
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The method shares its name with the AlertDialog class; AlertDialog.Builder still refers
        // to the androidx class, because Java keeps method and type names apart.
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("\u00bfEst\u00e1s seguro de que desea finalizar la App?")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Closes the dialog and stays on the piano; the values were already saved
                        // when the power button was handled.
                        dialogInterface.dismiss();

                    }
                })

                .setPositiveButton("Finish", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog buttons close the dialog on their own, so this only
                        // schedules finish for 300 ms later.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                })
                .show();
    }
}
