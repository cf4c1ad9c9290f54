/*
 * Shows a 37-key keyboard inside a horizontal scroll view and plays harp samples through a
 * SoundPool when a key is touched. Twelve samples are loaded, and each key plays one of them at a
 * playback rate that shifts its pitch. In onCreate the views are found first, then the saved
 * volume and key sizes are parsed from SharedPref, the key widths and margins are applied, the
 * volume is set, and finally the samples are loaded and the key listeners attached. The float
 * volume is shared by the seek bar listener, which writes it, and every key listener, which reads
 * it on each touch. Before this screen leaves, saveValues copies the volume and size fields back
 * into SharedPref and persists them.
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

public class HarpActivity extends AppCompatActivity {
    //Here we create variables
    //--------------------------------------------------------------------------------------------------------
    public static String sSB_vol;
    /**
     * String copies of the white key width, black key width and black key left margin, parsed into
     * the int fields below.
     */
    public static String sKey_white,sKey_black,sMargin_left;
    private HorizontalScrollView scrollView;
    ImageButton left_navigation,right_navigation;
    private AdView mAdView;
    /**
     * Cleared 100 ms after the C3 key is pressed, through releaseKey; no code in this class sets
     * it to true.
     */
    public boolean Abajo = false;
    /**
     * Direction flag read by changeDimen: true grows the keys, false shrinks them. sizeKey sets it
     * just before each changeDimen call.
     */
    public boolean increment = true;
    private DrawerLayout mDrawerLayout;
    AudioManager audioManager;
    /**
     * Left and right volume passed to every soundPool.play call, in the range 0.0 to 1.0. It
     * starts at 1.0, and getVolume and the seek bar listener replace it in steps of 0.1.
     */
    float volume = 1.0f;
    /**
     * mSB_vol is the seek bar position (0 to 10 maps to a volume). The three size fields are in
     * pixels, as assigned to LayoutParams.width and leftMargin.
     */
    int mSB_vol,widthKeyWithe,widthKeyBlack,marginLeft;
    //Create the buttons
    ImageButton playbutton,recordbutton;
    SeekBar sk_volume;
    private SharedPref sharedPref;
    Button ok_btnVolume;
    TextView txt_volume;
    LinearLayout  volume_lyt;
    ImageView image_vol;
    /**
     * One Button per key, from C3 through B5 across three octaves, plus keyC6 at the top. Fields
     * named with "b" are the black keys, whose width and margin keySize sets separately.
     */
    private Button  keyC3, keyDb3, keyD3, keyEb3, keyE3, keyF3, keyGb3, keyG3,  keyAb3, keyA3, keyBb3, keyB3;
    private Button  keyC4, keyDb4, keyD4, keyEb4, keyE4, keyF4, keyGb4, keyG4,  keyAb4, keyA4, keyBb4, keyB4;
    private Button  keyC5, keyDb5, keyD5, keyEb5, keyE5, keyF5, keyGb5, keyG5,  keyAb5, keyA5, keyBb5, keyB5;
    private Button keyC6;
    /**
     * Built in onCreate and released in onDestroy; sound IDs loaded into it are invalid after
     * release.
     */
    private SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load. Only these twelve samples are loaded, so most keys
     * replay the nearest sample at a changed rate instead of having their own file.
     */
    private int C3,D5,F3,G3,C4,F4,G4,A4,A5,C5,F5,B5;

    //--------------------------------------------------------------------------------------------------------
    //here we make the onCreate method of activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        super.onCreate(savedInstanceState);
        //we assigned the activity xml


        setContentView(R.layout.activity_harp);
        //---------------------Here load preferences-------------------------
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // SharedPref is filled from the default preferences here, before initializeValues reads
        // its static string fields.
        SharedPref.getPreferences(preferences,getApplicationContext());
        //----------------------------Full Screen---------------------------------------------------------
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        //-------------------------------End Full Screen--------------------------
        //Here we create the variable for each admob of activity and scroll of keys of piano

        scrollView = findViewById(R.id.scrollView);
        // The two arrow buttons are the only way this screen scrolls the keyboard, because the
        // scroll view's own touch handling is blocked below.
        left_navigation=findViewById(R.id.left_navigation);
        right_navigation=findViewById(R.id.right_navigation);
        sk_volume = findViewById(R.id.id_vol);
        ok_btnVolume = findViewById(R.id.btn_ok_Volume);
        volume_lyt = findViewById(R.id.id_menu_vol);
        txt_volume = findViewById(R.id.id_volume);
        image_vol = findViewById(R.id.icoVolume);

        //----------------------------------------------------------------------------------------------------------
        //here we start with all the functions and events of the admob
        //----------------------------------------------------------------------------------------------------------
        //initialize the Admob
        //----------------------------------------------------------------------------------------------------------
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner ad is requested right after initialize is called, without waiting for the
        // completion callback, whose body is empty.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //----------------------------------------------------------------------------------------------------------

        // the keyboard is only scrolled with the navigation buttons
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so HorizontalScrollView's own onTouchEvent
                // never runs and a drag across the keys does not scroll it.
                return true;
            }
        });



        left_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the view 100 px left from its current offset.
                // HorizontalScrollView.scrollTo clamps x to the scrollable range, so repeated
                // presses at the left edge stay at 0.
                scrollView.scrollTo(scrollView.getScrollX() -100, scrollView.getScrollY());
            }
        });
        right_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves 100 px right. The clamp stops at the far right, so an offset beyond the
                // content width is never reached.
                scrollView.scrollTo(scrollView.getScrollX() +100, scrollView.getScrollY());
            }
        });



        //----------------------------------------------------------
        //here we assign the buttons of keys of piano
        keyC3 = findViewById(R.id.id_C3);   keyDb3 = findViewById(R.id.id_Db3);
        // Every key must be found before initializeValues and keySize run, because keySize reads
        // each key's LayoutParams.
        keyD3 = findViewById(R.id.id_D3);   keyEb3 = findViewById(R.id.id_Eb3);
        keyE3 = findViewById(R.id.id_E3);   keyF3 = findViewById(R.id.id_F3);
        keyGb3 = findViewById(R.id.id_Gb3);   keyG3 = findViewById(R.id.id_G3);
        keyAb3 = findViewById(R.id.id_Ab3);   keyA3 = findViewById(R.id.id_A3);
        keyBb3 = findViewById(R.id.id_Bb3);    keyB3 = findViewById(R.id.id_B3);

        keyC4 = findViewById(R.id.id_C4);   keyDb4 = findViewById(R.id.id_Db4);
        keyD4 = findViewById(R.id.id_D4);   keyEb4 = findViewById(R.id.id_Eb4);
        keyE4 = findViewById(R.id.id_E4);   keyF4 = findViewById(R.id.id_F4);
        keyGb4 = findViewById(R.id.id_Gb4);   keyG4 = findViewById(R.id.id_G4);
        keyAb4 = findViewById(R.id.id_Ab4);   keyA4 = findViewById(R.id.id_A4);
        keyBb4 = findViewById(R.id.id_Bb4);    keyB4 = findViewById(R.id.id_B4);

        keyC5 = findViewById(R.id.id_C5);   keyDb5 = findViewById(R.id.id_Db5);
        keyD5 = findViewById(R.id.id_D5);   keyEb5 = findViewById(R.id.id_Eb5);
        keyE5 = findViewById(R.id.id_E5);   keyF5 = findViewById(R.id.id_F5);
        keyGb5 = findViewById(R.id.id_Gb5);   keyG5 = findViewById(R.id.id_G5);
        keyAb5 = findViewById(R.id.id_Ab5);   keyA5 = findViewById(R.id.id_A5);
        keyBb5 = findViewById(R.id.id_Bb5);    keyB5 = findViewById(R.id.id_B5);

        keyC6 = findViewById(R.id.id_C6);

        // Reads and parses the saved settings into mSB_vol, the key widths and marginLeft. keySize
        // and getVolume below depend on these fields, so this call has to come first.
        initializeValues();

        // dimensiones para el teclado
        keySize();

        // volumen guardado y barra de volumen
        getVolume();
        // Sets the seek bar position from mSB_vol and attaches the listener that keeps volume in
        // step with the bar afterward.
        volumeAudio();
        //                                     constructor pool de sonidos con 80 streams como maximo
        soundPool = new SoundPool.Builder().setMaxStreams(80).build();

        // cargar el pool de sonidos

        C3=soundPool.load(this,R.raw.harp_1,1);
        // load is asynchronous. A key touched before its sample finishes loading plays nothing,
        // because play fails on a sound that is not ready.
        F3=soundPool.load(this,R.raw.harp_6,1);
        G3=soundPool.load(this,R.raw.harp_8,1);
        C4=soundPool.load(this,R.raw.harp_13,1);
        F4=soundPool.load(this,R.raw.harp_18,1);
        G4=soundPool.load(this,R.raw.harp_20,1);
        A4=soundPool.load(this,R.raw.harp_22,1);
        C5=soundPool.load(this,R.raw.harp_25,1);
        D5=soundPool.load(this,R.raw.harp_27,1);
        F5=soundPool.load(this,R.raw.harp_30,1);
        A5=soundPool.load(this,R.raw.harp_34,1);
        B5=soundPool.load(this,R.raw.harp_36,1);


        // Subimos la prioridad de los hilos

        final Thread[] threads = new Thread[20];
        // Copies up to 20 live threads of the current thread group into the array; any further
        // threads are left out and keep their priority.
        Thread.enumerate(threads);
        // A byte index suffices, since the array length 20 is below Byte.MAX_VALUE. Slots that
        // enumerate did not fill stay null and are skipped.
        for (byte i = 0; i < threads.length; i++) {
            if (threads[i]!=null) {
                threads[i].setPriority(Thread.MAX_PRIORITY);
            }
        }
        // ----------------------------------------------------------------------------------------------------------
        // Evento  cada boton
        keyC3.setOnTouchListener(new View.OnTouchListener() {
            // Every key listener follows the same pattern: on ACTION_DOWN it plays one sample at
            // the current volume with loop 0, meaning play once, and then returns false.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared with plain action constants, so only ACTION_DOWN and, for
                // this key, ACTION_UP match; other actions fall through the switch untouched.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Plays C3 at priority 1 and rate 1f, meaning the sample's own pitch. When
                        // the 80-stream limit is reached, SoundPool stops a lower-priority stream
                        // first, and most other keys use priority 0.
                        soundPool.play(C3,volume,volume,1,0,1f);
                        // Schedules Abajo to be cleared 100 ms after this press.
                        releaseKey();
                        break;
                    // On release a runnable with an empty body is posted 300 ms later, so lifting
                    // the finger changes no state and does not stop the playing stream.
                    case MotionEvent.ACTION_UP:

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 300);

                        break;

                }
                // Returning false lets the Button's own onTouchEvent still run, so the key keeps
                // its pressed visual state and later events of the gesture reach it.
                return false;
            }
        });

        keyDb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Reuses the C3 sample at rate 1.055, playing it 5.5% faster and therefore
                        // higher in pitch, instead of loading a separate file.
                        soundPool.play(C3,volume,volume,1,0,1.055f);
                        break;
                }
                return false;
            }
        });
        keyD3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // From this key on, the listeners pass priority 0, below the priority 1
                        // used by C3 and Db3.
                        soundPool.play(C3,volume,volume,0,0,1.120f);

                        break;
                }
                return false;
            }
        });
        keyEb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Each step up from the C3 sample raises the rate further; here 1.185
                        // plays it 18.5% faster than recorded.
                        soundPool.play(C3,volume,volume,0,0,1.185f);

                        break;
                }
                return false;
            }
        });
        keyE3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Rates below 1 lower the pitch: the F3 sample at 0.938 plays at 93.8%
                        // speed, so this key sounds under F3.
                        soundPool.play(F3,volume,volume,0,0,0.938f);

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

                        soundPool.play(F3,volume,volume,0,0,1.000f);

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

                        soundPool.play(F3,volume,volume,0,0,1.055f);

                        break;
                }
                return false;
            }
        });
        keyG3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        soundPool.play(G3,volume,volume,0,0,0.995f);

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

                        soundPool.play(G3,volume,volume,0,0,1.058f);

                        break;
                }
                return false;
            }
        });
        keyA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The C4 sample is stretched downward to cover the three keys below it,
                        // from 0.838 here up to 0.940 on B3.
                        soundPool.play(C4,volume,volume,0,0,0.838f);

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

                        soundPool.play(C4,volume,volume,0,0,0.890f);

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

                        soundPool.play(C4,volume,volume,0,0,0.940f);

                        break;
                }
                return false;
            }
        });
        keyC4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        soundPool.play(C4,volume,volume,0,0,1.000f);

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

                        soundPool.play(C4,volume,volume,0,0,1.057f);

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

                        soundPool.play(C4,volume,volume,0,0,1.120f);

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

                        soundPool.play(C4,volume,volume,0,0,1.187f);

                        break;
                }
                return false;
            }
        });
        keyE4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Uses the F4 sample slowed to 0.944, the same pattern E3 uses with F3.
                        soundPool.play(F4,volume,volume,0,0,0.944f);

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

                        soundPool.play(F4,volume,volume,0,0,1.000f);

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

                        soundPool.play(F4,volume,volume,0,0,1.058f);

                        break;
                }
                return false;
            }
        });
        keyG4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        soundPool.play(G4,volume,volume,0,0,1.000f);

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

                        soundPool.play(G4,volume,volume,0,0,1.060f);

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

                        soundPool.play(A4,volume,volume,0,0,1.000f);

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

                        soundPool.play(A4,volume,volume,0,0,1.058f);

                        break;
                }
                return false;
            }
        });
        keyB4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // B4 is taken from the C5 sample, played slower at 0.944.
                        soundPool.play(C5,volume,volume,0,0,0.944f);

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

                        soundPool.play(C5,volume,volume,0,0,1.000f);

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

                        soundPool.play(C5,volume,volume,0,0,1.060f);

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

                        // The D5 sample serves six keys, D5 through G5, with rates running from
                        // 1.000 up to 1.325.
                        soundPool.play(D5,volume,volume,0,0,1.000f);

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

                        soundPool.play(D5,volume,volume,0,0,1.058f);

                        break;
                }
                return false;
            }
        });
        keyE5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        soundPool.play(D5,volume,volume,0,0,1.125f);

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

                        soundPool.play(D5,volume,volume,0,0,1.185f);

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

                        // At 1.260 the D5 sample plays about a quarter faster than recorded;
                        // SoundPool accepts rates from 0.5 to 2.0.
                        soundPool.play(D5,volume,volume,0,0,1.260f);

                        break;
                }
                return false;
            }
        });
        keyG5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // 1.325 is the highest rate used on this keyboard, for the key farthest
                        // above its sample.
                        soundPool.play(D5,volume,volume,0,0,1.325f);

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

                        // Ab5 is drawn from the A5 sample slowed to 0.940.
                        soundPool.play(A5,volume,volume,0,0,0.940f);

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

                        soundPool.play(A5,volume,volume,0,0,0.995f);

                        break;
                }
                return false;
            }
        });
        keyBb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Bb5 uses the B5 sample at 0.943, below its recorded pitch.
                        soundPool.play(B5,volume,volume,0,0,0.943f);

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

                        soundPool.play(B5,volume,volume,0,0,1.000f);

                        break;
                }
                return false;
            }
        });
        keyC6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The top key, C6, has no sample of its own and plays B5 at 1.055.
                        soundPool.play(B5,volume,volume,0,0,1.055f);

                        break;
                }
                return false;
            }
        });

    }

    /**
     * Branches on the id of the clicked view. Each path that leaves this screen, or that closes
     * the volume panel, calls saveValues first so the volume and key sizes persist.
     */
    public void onClick (View view){
        switch (view.getId()){
            // Saves, opens MainActivity and finishes this activity, so it is not left on the back
            // stack.
            case R.id.btnHome:
                saveValues();
                Intent intent = new Intent(HarpActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btnPower:
                saveValues();
                // Saves before showing the dialog, so the settings are kept whether the user
                // confirms or cancels.
                AlertDialog();
                break;
            case R.id.btnVolume:
                // Shows the volume panel; only the btn_ok_Volume case or ok() hides it again.
                volume_lyt.setVisibility(View.VISIBLE);
                break;
            // Hides the panel and saves, so a volume chosen on the seek bar persists. The ok()
            // method hides the same panel without saving.
            case R.id.btn_ok_Volume:
                volume_lyt.setVisibility(View.INVISIBLE);
                saveValues();
                break;
        }

    }
    /**
     * Switches to another instrument screen by the clicked view's id. Every branch calls
     * saveValues, so the next screen reads the current settings.
     */
    public void changeSound(View view) {
        switch (view.getId()) {
            case R.id.piano_sound:
                // Here finish is posted 200 ms later while PianoActivity starts at once, so this
                // activity finishes after the new one has been launched.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                // Saving before startActivity matters, because the save must complete before the
                // next activity reads the shared settings.
                saveValues();
                startActivity(new Intent(HarpActivity.this, PianoActivity.class));
                break;
            // Calls finish before saveValues. finish only schedules the close, so saveValues still
            // runs on this same call.
            case R.id.pianoGuitar :
                startActivity(new Intent(this, GuitarActivity.class));
                finish();
                saveValues();
                break;
            case R.id.pianoVibes:
                saveValues();
                startActivity(new Intent(this, VibesActivity.class));
                finish();
                break;
            // The harp is already the current instrument, so this branch only saves and stays on
            // the screen.
            case R.id.pianoHarp:
                saveValues();
                break;
        }

    }

    /**
     * new Handler() binds to the calling thread's looper, which is the main thread here, so Abajo
     * is cleared on the UI thread 100 ms later.
     */
    private void releaseKey() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Abajo = false;
            }
        }, 100);

    }

    /**
     * Saves, opens MainActivity and finishes, then still calls super.onBackPressed, which acts on
     * an activity that is already finishing.
     */
    @Override
    public void onBackPressed() {
        saveValues();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SoundPool's native resources; no play call may reach it after this, and once
        // destroyed the activity fires no more key touches.
        soundPool.release();
    }
    /**
     * Applies widthKeyWithe to the white keys, and widthKeyBlack and marginLeft to the black
     * keys. The cast to MarginLayoutParams needs each black key's parent layout to use margin
     * parameters; otherwise it throws ClassCastException.
     */
    public void keySize() {
        // Each white key gets the same pattern: read LayoutParams, set its width, and write them
        // back with setLayoutParams so a new layout pass picks up the change.
        ViewGroup.LayoutParams layoutParamsC3 = keyC3.getLayoutParams();
        layoutParamsC3.width= widthKeyWithe;
        keyC3.setLayoutParams(layoutParamsC3);
        ViewGroup.LayoutParams layoutParamsD3 = keyD3.getLayoutParams();
        layoutParamsD3.width= widthKeyWithe;
        keyD3.setLayoutParams(layoutParamsD3);
        ViewGroup.LayoutParams layoutParamsE3 = keyE3.getLayoutParams();
        layoutParamsE3.width= widthKeyWithe;
        keyE3.setLayoutParams(layoutParamsE3);
        ViewGroup.LayoutParams layoutParamsF3 = keyF3.getLayoutParams();
        layoutParamsF3.width= widthKeyWithe;
        keyF3.setLayoutParams(layoutParamsF3);
        ViewGroup.LayoutParams layoutParamsG3 = keyG3.getLayoutParams();
        layoutParamsG3.width= widthKeyWithe;
        keyG3.setLayoutParams(layoutParamsG3);
        ViewGroup.LayoutParams layoutParamsA3 = keyA3.getLayoutParams();
        layoutParamsA3.width= widthKeyWithe;
        keyA3.setLayoutParams(layoutParamsA3);
        ViewGroup.LayoutParams layoutParamsB3 = keyB3.getLayoutParams();
        layoutParamsB3.width= widthKeyWithe;
        keyB3.setLayoutParams(layoutParamsB3);

        // Black keys get widthKeyBlack instead, and their margins are set below.
        ViewGroup.LayoutParams layoutParamsDb3 = keyDb3.getLayoutParams();
        layoutParamsDb3.width= widthKeyBlack;
        keyDb3.setLayoutParams(layoutParamsDb3);
        ViewGroup.LayoutParams layoutParamsEb3 = keyEb3.getLayoutParams();
        layoutParamsEb3.width= widthKeyBlack;
        keyEb3.setLayoutParams(layoutParamsEb3);
        ViewGroup.LayoutParams layoutParamsGb3 = keyGb3.getLayoutParams();
        layoutParamsGb3.width= widthKeyBlack;
        keyGb3.setLayoutParams(layoutParamsGb3);
        ViewGroup.LayoutParams layoutParamsAb3 = keyAb3.getLayoutParams();
        layoutParamsAb3.width= widthKeyBlack;
        keyAb3.setLayoutParams(layoutParamsAb3);
        ViewGroup.LayoutParams layoutParamsBb3 = keyBb3.getLayoutParams();
        layoutParamsBb3.width= widthKeyBlack;
        keyBb3.setLayoutParams(layoutParamsBb3);

        // A negative marginLeft pulls a black key left so it overlaps the white key before it.
        ViewGroup.MarginLayoutParams marginParamsDb3 = (ViewGroup.MarginLayoutParams) keyDb3.getLayoutParams();
        marginParamsDb3.leftMargin = marginLeft;
        keyDb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsEb3 = (ViewGroup.MarginLayoutParams) keyEb3.getLayoutParams();
        marginParamsEb3.leftMargin = marginLeft;
        keyEb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsGb3 = (ViewGroup.MarginLayoutParams) keyGb3.getLayoutParams();
        marginParamsGb3.leftMargin = marginLeft;
        keyGb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsAb3 = (ViewGroup.MarginLayoutParams) keyAb3.getLayoutParams();
        marginParamsAb3.leftMargin = marginLeft;
        keyAb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsBb3 = (ViewGroup.MarginLayoutParams) keyBb3.getLayoutParams();
        marginParamsBb3.leftMargin = marginLeft;
        keyBb3.requestLayout();


        // The fourth octave repeats the third octave's steps: white widths, then black widths,
        // then black margins.
        ViewGroup.LayoutParams layoutParamsC4 = keyC4.getLayoutParams();
        layoutParamsC4.width= widthKeyWithe;
        keyC4.setLayoutParams(layoutParamsC4);
        ViewGroup.LayoutParams layoutParamsD4 = keyD4.getLayoutParams();
        layoutParamsD4.width= widthKeyWithe;
        keyD4.setLayoutParams(layoutParamsD4);
        ViewGroup.LayoutParams layoutParamsE4 = keyE4.getLayoutParams();
        layoutParamsE4.width= widthKeyWithe;
        keyE4.setLayoutParams(layoutParamsE4);
        ViewGroup.LayoutParams layoutParamsF4 = keyF4.getLayoutParams();
        layoutParamsF4.width= widthKeyWithe;
        keyF4.setLayoutParams(layoutParamsF4);
        ViewGroup.LayoutParams layoutParamsG4 = keyG4.getLayoutParams();
        layoutParamsG4.width= widthKeyWithe;
        keyG4.setLayoutParams(layoutParamsG4);
        ViewGroup.LayoutParams layoutParamsA4 = keyA4.getLayoutParams();
        layoutParamsA4.width= widthKeyWithe;
        keyA4.setLayoutParams(layoutParamsA4);
        ViewGroup.LayoutParams layoutParamsB4 = keyB4.getLayoutParams();
        layoutParamsB4.width= widthKeyWithe;
        keyB4.setLayoutParams(layoutParamsB4);

        ViewGroup.LayoutParams layoutParamsDb4 = keyDb4.getLayoutParams();
        layoutParamsDb4.width= widthKeyBlack;
        keyDb4.setLayoutParams(layoutParamsDb4);
        ViewGroup.LayoutParams layoutParamsEb4 = keyEb4.getLayoutParams();
        layoutParamsEb4.width= widthKeyBlack;
        keyEb4.setLayoutParams(layoutParamsEb4);
        ViewGroup.LayoutParams layoutParamsGb4 = keyGb4.getLayoutParams();
        layoutParamsGb4.width= widthKeyBlack;
        keyGb4.setLayoutParams(layoutParamsGb4);
        ViewGroup.LayoutParams layoutParamsAb4 = keyAb4.getLayoutParams();
        layoutParamsAb4.width= widthKeyBlack;
        keyAb4.setLayoutParams(layoutParamsAb4);
        ViewGroup.LayoutParams layoutParamsBb4 = keyBb4.getLayoutParams();
        layoutParamsBb4.width= widthKeyBlack;
        keyBb4.setLayoutParams(layoutParamsBb4);

        ViewGroup.MarginLayoutParams marginParamsDb4 = (ViewGroup.MarginLayoutParams) keyDb4.getLayoutParams();
        marginParamsDb4.leftMargin = marginLeft;
        keyDb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsEb4 = (ViewGroup.MarginLayoutParams) keyEb4.getLayoutParams();
        marginParamsEb4.leftMargin = marginLeft;
        keyEb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsGb4 = (ViewGroup.MarginLayoutParams) keyGb4.getLayoutParams();
        marginParamsGb4.leftMargin = marginLeft;
        keyGb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsAb4 = (ViewGroup.MarginLayoutParams) keyAb4.getLayoutParams();
        marginParamsAb4.leftMargin = marginLeft;
        keyAb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsBb4 = (ViewGroup.MarginLayoutParams) keyBb4.getLayoutParams();
        marginParamsBb4.leftMargin = marginLeft;
        keyBb4.requestLayout();

        // The fifth octave uses the same sequence. keyC6 is never resized here, so it keeps the
        // width given to it in the layout.
        ViewGroup.LayoutParams layoutParamsC5 = keyC5.getLayoutParams();
        layoutParamsC5.width= widthKeyWithe;
        keyC5.setLayoutParams(layoutParamsC5);
        ViewGroup.LayoutParams layoutParamsD5 = keyD5.getLayoutParams();
        layoutParamsD5.width= widthKeyWithe;
        keyD5.setLayoutParams(layoutParamsD5);
        ViewGroup.LayoutParams layoutParamsE5 = keyE5.getLayoutParams();
        layoutParamsE5.width= widthKeyWithe;
        keyE5.setLayoutParams(layoutParamsE5);
        ViewGroup.LayoutParams layoutParamsF5 = keyF5.getLayoutParams();
        layoutParamsF5.width= widthKeyWithe;
        keyF5.setLayoutParams(layoutParamsF5);
        ViewGroup.LayoutParams layoutParamsG5 = keyG5.getLayoutParams();
        layoutParamsG5.width= widthKeyWithe;
        keyG5.setLayoutParams(layoutParamsG5);
        ViewGroup.LayoutParams layoutParamsA5 = keyA5.getLayoutParams();
        layoutParamsA5.width= widthKeyWithe;
        keyA5.setLayoutParams(layoutParamsA5);
        ViewGroup.LayoutParams layoutParamsB5 = keyB5.getLayoutParams();
        layoutParamsB5.width= widthKeyWithe;
        keyB5.setLayoutParams(layoutParamsB5);

        ViewGroup.LayoutParams layoutParamsDb5 = keyDb5.getLayoutParams();
        layoutParamsDb5.width= widthKeyBlack;
        keyDb5.setLayoutParams(layoutParamsDb5);
        ViewGroup.LayoutParams layoutParamsEb5 = keyEb5.getLayoutParams();
        layoutParamsEb5.width= widthKeyBlack;
        keyEb5.setLayoutParams(layoutParamsEb5);
        ViewGroup.LayoutParams layoutParamsGb5 = keyGb5.getLayoutParams();
        layoutParamsGb5.width= widthKeyBlack;
        keyGb5.setLayoutParams(layoutParamsGb5);
        ViewGroup.LayoutParams layoutParamsAb5 = keyAb5.getLayoutParams();
        layoutParamsAb5.width= widthKeyBlack;
        keyAb5.setLayoutParams(layoutParamsAb5);
        ViewGroup.LayoutParams layoutParamsBb5 = keyBb5.getLayoutParams();
        layoutParamsBb5.width= widthKeyBlack;
        keyBb5.setLayoutParams(layoutParamsBb5);

        ViewGroup.MarginLayoutParams marginParamsDb5 = (ViewGroup.MarginLayoutParams) keyDb5.getLayoutParams();
        marginParamsDb5.leftMargin = marginLeft;
        keyDb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsEb5 = (ViewGroup.MarginLayoutParams) keyEb5.getLayoutParams();
        marginParamsEb5.leftMargin = marginLeft;
        keyEb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsGb5 = (ViewGroup.MarginLayoutParams) keyGb5.getLayoutParams();
        marginParamsGb5.leftMargin = marginLeft;
        keyGb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsAb5 = (ViewGroup.MarginLayoutParams) keyAb5.getLayoutParams();
        marginParamsAb5.leftMargin = marginLeft;
        keyAb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParamsBb5 = (ViewGroup.MarginLayoutParams) keyBb5.getLayoutParams();
        marginParamsBb5.leftMargin = marginLeft;
        keyBb5.requestLayout();
    }
    // Este método cambia las dimensiones en class variables.increment denota que las dimensiones de Aumentan ... si no = decrementu
        // cada una de las teclas tiene un ancho de"widthKeyWithe" en caso contrario tiene una anchura de "widthKeyBlack"

    public void changeDimen(){
        // Each step makes white keys 3 px wider and black keys 2 px wider, and lowers marginLeft
        // by 1. For example, white 60, black 40 and margin -20 become 63, 42 and -21.
        if(increment){

            widthKeyWithe+=3;
            widthKeyBlack+=2;
            marginLeft--;

        } else if (marginLeft <= -25){
            // Shrinking happens only while marginLeft is at most -25. For example, white 63, black
            // 42 and margin -25 become 60, 40 and -24; a further shrink then changes nothing,
            // because -24 is above -25.
            widthKeyWithe-=3;
            widthKeyBlack-=2;
            marginLeft++;
        }
    }


//Here we remove the navigation buttons

    @Override
    public void onWindowFocusChanged(boolean focus) {
        // Focus returns, for example, after the dialog closes, and immersive mode is reapplied
        // each time.
        super.onWindowFocusChanged(focus);
        if(focus)
            hideNavigationButton();
    }

    public void hideNavigationButton() {
        final View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so after this call only
        // IMMERSIVE_STICKY and HIDE_NAVIGATION are active, not the fullscreen and layout flags set
        // in onCreate.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    //--------------------------------------------------------------------------------------------------------------------

    public void initializeValues() {
        // All four settings come from SharedPref's static strings. Integer.parseInt throws
        // NumberFormatException if any of them is null or not a whole number, which stops
        // onCreate.
        sSB_vol = SharedPref.volume_piano;
        mSB_vol = Integer.parseInt(sSB_vol);
        sKey_white = SharedPref.width_Key_Withe;
        widthKeyWithe =Integer.parseInt(sKey_white);
        sKey_black = SharedPref.width_Key_Black;
        widthKeyBlack =Integer.parseInt(sKey_black);
        sMargin_left = SharedPref.margin_left;
        marginLeft =Integer.parseInt(sMargin_left);
        // The leading space puts a gap between the label and the number; for example, volume 7 is
        // shown as " 7".
        txt_volume.setText(" "+mSB_vol);

        // Position 0 shows the muted icon and any positive value shows the sound icon; a negative
        // value leaves the background as the layout set it.
        if (mSB_vol == 0){
            image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);

        }else if(mSB_vol >= 1){
            image_vol.setBackgroundResource(R.drawable.ic_volume_up);
        }

    }
    // save to the default shared prefs
    public void savePreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Hands the default preferences to SharedPref.assignPreferences, so the static fields set
        // by saveValues must be assigned before this call.
        SharedPref.assignPreferences(preferences,getApplicationContext());
    }

    /**
     * Sets the direction flag, updates the three size fields through changeDimen, and then
     * reapplies them to every key with keySize. The new sizes are persisted only when a later
     * saveValues runs.
     */
    public void sizeKey(View view) {
        switch (view.getId()) {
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

    /**
     * Converts the current fields back to strings in SharedPref and then persists them. This is
     * the inverse of initializeValues.
     */
    public void saveValues() {
        SharedPref.volume_piano = Integer.toString(mSB_vol);
        SharedPref.width_Key_Withe = Integer.toString(widthKeyWithe);
        SharedPref.width_Key_Black = Integer.toString(widthKeyBlack);
        SharedPref.margin_left = Integer.toString(marginLeft);
        savePreferences();
    }

    //-----------------------------------------------------------------------------
    //--------------------------------Volumen---------------------------------------
    public void volumeAudio() {
        // Called before the listener is attached, so setting the starting position does not run
        // onProgressChanged or touch volume.
        sk_volume.setProgress(mSB_vol);
        sk_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // mSB_vol takes every new position, but volume changes only for positions 0 to 10.
                // Any other position keeps the previous volume while the label still shows the new
                // number.
                mSB_vol=i;
                // Maps position to volume in tenths; for example, position 4 gives 0.4f. The new
                // value applies only to sounds played after the change, not to streams already
                // playing.
                if(i==0){
                    volume=0.0f;
                }
                if(i==1){
                    volume=0.1f;
                }
                if(i==2){
                    volume=0.2f;
                }
                if(i==3){
                    volume=0.3f;
                }
                if(i==4){
                    volume=0.4f;
                }
                if(i==5){
                    volume=0.5f;
                }
                if(i==6){
                    volume=0.6f;
                }
                if(i==7){
                    volume=0.7f;
                }
                if(i==8){
                    volume=0.8f;
                }
                if(i==9){
                    volume=0.9f;
                }
                if(i==10){
                    volume=1.0f;
                }

                // The label and icon are updated from mSB_vol, using the same rules as
                // initializeValues.
                txt_volume.setText(" "+mSB_vol);

                if (mSB_vol == 0){
                    image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);

                }else if(mSB_vol >= 1){
                    image_vol.setBackgroundResource(R.drawable.ic_volume_up);
                }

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
     * Converts the saved position mSB_vol into volume at startup, with the same tenths mapping as
     * the seek bar. For example, a saved 10 gives 1.0f. A value outside 0 to 10 leaves volume at
     * its 1.0 default.
     */
    private void getVolume() {
        if (mSB_vol==0){
            volume=0.0f;
        }
        if (mSB_vol==1){
            volume=0.1f;
        }
        if (mSB_vol==2){
            volume=0.2f;
        }
        if (mSB_vol==3){
            volume=0.3f;
        }
        if (mSB_vol==4){
            volume=0.4f;
        }
        if (mSB_vol==5){
            volume=0.5f;
        }
        if (mSB_vol==6){
            volume=0.6f;
        }
        if (mSB_vol==7){
            volume=0.7f;
        }
        if (mSB_vol==8){
            volume=0.8f;
        }
        if (mSB_vol==9){
            volume=0.9f;
        }
        if (mSB_vol==10){
            volume=1.0f;
        }
    }


    /**
     * Hides the volume panel without calling saveValues, unlike the btn_ok_Volume case in onClick.
     */
    public void ok(View view) {
        volume_lyt.setVisibility(View.INVISIBLE);
    }
    //------------------------------------------------------------------------------------------------
    public void AlertDialog(){
        // The method shares its name with the AlertDialog class, but AlertDialog.Builder here
        // still resolves to the androidx type imported above.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("¿Estás seguro de que desea finalizar la App?")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    // Cancel closes the dialog and leaves the activity running. The settings were
                    // already saved before the dialog opened.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Finish", new DialogInterface.OnClickListener() {
                    // Finish closes only this activity, 300 ms after the tap, on a Handler bound
                    // to the main thread.
                    public void onClick(DialogInterface dialog, int id) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                }).show();
    }


}
