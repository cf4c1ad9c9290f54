/*
 * Runs a 37-key on-screen keyboard (C3 to C6) that plays guitar samples, plus a volume panel,
 * key-size buttons and switching to other instrument screens. onCreate first loads the stored
 * settings into SharedPref's static strings. initializeValues then parses those strings into key
 * widths, black-key margin and volume level, and keySize and getVolume apply them. Twelve samples
 * go into one SoundPool, and each key's touch listener plays one of them at a playback rate that
 * shifts its pitch. Volume, size changes and instrument switches update the shared fields, and
 * saveValues writes them back to SharedPref before another screen opens or the app exits.
 */
package com.garnetro.pianoapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class GuitarActivity extends AppCompatActivity {
    /**
     * Holder of preference values; never assigned here, as every read and write goes through
     * SharedPref's static members.
     */
    private SharedPref sharedPref;

    /**
     * One Button per key, found in onCreate; the natural keys are white keys and the flat (b) keys
     * are black keys in keySize.
     */
    private Button keyC3,keyDb3,keyD3,keyEb3,keyE3
            ,keyF3,keyGb3,keyG3,keyAb3,keyA3,keyBb3,keyB3,keyC4,keyDb4,keyD4,keyEb4,keyE4,keyF4,keyGb4,keyG4,keyAb4,keyA4,keyBb4,
            keyB4,keyC5,keyDb5,keyD5,keyEb5,keyE5,keyF5,keyGb5,keyG5,keyAb5,keyA5,keyBb5,keyB5,keyC6;
    private HorizontalScrollView scrollView;
    private SoundPool soundPool;
    private DrawerLayout mDrawerLayout;
    /**
     * Reset to false 100 ms after C3 is pressed (see releaseKey); no shown code sets it to true.
     */
    public boolean Abajo = false;
    /**
     * Direction flag read by changeDimen: true grows the keys, false shrinks them; set by sizeKey
     * just before each call.
     */
    public boolean increment = true;
    /**
     * Width in pixels given to every white key of C3 to B5 by keySize; parsed from SharedPref in
     * initializeValues.
     */
    int widthKeyWithe;
    int widthKeyBlack;
    /**
     * Left margin in pixels for each black key; grows more negative as keys get larger (see
     * changeDimen).
     */
    int marginLeft;
    /**
     * Static copies of the raw preference strings, filled in initializeValues before they are
     * parsed.
     */
    public static String sKey_white;
    public static String sKey_black;
    public static String sMargin_left;
    /**
     * Sound ids returned by SoundPool.load; only twelve samples exist, and every key plays one of
     * them with a rate shift.
     */
    private int A4,A5,B5,C3,C4,C5,D5,F3,F4,F5,G3,G4;

    AudioManager audioManager;
    /**
     * Per-stream gain passed to every soundPool.play call, from 0 to 1; derived from mSB_vol as
     * level / 10.
     */
    float volume = 1f;
    SeekBar sk_volume;
    Button ok_btnVolume;
    LinearLayout volume_lyt;
    ImageButton playbutton;
    ImageButton recordbutton;
    ImageButton left_navigation;
    ImageButton right_navigation;

    TextView txt_volume;
    ImageView image_vol;
    public static String sSB_vol;
    /**
     * Volume level 0 to 10 shown on the seek bar and label; this is the value persisted, not the
     * float gain.
     */
    int mSB_vol;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guitar);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run before initializeValues, which parses the static SharedPref strings this call
        // is expected to fill.
        SharedPref.getPreferences(preferences, getApplicationContext());
        //Activa modo inmersivo, ocultando barra y boton navegacion
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        // Each view lookup here must come before initializeValues, which writes to txt_volume and
        // image_vol.
        scrollView =findViewById(R.id.scrollView);
        left_navigation = findViewById(R.id.left_navigation);
        right_navigation = findViewById(R.id.right_navigation);

        // ----Volumen-----
        sk_volume =findViewById(R.id.id_vol);
        ok_btnVolume = findViewById(R.id.btn_ok_Volume);
        volume_lyt = findViewById(R.id.id_menu_vol);
        txt_volume = findViewById(R.id.id_volume);
        image_vol = findViewById(R.id.icoVolume);

        // The completion callback is empty, and the ad request below is sent straight away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Consuming every touch stops finger drags from scrolling the keyboard, so touches on keys
        // do not move it; the arrow buttons are the only way to scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        left_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves 100 px per tap; HorizontalScrollView.scrollTo clamps the target, so
                // tapping at the left end stays at 0.
                scrollView.scrollTo(scrollView.getScrollX() - 100, scrollView.getScrollY());
            }
        });
        right_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 100 px step to the right, clamped at the far end of the child view.
                scrollView.scrollTo(scrollView.getScrollX() + 100, scrollView.getScrollY());
            }
        });

        keyC3=findViewById(R.id.id_C3);
        keyDb3=findViewById(R.id.id_Db3);
        keyD3=findViewById(R.id.id_D3);
        keyEb3=findViewById(R.id.id_Eb3);
        keyE3=findViewById(R.id.id_E3);
        keyF3=findViewById(R.id.id_F3);
        keyGb3=findViewById(R.id.id_Gb3);
        keyG3=findViewById(R.id.id_G3);
        keyAb3=findViewById(R.id.id_Ab3);
        keyA3=findViewById(R.id.id_A3);
        keyBb3=findViewById(R.id.id_Bb3);
        keyB3=findViewById(R.id.id_B3);
        keyC4=findViewById(R.id.id_C4);
        keyDb4=findViewById(R.id.id_Db4);
        keyD4=findViewById(R.id.id_D4);
        keyEb4=findViewById(R.id.id_Eb4);
        keyE4=findViewById(R.id.id_E4);
        keyF4=findViewById(R.id.id_F4);
        keyGb4=findViewById(R.id.id_Gb4);
        keyG4=findViewById(R.id.id_G4);
        keyAb4=findViewById(R.id.id_Ab4);
        keyA4=findViewById(R.id.id_A4);
        keyBb4=findViewById(R.id.id_Bb4);
        keyB4=findViewById(R.id.id_B4);
        keyC5=findViewById(R.id.id_C5);
        keyDb5=findViewById(R.id.id_Db5);
        keyD5=findViewById(R.id.id_D5);
        keyEb5=findViewById(R.id.id_Eb5);
        keyE5=findViewById(R.id.id_E5);
        keyF5=findViewById(R.id.id_F5);
        keyGb5=findViewById(R.id.id_Gb5);
        keyG5=findViewById(R.id.id_G5);
        keyAb5=findViewById(R.id.id_Ab5);
        keyA5=findViewById(R.id.id_A5);
        keyBb5=findViewById(R.id.id_Bb5);
        keyB5=findViewById(R.id.id_B5);
        keyC6=findViewById(R.id.id_C6);


        // Order matters: initializeValues parses the sizes and volume level that keySize,
        // getVolume and volumeAudio then read; running them first would use zeros.
        initializeValues();
        keySize();
        getVolume();
        volumeAudio();
        // Up to 80 sounds can overlap, so fast playing does not cut off notes that are still
        // ringing; past that, SoundPool stops an existing stream to start a new one.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(80)
                .build();

        //---solo sonidos de cuerda al golpe---
        C3= soundPool.load(this, R.raw.gui_1, 1);
        F3= soundPool.load(this, R.raw.gui_6, 1);
        G3= soundPool.load(this, R.raw.gui_8, 1);
        C4= soundPool.load(this, R.raw.gui_13, 1);
        F4= soundPool.load(this, R.raw.gui_18, 1);
        G4= soundPool.load(this, R.raw.gui_20, 1);
        A4= soundPool.load(this, R.raw.gui_22, 1);
        C5= soundPool.load(this, R.raw.gui_25, 1);
        D5= soundPool.load(this, R.raw.gui_27, 1);
        F5= soundPool.load(this, R.raw.gui_30, 1);
        A5= soundPool.load(this, R.raw.gui_34, 1);
        B5= soundPool.load(this, R.raw.gui_36, 1);



        keyC3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The note sounds on touch, not on release. The arguments are left volume,
                        // right volume, priority (1 here, 0 on every other key), loop 0 for a
                        // single play with no repeat, and rate.
                        soundPool.play(C3, volume, volume, 1, 0, 0.99f);
                        releaseKey();
                        break;
                    // The Runnable posted on ACTION_UP is empty, so releasing the key
                    // has no effect after 300 ms.
                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 300);
                }
                return false;
            }
        });
        // Db3 reuses the C3 sample at rate 1.055, near one semitone up, since a semitone is a
        // factor of about 1.0595; returning false lets the Button handle the touch too.
        keyDb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C3, volume, volume, 1, 0, 1.055f);
                        break;
                }
                return false;
            }
        });
        // Two semitones up from C3: rate 1.120, close to 1.0595 squared (about 1.1225).
        keyD3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C3, volume, volume, 0, 0, 1.120f);
                        break;
                }
                return false;
            }
        });
        // Three semitones up from C3: 1.185 against 1.0595 cubed (about 1.189).
        keyEb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C3, volume, volume, 0, 0, 1.185f);
                        break;
                }
                return false;
            }
        });
        // Rates below 1 lower the pitch: E3 plays the F3 sample at 0.935, about one semitone down.
        keyE3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F3, volume, volume, 0, 0, 0.935f);
                        break;
                }
                return false;
            }
        });
        keyF3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F3, volume, volume, 0, 0, 0.99f);
                        break;
                }
                return false;
            }
        });
        keyGb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F3, volume, volume, 0, 0, 1.05f);
                        break;
                }
                return false;
            }
        });

        // G3 has its own sample; the rate 0.995 leaves it almost unshifted.
        keyG3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(G3, volume, volume, 0, 0, 0.995f);
                        break;
                }
                return false;
            }
        });
        keyAb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(G3, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });

        // A3 is taken three semitones below the C4 sample: 0.838, near 1 / 1.189 (about 0.841).
        keyA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 0.838f);
                        break;
                }
                return false;
            }
        });
        keyBb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 0.89f);
                        break;
                }
                return false;
            }
        });
        keyB3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 0.940f);
                        break;
                }
                return false;
            }
        });

        // Rate 1.0 plays the C4 sample at its recorded pitch.
        keyC4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        keyDb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 1.055f);
                        break;
                }
                return false;
            }
        });

        keyD4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 1.120f);
                        break;
                }
                return false;
            }
        });
        keyEb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C4, volume, volume, 0, 0, 1.185f);
                        break;
                }
                return false;
            }
        });

        // E4 takes the F4 sample down one semitone at 0.940.
        keyE4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F4, volume, volume, 0, 0, 0.940f);
                        break;
                }
                return false;
            }
        });
        keyF4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F4, volume, volume, 0, 0, 0.997f);
                        break;
                }
                return false;
            }
        });

        keyGb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F4, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });
        // G4 and A4 each play their own sample at rate 1.0; Ab4 and Bb4 below shift them up by
        // 1.058.
        keyG4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(G4, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });

        keyAb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(G4, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });

        keyA4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(A4, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        keyBb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(A4, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });

        // B4 is built from the C5 sample one semitone down (0.944).
        keyB4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C5, volume, volume, 0, 0, 0.944f);
                        break;
                }
                return false;
            }
        });
        keyC5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C5, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        keyDb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(C5, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });
        keyD5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(D5, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        keyEb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(D5, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });
        // From here the upper keys use the F5, A5 and B5 samples: E5 is F5 at 0.943, one semitone
        // lower.
        keyE5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F5, volume, volume, 0, 0, 0.943f);
                        break;
                }
                return false;
            }
        });
        keyF5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F5, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        keyGb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F5, volume, volume, 0, 0, 1.058f);
                        break;
                }
                return false;
            }
        });
        // G5 plays the F5 sample at 1.120, the same two-semitone factor used for D3 and D4.
        keyG5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(F5, volume, volume, 0, 0, 1.120f);
                        break;
                }
                return false;
            }
        });
        keyAb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(A5, volume, volume, 0, 0, 0.943f);
                        break;
                }
                return false;
            }
        });
        keyA5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(A5, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });
        // Bb5 takes the B5 sample one semitone down.
        keyBb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(B5, volume, volume, 0, 0, 0.943f);
                        break;
                }
                return false;
            }
        });

        keyB5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(B5, volume, volume, 0, 0, 1.0f);
                        break;
                }
                return false;
            }
        });

        // C6 is the B5 sample raised about one semitone at 1.055; keySize does not resize this
        // key.
        keyC6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundPool.play(B5, volume, volume, 0, 0, 1.055f);
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Click handler for the toolbar buttons, matched by view id; it must stay public with a View
     * parameter to be reachable from a layout onClick attribute.
     */
    public void onClick (View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnHome:
                // Settings are saved before leaving so MainActivity and later screens read the
                // current sizes and volume.
                saveValues();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.btnVolume:
                volume_lyt.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_ok_Volume:
                volume_lyt.setVisibility(View.INVISIBLE);
                // The volume level is saved when the panel closes through this button; the ok
                // method hides the same panel without saving.
                saveValues();
                break;
            case R.id.btnPower:
                // Saves before asking, so the values are kept whichever dialog button is chosen.
                saveValues();
                AlertDialog();
                break;
        }
    }
    // Guarda instrumento y vuelve a su vista
    public void changeSound(View v) {
        // Opens another instrument screen after saving; the guitar case only saves, as this screen
        // already plays guitar.
        int id = v.getId();

        switch (id) {
            case R.id.piano_sound:
                // Posted before startActivity, so this activity stays alive for 200 ms while the
                // piano screen starts, then closes itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //finalmente, cerramos la actividad actual
                        finish();
                    }
                }, 200);
                saveValues();
                startActivity(new Intent(this, PianoActivity.class));
                break;
            case R.id.pianoGuitar:
                // Current screen's instrument: no navigation, only a save.
                saveValues();
                break;
            case R.id.pianoVibes:
                saveValues();
                // Unlike the piano and harp cases, this one finishes straight away with no delay.
                startActivity(new Intent(this, VibesActivity.class));
                finish();

                break;

            case R.id.pianoHarp:
                // Same delayed close as the piano case, 200 ms after the harp screen is started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //finalmente, cerramos la actividad actual
                        finish();
                    }
                }, 200);
                saveValues();
                startActivity(new Intent(this, HarpActivity.class));
                break;
        }
    }
    // Retorna golpeo del boton
    private void releaseKey(){
        // Runs on the main thread through a Handler bound to its Looper; Abajo is cleared 100 ms
        // after each C3 press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Abajo = false;
            }
        }, 100);

    }

    @Override
    public void onBackPressed () {
        // Saves and opens MainActivity before finish; super.onBackPressed runs afterwards on the
        // already-finishing activity.
        saveValues();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples and native streams; soundPool cannot play after this, so it
        // must come after no more key touches can arrive.
        soundPool.release();
    }

    // mueve las teclas segun configuracion de ui
    public void keySize()
    {
        // Applies widthKeyWithe to the seven white keys and widthKeyBlack to the five black keys
        // in each of three octaves, then gives every black key the left margin marginLeft. Each
        // LayoutParams object is the view's own, so changing it and then calling setLayoutParams
        // or requestLayout makes the change take effect.
        ViewGroup.LayoutParams params = keyC3.getLayoutParams();
        params.width = widthKeyWithe;
        keyC3.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = keyD3.getLayoutParams();
        params1.width = widthKeyWithe;
        keyD3.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = keyE3.getLayoutParams();
        params2.width = widthKeyWithe;
        keyE3.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = keyF3.getLayoutParams();
        params3.width = widthKeyWithe;
        keyF3.setLayoutParams(params3);
        ViewGroup.LayoutParams params4 = keyG3.getLayoutParams();
        params4.width = widthKeyWithe;
        keyG3.setLayoutParams(params4);
        ViewGroup.LayoutParams params5 = keyA3.getLayoutParams();
        params5.width = widthKeyWithe;
        keyA3.setLayoutParams(params5);
        ViewGroup.LayoutParams params6 = keyB3.getLayoutParams();
        params6.width = widthKeyWithe;
        keyB3.setLayoutParams(params6);

        ViewGroup.LayoutParams params7 = keyDb3.getLayoutParams();
        params7.width = widthKeyBlack;
        keyDb3.setLayoutParams(params7);
        ViewGroup.LayoutParams params8 = keyEb3.getLayoutParams();
        params8.width = widthKeyBlack;
        keyEb3.setLayoutParams(params8);
        ViewGroup.LayoutParams params9 = keyGb3.getLayoutParams();
        params9.width = widthKeyBlack;
        keyGb3.setLayoutParams(params9);
        ViewGroup.LayoutParams params10 = keyAb3.getLayoutParams();
        params10.width = widthKeyBlack;
        keyAb3.setLayoutParams(params10);
        ViewGroup.LayoutParams params11 = keyBb3.getLayoutParams();
        params11.width = widthKeyBlack;
        keyBb3.setLayoutParams(params11);

        // The cast requires the key's parent to give it margin-capable layout params; any other
        // parent type throws ClassCastException. A negative margin moves the black key left,
        // toward the white key before it.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) keyDb3.getLayoutParams();
        mlp.leftMargin = marginLeft;
        // The margin was changed on the live params object, so requestLayout alone makes the new
        // value take effect; the width set above on the same object is kept.
        keyDb3.requestLayout();

        ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) keyEb3.getLayoutParams();
        mlp2.leftMargin = marginLeft;
        keyEb3.requestLayout();

        ViewGroup.MarginLayoutParams mlp3 = (ViewGroup.MarginLayoutParams) keyGb3.getLayoutParams();
        mlp3.leftMargin = marginLeft;
        keyGb3.requestLayout();

        ViewGroup.MarginLayoutParams mlp4 = (ViewGroup.MarginLayoutParams) keyAb3.getLayoutParams();
        mlp4.leftMargin = marginLeft;
        keyAb3.requestLayout();

        ViewGroup.MarginLayoutParams mlp5 = (ViewGroup.MarginLayoutParams) keyBb3.getLayoutParams();
        mlp5.leftMargin = marginLeft;
        keyBb3.requestLayout();

        //tecla 2 octava
        ViewGroup.LayoutParams params12 = keyC4.getLayoutParams();
        params12.width = widthKeyWithe;
        keyC4.setLayoutParams(params12);
        ViewGroup.LayoutParams params13 = keyD4.getLayoutParams();
        params13.width = widthKeyWithe;
        keyD4.setLayoutParams(params13);
        ViewGroup.LayoutParams params14 = keyE4.getLayoutParams();
        params14.width = widthKeyWithe;
        keyE4.setLayoutParams(params14);
        ViewGroup.LayoutParams params15 = keyF4.getLayoutParams();
        params15.width = widthKeyWithe;
        keyF4.setLayoutParams(params15);
        ViewGroup.LayoutParams params16 = keyG4.getLayoutParams();
        params16.width = widthKeyWithe;
        keyG4.setLayoutParams(params16);
        ViewGroup.LayoutParams params17 = keyA4.getLayoutParams();
        params17.width = widthKeyWithe;
        keyA4.setLayoutParams(params17);
        ViewGroup.LayoutParams params18 = keyB4.getLayoutParams();
        params18.width = widthKeyWithe;
        keyB4.setLayoutParams(params18);

        ViewGroup.LayoutParams params19 = keyDb4.getLayoutParams();
        params19.width = widthKeyBlack;
        keyDb4.setLayoutParams(params19);
        ViewGroup.LayoutParams params20 = keyEb4.getLayoutParams();
        params20.width = widthKeyBlack;
        keyEb4.setLayoutParams(params20);
        ViewGroup.LayoutParams params21 = keyGb4.getLayoutParams();
        params21.width = widthKeyBlack;
        keyGb4.setLayoutParams(params21);
        ViewGroup.LayoutParams params22 = keyAb4.getLayoutParams();
        params22.width = widthKeyBlack;
        keyAb4.setLayoutParams(params22);
        ViewGroup.LayoutParams params23 = keyBb4.getLayoutParams();
        params23.width = widthKeyBlack;
        keyBb4.setLayoutParams(params23);


        ViewGroup.MarginLayoutParams mlp6 = (ViewGroup.MarginLayoutParams) keyDb4.getLayoutParams();
        mlp6.leftMargin = marginLeft;
        keyDb4.requestLayout();
        ViewGroup.MarginLayoutParams mlp7 = (ViewGroup.MarginLayoutParams) keyEb4.getLayoutParams();
        mlp7.leftMargin = marginLeft;
        keyEb4.requestLayout();
        ViewGroup.MarginLayoutParams mlp25 = (ViewGroup.MarginLayoutParams) keyGb4.getLayoutParams();
        mlp25.leftMargin = marginLeft;
        keyGb4.requestLayout();
        ViewGroup.MarginLayoutParams mlp26 = (ViewGroup.MarginLayoutParams) keyAb4.getLayoutParams();
        mlp26.leftMargin = marginLeft;
        keyAb4.requestLayout();
        ViewGroup.MarginLayoutParams mlp8 = (ViewGroup.MarginLayoutParams) keyBb4.getLayoutParams();
        mlp8.leftMargin = marginLeft;
        keyBb4.requestLayout();
        //tecla 3 octava
        ViewGroup.LayoutParams params24 = keyC5.getLayoutParams();
        params24.width = widthKeyWithe;
        keyC5.setLayoutParams(params24);
        ViewGroup.LayoutParams params25 = keyD5.getLayoutParams();
        params25.width = widthKeyWithe;
        keyD5.setLayoutParams(params25);
        ViewGroup.LayoutParams params26 = keyE5.getLayoutParams();
        params26.width = widthKeyWithe;
        keyE5.setLayoutParams(params26);
        ViewGroup.LayoutParams params27 = keyF5.getLayoutParams();
        params27.width = widthKeyWithe;
        keyF5.setLayoutParams(params27);
        ViewGroup.LayoutParams params28 = keyG5.getLayoutParams();
        params28.width = widthKeyWithe;
        keyG5.setLayoutParams(params28);
        ViewGroup.LayoutParams params29 = keyA5.getLayoutParams();
        params29.width = widthKeyWithe;
        keyA5.setLayoutParams(params29);
        ViewGroup.LayoutParams params30 = keyB5.getLayoutParams();
        params30.width = widthKeyWithe;
        keyB5.setLayoutParams(params30);

        ViewGroup.LayoutParams params31 = keyDb5.getLayoutParams();
        params31.width = widthKeyBlack;
        keyDb5.setLayoutParams(params31);
        ViewGroup.LayoutParams params32 = keyEb5.getLayoutParams();
        params32.width = widthKeyBlack;
        keyEb5.setLayoutParams(params32);
        ViewGroup.LayoutParams params33 = keyGb5.getLayoutParams();
        params33.width = widthKeyBlack;
        keyGb5.setLayoutParams(params33);
        ViewGroup.LayoutParams params34 = keyAb5.getLayoutParams();
        params34.width = widthKeyBlack;
        keyAb5.setLayoutParams(params34);
        ViewGroup.LayoutParams params35 = keyBb5.getLayoutParams();
        params35.width = widthKeyBlack;
        keyBb5.setLayoutParams(params35);


        ViewGroup.MarginLayoutParams mlp9 = (ViewGroup.MarginLayoutParams) keyDb5.getLayoutParams();
        mlp9.leftMargin = marginLeft;
        keyDb5.requestLayout();
        ViewGroup.MarginLayoutParams mlp10 = (ViewGroup.MarginLayoutParams) keyEb5.getLayoutParams();
        mlp10.leftMargin = marginLeft;
        keyEb5.requestLayout();
        ViewGroup.MarginLayoutParams mlp27 = (ViewGroup.MarginLayoutParams) keyGb5.getLayoutParams();
        mlp27.leftMargin = marginLeft;
        keyGb5.requestLayout();
        ViewGroup.MarginLayoutParams mlp28 = (ViewGroup.MarginLayoutParams) keyAb5.getLayoutParams();
        mlp28.leftMargin = marginLeft;
        keyAb5.requestLayout();
        ViewGroup.MarginLayoutParams mlp11 = (ViewGroup.MarginLayoutParams) keyBb5.getLayoutParams();
        mlp11.leftMargin = marginLeft;
        keyBb5.requestLayout();



    }

    /**
     * Changes key sizes by one step: growing adds 3 px to white keys, 2 px to black keys and moves
     * the margin 1 px further left. Example: white 100, black 60, margin -30 grows to 103, 62,
     * -31. Shrinking undoes one step, but only while marginLeft is at most -25: from -25 it goes
     * to -24, and after that shrinking stops. Growing has no upper limit.
     */
    public void changeDimen () {
        // si increment es verdadero aumenta tamano
        if (!increment) {
            if (marginLeft <= -25) {
                    widthKeyWithe -=3;
                    widthKeyBlack -=2;
                    marginLeft +=1;
            }
        } else {
            widthKeyWithe +=3;
            widthKeyBlack +=2;
            marginLeft -=1;
        }
    }

    // -----------------oculta barra botones---------------

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after dialogs or other windows close, so the navigation bar is hidden
        // again each time.
        if(hasFocus) {
            hideNavigationButton();
        }
    }

    public void hideNavigationButton() {
        // This replaces the full flag set from onCreate with only immersive-sticky and
        // hide-navigation.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    //------------------------------------------------------------------------------------------------------------
    // Configura Activiy con las preferencias
    public void initializeValues () {
        // get piano volume
        sSB_vol = SharedPref.volume_piano;
        // Integer.parseInt throws NumberFormatException if the stored string is null or not a
        // whole number, so SharedPref must hold numeric strings here.
        mSB_vol = Integer.parseInt(sSB_vol);
        // get width of white key
        sKey_white = SharedPref.width_Key_Withe;
        // These values are in pixels, as keySize writes them straight into LayoutParams.width and
        // leftMargin.
        widthKeyWithe = Integer.parseInt(sKey_white);
        // get width of black keys
        sKey_black = SharedPref.width_Key_Black;
        widthKeyBlack = Integer.parseInt(sKey_black);
        // get left margin of black keys
        sMargin_left = SharedPref.margin_left;
        marginLeft = Integer.parseInt(sMargin_left);
        // set Text Volume
        txt_volume.setText(" " + mSB_vol);
        // set Icon Volume
        if (mSB_vol == 0) {
            image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
        } else if (mSB_vol >= 1) {
            image_vol.setBackgroundResource(R.drawable.ic_volume_up);
        }
    }

    public void savePreferences() {
        // Hands the default preferences to SharedPref.assignPreferences, which is expected to
        // write its static values; saveValues fills those values first.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPref.assignPreferences(preferences, getApplicationContext());
    }
    // cambia tamano de tecla
    public void sizeKey(View v) {
        // Click handler for the size buttons: sets the direction flag, changes the dimensions one
        // step, then reapplies them to all keys.
        int id = v.getId();
        switch (id) {
            case R.id.more_size:
                increment = true;
                changeDimen();
                keySize();
                break;
            case R.id.less_size:
                increment = false;
                changeDimen();
                keySize();
                break;
        }
    }
    // Guarda las prferencias del activity para cargarlas cuando sea llamado.
    public void saveValues() {
        // set volume
        SharedPref.volume_piano = Integer.toString(mSB_vol);
        // set size key white
        SharedPref.width_Key_Withe = Integer.toString(widthKeyWithe);
        // set size key black
        SharedPref.width_Key_Black = Integer.toString(widthKeyBlack);
        // set margin left
        SharedPref.margin_left = Integer.toString(marginLeft);
        // commit change
        savePreferences();
    }

    public void volumeAudio() {
        // The progress is set before the listener is attached, so this first value does not run
        // the callback; getVolume has already set the matching gain.
        sk_volume.setProgress(mSB_vol);
        sk_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch (SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch (SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged (SeekBar seekBar,int i, boolean b){
                // Each change updates the level and the gain at once; level 7, for example, gives
                // gain 0.7f. A value outside 0 to 10 keeps the previous gain. The level is only
                // persisted on a later saveValues.
                mSB_vol = i;
                if (i == 0) {
                    volume = 0;
                }
                if (i == 1) {
                    volume = 0.1f;
                }
                if (i == 2) {
                    volume = 0.2f;
                }
                if (i == 3) {
                    volume = 0.3f;
                }
                if (i == 4) {
                    volume = 0.4f;
                }
                if (i == 5) {
                    volume = 0.5f;
                }
                if (i == 6) {
                    volume = 0.6f;
                }
                if (i == 7) {
                    volume = 0.7f;
                }
                if (i == 8) {
                    volume = 0.8f;
                }
                if (i == 9) {
                    volume = 0.9f;
                }
                if (i == 10) {
                    volume = 1.0f;
                }

                txt_volume.setText(" " + mSB_vol);
                if (mSB_vol == 0) {
                    image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
                } else if (mSB_vol >= 1) {
                    image_vol.setBackgroundResource(R.drawable.ic_volume_up);
                }
            }
        });
    }
    /**
     * Maps the saved level to the playback gain, level / 10, as the seek bar listener does; a
     * level outside 0 to 10 leaves volume at its default of 1f.
     */
    private void getVolume(){
        if (mSB_vol == 0) {
            volume = 0;
        }
        if (mSB_vol == 1) {
            volume = 0.1f;
        }
        if (mSB_vol == 2) {
            volume = 0.2f;
        }
        if (mSB_vol == 3) {
            volume = 0.3f;
        }
        if (mSB_vol == 4) {
            volume = 0.4f;
        }
        if (mSB_vol == 5) {
            volume = 0.5f;
        }
        if (mSB_vol == 6) {
            volume = 0.6f;
        }
        if (mSB_vol == 7) {
            volume = 0.7f;
        }
        if (mSB_vol == 8) {
            volume = 0.8f;
        }
        if (mSB_vol == 9) {
            volume = 0.9f;
        }
        if (mSB_vol == 10) {
            volume = 1.0f;
        }
    }
    // Dialog Exit application
    public void AlertDialog() {

        // Builds the exit confirmation; "cancel" only dismisses it, and settings are already saved
        // by the caller.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("¿Estás seguro de que desea finalizar la App?");
        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        // Setting Positive "Finish" Button
        alertDialog.setPositiveButton("Finish",new DialogInterface.OnClickListener() {
            public void onClick (DialogInterface dialog,int which){
                // Closes the activity 300 ms after "Finish" is tapped; only this activity is
                // finished by the shown code.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    // Button Ok hides the volume panel.
    public void ok (View v) {
        // set volume panel visibility to invisible
        volume_lyt.setVisibility(View.INVISIBLE);
    }
}
