/*
 * Shows a scrollable on-screen keyboard of 37 key buttons and plays an audio sample through a
 * SoundPool when a key is touched. onCreate reads the stored volume step, white and black key
 * widths and black-key margin from SharedPref's static text fields and parses them into int
 * fields. It then sizes the keys and loads twelve samples; each key plays one of those samples at
 * its own playback rate and at the current volume. The volume seekbar and the size buttons change
 * those fields, and saveValues writes them back to SharedPref. Every path that leaves the screen
 * through home, back or an instrument switch calls saveValues, and so does the power button.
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

public class VibesActivity extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;

    private HorizontalScrollView scrollView;
    /**
     * The left and right arrow buttons each move the keyboard 100 pixels; they are the only way it
     * scrolls, because touches on the scroll view itself are consumed.
     */
    ImageButton left_navigation, right_navigation,recordbutton,playbutton;
    SeekBar sk_volume;
    Button ok_btnVolume;

    LinearLayout volume_lyt;
    TextView txt_volume;
    ImageView image_vol;

    AudioManager audioManager;
    /**
     * Abajo is set to false 100 ms after the C3 key goes down, through releaseKey. sizeKey sets
     * increment just before each changeDimen call, so that call grows the keys when it is true and
     * shrinks them when it is false.
     */
    public boolean Abajo=false,increment=true;
    /**
     * Integer volume step shown on the seekbar and in the label. getVolume and the seekbar
     * listener map steps 0..10 to a gain of 0.0..1.0, and saveValues stores the step as decimal
     * text.
     */
    int mSB_vol;
    /**
     * Raw preference text that initializeValues copies from SharedPref.volume_piano before parsing
     * it into mSB_vol; being static, it keeps the last loaded text across instances.
     */
    public static String sSB_vol;



    //ANCHO
    int widthKeyWithe;
    /**
     * Black-key width in pixels, written straight into LayoutParams.width by keySize; each resize
     * step changes it by 2, while the white-key width changes by 3.
     */
    int widthKeyBlack;
    /**
     * Raw stored text for the white and black key widths, copied from SharedPref by
     * initializeValues and parsed into the int fields above.
     */
    public static String sKey_white;
    public static String sKey_black;
    //MARGIN-LEFT
    int marginLeft;
    /**
     * Raw stored text of marginLeft. marginLeft is the left margin given to every black key in
     * keySize; it moves by 1 in the opposite direction to the widths on each resize step.
     */
    public static String sMargin_left;

    //OCTAVA 3
    private Button keyC3, keyDb3, keyD3, keyEb3, keyE3, keyF3, keyGb3, keyG3, keyAb3, keyA3, keyBb3,
            keyB3;

    //OCTAVA 4
    private Button keyC4, keyDb4, keyD4, keyEb4, keyE4, keyF4, keyGb4, keyG4, keyAb4, keyA4, keyBb4,
            keyB4;

    //OCTAVA 5
    private Button keyC5, keyDb5, keyD5, keyEb5, keyE5, keyF5, keyGb5, keyG5, keyAb5, keyA5, keyBb5,
            keyB5;

    //OCTAVA 6
    private Button keyC6;
    /**
     * Created in onCreate and released in onDestroy; it holds every loaded sample, and every key
     * plays through it.
     */
    private SoundPool soundPool;

    /**
     * Sound IDs returned by SoundPool.load. Only these twelve samples exist, and the 37 keys reach
     * the other pitches by playing one of them at a rate other than 1.0.
     */
    private int C3,   F3,  G3,
            C4,   F4,  G4,
            A4,
            C5,      D5,   F5,
            A5,   B5;


    private AdView mAdView;
    /**
     * Left and right gain passed to every play call. It starts at 1.0, and getVolume in onCreate
     * replaces it when the stored step is between 0 and 10.
     */
    float volume=1.0f;
    private SharedPref sharedPref;



    /**
     * Builds the screen in a fixed order. The layout is inflated, then the stored settings are
     * loaded and the views are looked up, then the settings are parsed and applied. After that the
     * samples are loaded and one touch listener is attached per key. The helper calls at the end
     * depend on the findViewById results above them, so they must stay after them.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibes);

        // SharedPref.getPreferences has to run before initializeValues, because initializeValues
        // reads SharedPref's static fields and would otherwise parse whatever they held before.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPref.getPreferences(sharedPref,this.getApplicationContext());

        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them for a
        // moment, and they hide again without any app code; onWindowFocusChanged reapplies hiding
        // when focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        scrollView = findViewById(R.id.scrollView);
        left_navigation = findViewById(R.id.left_navigation);
        right_navigation = findViewById(R.id.right_navigation);
        sk_volume=findViewById(R.id.id_vol);
        ok_btnVolume = findViewById(R.id.btn_ok_Volume);
        volume_lyt = findViewById(R.id.id_menu_vol);
        txt_volume = findViewById(R.id.id_volume);
        image_vol=findViewById(R.id.icoVolume);

        // The initialization callback does nothing, and the banner request below is issued right
        // away rather than from inside that callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //LOGICA PARA EVITAAR EL DESLIZAR SOLO LA TECLA
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch that reaches the scroll view itself, so
                // sliding a finger across the keys does not drag the keyboard sideways. The key
                // buttons still get their own touches.
                return true;
            }
        });
        //BOTON DE IZQUIERDA PARA MOVERSE
        left_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HorizontalScrollView clamps scrollTo to its content, so pressing left at the
                // start keeps the scroll position at 0 instead of going negative.
                scrollView.scrollTo(scrollView.getScrollX()-100, scrollView.getScrollY());
            }
        });
        //BOTON DERECHA PARA MOVERSE
        right_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the view 100 pixels to the right; near the right end the clamp stops it at
                // the last reachable position.
                scrollView.scrollTo(scrollView.getScrollX()+100, scrollView.getScrollY());

            }
        });

        //OCTAVA 3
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

        //OCTAVA 4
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

        //OCTAVA 5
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

        //OCTAVA 6
        keyC6 = findViewById(R.id.id_C6);

        // initializeValues parses the stored text and updates the label. getVolume turns the step
        // into a gain, volumeAudio syncs the seekbar and keySize applies the widths. getVolume
        // must follow initializeValues, because it reads mSB_vol.
        initializeValues();
        getVolume();
        volumeAudio();
        keySize();


        // Allows up to 80 overlapping notes; past that, SoundPool stops a stream of the lowest
        // priority to make room.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(80)
                .build();

        // Loading is asynchronous, and play on an ID whose sample has not finished loading
        // produces no sound. The C3 sample serves keys C3 to Eb3 and F3 serves E3 to Gb3. C4
        // serves A3 through Eb4, and F5 serves E5 through G5.
        C3 = soundPool.load(this, R.raw.vib_1, 1);
        F3 = soundPool.load(this, R.raw.vib_6, 1);
        G3 = soundPool.load(this, R.raw.vib_8, 1);
        C4 = soundPool.load(this, R.raw.vib_13, 1);
        F4 = soundPool.load(this, R.raw.vib_18, 1);
        G4 = soundPool.load(this, R.raw.vib_20, 1);
        A4 = soundPool.load(this, R.raw.vib_22, 1);
        C5 = soundPool.load(this, R.raw.vib_25, 1);
        D5 = soundPool.load(this, R.raw.vib_27, 1);
        F5 = soundPool.load(this, R.raw.vib_30, 1);
        A5 = soundPool.load(this, R.raw.vib_34, 1);
        B5 = soundPool.load(this, R.raw.vib_36, 1);

        // Thread.enumerate fills the array with up to 20 live threads from the current thread's
        // group and leaves the remaining slots null. The null check skips those empty slots before
        // each thread's priority is raised.
        Thread[] threads = new Thread[20];
        Thread.enumerate(threads);
        // A byte index is enough here because the array length is 20, well below the byte limit of
        // 127.
        for (byte i=0;i<threads.length;i++) {
            if(threads[i] != null)
                threads[i].setPriority(Thread.MAX_PRIORITY);

        }

        // Each key listener follows this pattern: ACTION_DOWN calls soundPool.play with the shared
        // gain on both channels and loop 0, which plays once. The last argument is the playback
        // rate: 1.0 plays the sample as recorded, above 1.0 plays it faster and higher, and below
        // 1.0 plays it slower and lower.
        keyC3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C3, volume, volume, 1, 0, 1.0f);
                        // Only the C3 key schedules releaseKey, which clears Abajo 100 ms after
                        // the press.
                        releaseKey();
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        // The runnable posted for 300 ms later has an empty body, and no listener
                        // stops the stream, so releasing any key lets the note play out to the end
                        // of its sample.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 300);
                        break;

                }
                // Returning false leaves the touch unconsumed, so the Button's own touch handling
                // also runs and shows its pressed state.
                return false;
            }
        });

        keyDb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Reuses the C3 sample at 1.055 for the next key up. C3 and Db3 pass
                        // priority 1 and every later key passes 0, so under the 80-stream cap
                        // their streams outrank those of the other keys.
                        soundPool.play(C3, volume, volume, 1, 0, 1.055f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyD3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //Presionar
                        // D3 is the third key built from the C3 sample, at 1.130.
                        soundPool.play(C3, volume, volume, 0, 0, 1.130f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }
        });

        keyEb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C3, volume, volume, 0, 0, 1.185f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyE3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // The loop argument 00 is an octal literal equal to 0, so the note still
                        // plays once. E3 has no sample of its own and plays the F3 sample slowed
                        // to 0.940.
                        soundPool.play(F3, volume, volume, 0, 00, 0.940f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyF3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(F3, volume, volume, 0, 0, 1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }


        });

        keyGb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Gb3 plays the F3 sample at 1.060, the third key that shares it.
                        soundPool.play(F3, volume, volume, 0, 0, 1.060f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyG3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // G3 plays its own sample unchanged; Ab3 below reuses it at 1.058.
                        soundPool.play(G3, volume, volume, 0, 0, 1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }
        });

        keyAb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(G3, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }
        });

        keyA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // A3 plays the C4 sample slowed to 0.838, the lowest rate in this file.
                        // SoundPool accepts rates from 0.5 to 2.0, and every rate used here falls
                        // between 0.838 and 1.187.
                        soundPool.play(C4, volume, volume, 0, 0,0.838f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }

                return false;
            }


        });

        keyBb3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Bb3 and B3 also come from the C4 sample, at 0.890 and 0.940.
                        soundPool.play(C4, volume, volume, 0, 0,0.890f);

                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyB3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C4, volume, volume, 0, 0,0.940f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        //OCTAVA 4
        keyC4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // C4 plays its sample unchanged; six other keys, from A3 up to Eb4, reuse
                        // it at other rates.
                        soundPool.play(C4, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }

                return false;
            }


        });

        keyDb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C4, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyD4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C4, volume, volume, 0, 0,1.125f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }
        });


        keyEb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Eb4 plays the C4 sample at 1.187, the highest rate in this file and the
                        // furthest any key stretches a sample upward.
                        soundPool.play(C4, volume, volume, 0, 0,1.187f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }

                return false;
            }
        });

        keyE4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // As with E3, 00 is octal zero, so the note plays once; E4 plays the F4
                        // sample slowed to 0.945.
                        soundPool.play(F4, volume, volume, 0, 00,0.945f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyF4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // F4 plays its own sample at 0.997 rather than 1.0, so it sounds slightly
                        // slower than as recorded.
                        soundPool.play(F4, volume, volume, 0, 0,0.997f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }

                return false;
            }

        });

        keyGb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(F4, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyG4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // G4 plays its own sample; Ab4 reuses it at 1.058.
                        soundPool.play(G4, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyAb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(G4, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyA4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // A4 plays its own sample; Bb4 reuses it at 1.058.
                        soundPool.play(A4, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyBb4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(A4, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyB4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // B4 plays the C5 sample slowed to 0.944.
                        soundPool.play(C5, volume, volume, 0, 0,0.944f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });


        //OCTAVA 5
        keyC5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C5, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyDb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(C5, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyD5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // D5 plays its own sample; Eb5 reuses it at 1.058.
                        soundPool.play(D5, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyEb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(D5, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        keyE5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // E5 plays the F5 sample slowed to 0.943, the first of four keys that
                        // share F5.
                        soundPool.play(F5, volume, volume, 0, 0,0.943f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;

                }
                return false;
            }

        });

        keyF5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(F5, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyGb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play( F5, volume, volume, 0, 0,1.058f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyG5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // G5 plays the F5 sample at 1.120, the fourth key built from that sample.
                        soundPool.play( F5, volume, volume, 0, 0,1.120f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyAb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Ab5 plays the A5 sample slowed to 0.943.
                        soundPool.play(A5, volume, volume, 0, 0,0.943f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyA5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(A5, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyBb5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // Bb5 plays the B5 sample slowed to 0.943.
                        soundPool.play(B5, volume, volume, 0, 0,0.943f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }

        });

        keyB5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        soundPool.play(B5, volume, volume, 0, 0,1.0f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });

        //OCTAVA 6
        keyC6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //Presionar
                        // C6 plays the B5 sample sped up to 1.055, the third key that shares B5.
                        soundPool.play(B5, volume, volume, 0, 0,1.055f);
                        break;
                    case MotionEvent.ACTION_UP: //Soltar
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Handles clicks by view ID. Home and power call saveValues before anything else, so the
     * current volume and key sizes are stored before the screen can go away.
     */
    public void onClick(View view){
        switch (view.getId()){

            case R.id.btnHome:
                saveValues();
                // Starts the home activity and finishes this one, so back from home does not
                // return here.
                Intent home = new Intent(VibesActivity.this, MainActivity.class);
                startActivity(home);
                finish();
                break;
            case R.id.btnPower:
                saveValues();
                // The settings are saved before the confirmation dialog appears; the activity
                // closes only if the positive button is chosen.
                AlertDialog();
                break;

            case R.id.btnVolume:
                // Opens the volume panel; the seekbar inside it takes effect at once through the
                // listener set in volumeAudio.
                volume_lyt.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_ok_Volume:
                // Hides the panel and saves the settings, so the new volume step is stored.
                volume_lyt.setVisibility(View.INVISIBLE);
                saveValues();
                break;
        }
    }

    /**
     * Switches to another instrument screen by view ID. Every case calls saveValues, so the next
     * screen finds the current volume and key sizes in SharedPref.
     */
    public void changeSound(View view) {

        switch (view.getId()){
            case R.id.piano_sound:
                // The piano case posts finish for 200 ms later on the main thread and starts
                // PianoActivity right away, so this activity closes shortly after the new one
                // opens.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                },200);
                saveValues();
                Intent piano = new Intent(this, PianoActivity.class);
                startActivity(piano);
                break;

            case R.id.pianoGuitar:
                // finish only marks the activity to close and does not end this method, so
                // saveValues on the next lines still runs.
                Intent guitar = new Intent(this, GuitarActivity.class);
                startActivity(guitar);
                finish();
                saveValues();
                break;

            case R.id.pianoVibes:
                // The vibes button is the current screen, so it only saves and starts nothing.
                saveValues();
                break;

            case R.id.pianoHarp:
                // The harp case works like the piano case: a finish delayed by 200 ms, a save,
                // then HarpActivity.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                },200);
                saveValues();
                Intent harp = new Intent(this, HarpActivity.class);
                startActivity(harp);
                break;
        }
    }

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates it.
     * Called from a touch listener, that is the main thread, so Abajo is cleared on that same
     * thread 100 ms later.
     */
    private void releaseKey() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Abajo = false;
            }
        },100);
    }


    @Override
    public void onBackPressed() {
        // Saves first and then starts the home activity; finish and super.onBackPressed both end
        // this activity.
        saveValues();
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every loaded sample; after this, play calls on this pool no longer produce
        // sound.
        soundPool.release();
    }
    //aplicar el tamaño actual a las teclas
    public void keySize(){
        //Aplicamos el ancho a las teclas BLANCAS
        ViewGroup.LayoutParams layoutParams0 =keyC3.getLayoutParams();
        // White keys of octave 3 get widthKeyWithe. setLayoutParams requests a new layout, so the
        // width takes effect on the next pass.
        layoutParams0.width = widthKeyWithe;
        keyC3.setLayoutParams(layoutParams0);
        ViewGroup.LayoutParams layoutParams1 =keyD3.getLayoutParams();
        layoutParams1.width = widthKeyWithe;
        keyD3.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 =keyE3.getLayoutParams();
        layoutParams2.width = widthKeyWithe;
        keyE3.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 =keyF3.getLayoutParams();
        layoutParams3.width = widthKeyWithe;
        keyF3.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 =keyG3.getLayoutParams();
        layoutParams4.width = widthKeyWithe;
        keyG3.setLayoutParams(layoutParams4);
        ViewGroup.LayoutParams layoutParams5 =keyA3.getLayoutParams();
        layoutParams5.width = widthKeyWithe;
        keyA3.setLayoutParams(layoutParams5);
        ViewGroup.LayoutParams layoutParams6 =keyB3.getLayoutParams();
        layoutParams6.width = widthKeyWithe;
        keyB3.setLayoutParams(layoutParams6);

        //Aplicamos el ancho a las teclas NEGRAS
        // y el margen entre ellas
        ViewGroup.LayoutParams layoutParams33 =keyDb3.getLayoutParams();
        // Black keys of octave 3 get widthKeyBlack in the same way.
        layoutParams33.width = widthKeyBlack;
        keyDb3.setLayoutParams(layoutParams33);
        ViewGroup.LayoutParams layoutParams39 =keyEb3.getLayoutParams();
        layoutParams39.width = widthKeyBlack;
        keyEb3.setLayoutParams(layoutParams39);
        ViewGroup.LayoutParams layoutParams36 =keyGb3.getLayoutParams();
        layoutParams36.width = widthKeyBlack;
        keyGb3.setLayoutParams(layoutParams36);
        ViewGroup.LayoutParams layoutParams37 =keyAb3.getLayoutParams();
        layoutParams37.width = widthKeyBlack;
        keyAb3.setLayoutParams(layoutParams37);
        ViewGroup.LayoutParams layoutParams38 =keyBb3.getLayoutParams();
        layoutParams38.width = widthKeyBlack;
        keyBb3.setLayoutParams(layoutParams38);
        // The cast requires the key's parent to give it MarginLayoutParams, or it throws
        // ClassCastException. The margin is changed on the same params object in place, so
        // requestLayout is what makes the change visible.
        ViewGroup.MarginLayoutParams marginParams33 = (ViewGroup.MarginLayoutParams )keyDb3.getLayoutParams();
        marginParams33.leftMargin = marginLeft;
        keyDb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParams34 = (ViewGroup.MarginLayoutParams )keyEb3.getLayoutParams();
        marginParams34.leftMargin = marginLeft;
        keyEb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParams36 = (ViewGroup.MarginLayoutParams )keyGb3.getLayoutParams();
        marginParams36.leftMargin = marginLeft;
        keyGb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParams37 = (ViewGroup.MarginLayoutParams )keyAb3.getLayoutParams();
        marginParams37.leftMargin = marginLeft;
        keyAb3.requestLayout();
        ViewGroup.MarginLayoutParams marginParams38 = (ViewGroup.MarginLayoutParams )keyBb3.getLayoutParams();
        marginParams38.leftMargin = marginLeft;
        keyBb3.requestLayout();

        //Aplicamos el ancho a las teclas BLANCAS
        ViewGroup.LayoutParams layoutParams7 =keyC4.getLayoutParams();
        // Octave 4 repeats the octave 3 steps: white widths, then black widths and margins.
        layoutParams7.width = widthKeyWithe;
        keyC4.setLayoutParams(layoutParams7);
        ViewGroup.LayoutParams layoutParams8 =keyD4.getLayoutParams();
        layoutParams8.width = widthKeyWithe;
        keyD4.setLayoutParams(layoutParams8);
        ViewGroup.LayoutParams layoutParams9 =keyE4.getLayoutParams();
        layoutParams9.width = widthKeyWithe;
        keyE4.setLayoutParams(layoutParams9);
        ViewGroup.LayoutParams layoutParams10 =keyF4.getLayoutParams();
        layoutParams10.width = widthKeyWithe;
        keyF4.setLayoutParams(layoutParams10);
        ViewGroup.LayoutParams layoutParams11 =keyG4.getLayoutParams();
        layoutParams11.width = widthKeyWithe;
        keyG4.setLayoutParams(layoutParams11);
        ViewGroup.LayoutParams layoutParams12 =keyA4.getLayoutParams();
        layoutParams12.width = widthKeyWithe;
        keyA4.setLayoutParams(layoutParams12);
        ViewGroup.LayoutParams layoutParams13 =keyB4.getLayoutParams();
        layoutParams13.width = widthKeyWithe;
        keyB4.setLayoutParams(layoutParams13);

        //Aplicamos el ancho a las teclas NEGRAS
        // y el margen entre ellas
        ViewGroup.LayoutParams layoutParams40 =keyDb4.getLayoutParams();
        layoutParams40.width = widthKeyBlack;
        keyDb4.setLayoutParams(layoutParams40);
        ViewGroup.LayoutParams layoutParams46 =keyEb4.getLayoutParams();
        layoutParams46.width = widthKeyBlack;
        keyEb4.setLayoutParams(layoutParams46);
        ViewGroup.LayoutParams layoutParams42 =keyGb4.getLayoutParams();
        layoutParams42.width = widthKeyBlack;
        keyGb4.setLayoutParams(layoutParams42);
        ViewGroup.LayoutParams layoutParams43 =keyAb4.getLayoutParams();
        layoutParams43.width = widthKeyBlack;
        keyAb4.setLayoutParams(layoutParams43);
        ViewGroup.LayoutParams layoutParams44 =keyBb4.getLayoutParams();
        layoutParams44.width = widthKeyBlack;
        keyBb4.setLayoutParams(layoutParams44);
        // These black keys of octave 4 get the same left margin, marginLeft, as the other black
        // keys.
        ViewGroup.MarginLayoutParams marginParams40 = (ViewGroup.MarginLayoutParams )keyDb4.getLayoutParams();
        marginParams40.leftMargin = marginLeft;
        keyDb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParams41 = (ViewGroup.MarginLayoutParams )keyEb4.getLayoutParams();
        marginParams41.leftMargin = marginLeft;
        keyEb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParams42 = (ViewGroup.MarginLayoutParams )keyGb4.getLayoutParams();
        marginParams42.leftMargin = marginLeft;
        keyGb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParams43 = (ViewGroup.MarginLayoutParams )keyAb4.getLayoutParams();
        marginParams43.leftMargin = marginLeft;
        keyAb4.requestLayout();
        ViewGroup.MarginLayoutParams marginParams44 = (ViewGroup.MarginLayoutParams )keyBb4.getLayoutParams();
        marginParams44.leftMargin = marginLeft;
        keyBb4.requestLayout();

        //Aplicamos el ancho a las teclas BLANCAS
        ViewGroup.LayoutParams layoutParams14 =keyC5.getLayoutParams();
        // Octave 5 repeats the same steps; keyC6 is outside these three octaves and keeps its
        // layout width.
        layoutParams14.width = widthKeyWithe;
        keyC5.setLayoutParams(layoutParams14);
        ViewGroup.LayoutParams layoutParams15 =keyD5.getLayoutParams();
        layoutParams15.width = widthKeyWithe;
        keyD5.setLayoutParams(layoutParams15);
        ViewGroup.LayoutParams layoutParams16 =keyE5.getLayoutParams();
        layoutParams16.width = widthKeyWithe;
        keyE5.setLayoutParams(layoutParams16);
        ViewGroup.LayoutParams layoutParams17 =keyF5.getLayoutParams();
        layoutParams17.width = widthKeyWithe;
        keyF5.setLayoutParams(layoutParams17);
        ViewGroup.LayoutParams layoutParams18 =keyG5.getLayoutParams();
        layoutParams18.width = widthKeyWithe;
        keyG5.setLayoutParams(layoutParams18);
        ViewGroup.LayoutParams layoutParams19 =keyA5.getLayoutParams();
        layoutParams19.width = widthKeyWithe;
        keyA5.setLayoutParams(layoutParams19);
        ViewGroup.LayoutParams layoutParams20 =keyB5.getLayoutParams();
        layoutParams20.width = widthKeyWithe;
        keyB5.setLayoutParams(layoutParams20);

        //Aplicamos el ancho a las teclas NEGRAS
        // y el margen entre ellas
        ViewGroup.LayoutParams layoutParams45 =keyDb5.getLayoutParams();
        layoutParams45.width = widthKeyBlack;
        keyDb5.setLayoutParams(layoutParams45);
        ViewGroup.LayoutParams layoutParams51 =keyEb5.getLayoutParams();
        layoutParams51.width = widthKeyBlack;
        keyEb5.setLayoutParams(layoutParams51);
        ViewGroup.LayoutParams layoutParams47 =keyGb5.getLayoutParams();
        layoutParams47.width = widthKeyBlack;
        keyGb5.setLayoutParams(layoutParams47);
        ViewGroup.LayoutParams layoutParams48 =keyAb5.getLayoutParams();
        layoutParams48.width = widthKeyBlack;
        keyAb5.setLayoutParams(layoutParams48);
        ViewGroup.LayoutParams layoutParams49 =keyBb5.getLayoutParams();
        layoutParams49.width = widthKeyBlack;
        keyBb5.setLayoutParams(layoutParams49);
        // Black-key margins for octave 5, applied the same way as in the other octaves.
        ViewGroup.MarginLayoutParams marginParams45 = (ViewGroup.MarginLayoutParams )keyDb5.getLayoutParams();
        marginParams45.leftMargin = marginLeft;
        keyDb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParams46 = (ViewGroup.MarginLayoutParams )keyEb5.getLayoutParams();
        marginParams46.leftMargin = marginLeft;
        keyEb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParams47 = (ViewGroup.MarginLayoutParams )keyGb5.getLayoutParams();
        marginParams47.leftMargin = marginLeft;
        keyGb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParams48 = (ViewGroup.MarginLayoutParams )keyAb5.getLayoutParams();
        marginParams48.leftMargin = marginLeft;
        keyAb5.requestLayout();
        ViewGroup.MarginLayoutParams marginParams49 = (ViewGroup.MarginLayoutParams )keyBb5.getLayoutParams();
        marginParams49.leftMargin = marginLeft;
        keyBb5.requestLayout();
    }
    // Método para acortar o estirar en tamaño la teclas
    public void changeDimen() {
        // One grow step adds 3 to the white width and 2 to the black width and lowers the margin
        // by 1. For example, 90, 60 and -25 become 93, 62 and -26.
        if (increment) {
            widthKeyWithe = widthKeyWithe + 3;
            widthKeyBlack = widthKeyBlack + 2;
            marginLeft = marginLeft - 1;
        } else {
            // Shrinking runs only while marginLeft is -25 or less. From 93, 62, -26 a shrink gives
            // 90, 60, -25, and the next gives 87, 58, -24. Any further shrink is ignored because
            // -24 is above -25.
            if (marginLeft <= -25) {
                widthKeyWithe = widthKeyWithe - 3;
                widthKeyBlack = widthKeyBlack - 2;
                marginLeft = marginLeft + 1;
            }
        }
    }

    /**
     * Called when the window gains or loses focus, for example when the exit dialog opens or
     * closes; the bars are hidden again only when focus comes back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavigationButton();
        }
    }

    public void hideNavigationButton() {
        // setSystemUiVisibility replaces the whole flag set, so from here on only these two flags
        // are in effect, not the five set in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Copies the stored text from SharedPref into the static string fields and parses each one
     * into its int field, then shows the volume step in the label and picks the icon.
     */
    public void initializeValues(){
        sSB_vol = SharedPref.volume_piano;
        // Integer.parseInt throws NumberFormatException when the text is null or is not a decimal
        // integer, and that exception would end onCreate.
        mSB_vol = Integer.parseInt(sSB_vol);
        sKey_white = SharedPref.width_Key_Withe;
        widthKeyWithe = Integer.parseInt(sKey_white);
        sKey_black = SharedPref.width_Key_Black;
        widthKeyBlack = Integer.parseInt(sKey_black);
        sMargin_left = SharedPref.margin_left;
        marginLeft = Integer.parseInt(sMargin_left);

        // The label shows the step after a leading space, for example " 7".
        txt_volume.setText(" "+mSB_vol);
        // Step 0 shows the muted icon and any step of 1 or more shows the sound-on icon; a
        // negative step matches neither branch and leaves the icon unchanged.
        if (mSB_vol == 0 ) {
            image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
        } else if (mSB_vol >= 1) {
            image_vol.setBackgroundResource(R.drawable.ic_volume_up);
        }
    }
    public void savePreferences(){
        // Passes the default preferences to SharedPref.assignPreferences; saveValues puts the
        // current values into SharedPref's static fields before calling this.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPref.assignPreferences(sharedPref,this.getApplicationContext());
    }



    /**
     * The size buttons set increment and then call changeDimen, which reads it; keySize then
     * reapplies all three values to the keys.
     */
    public void sizeKey(View view){
        switch (view.getId()){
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
     * Copies the current values into the static SharedPref fields first, then calls
     * savePreferences to persist them. Reversing the order would store the previous
     * values.
     */
    public void saveValues(){
        // Each value is stored as decimal text, the same format that initializeValues parses on
        // the next start.
        SharedPref.volume_piano = Integer.toString(mSB_vol);
        SharedPref.width_Key_Withe = Integer.toString(widthKeyWithe);
        SharedPref.width_Key_Black = Integer.toString(widthKeyBlack);
        SharedPref.margin_left = Integer.toString(marginLeft);
        savePreferences();
    }


    /**
     * Puts the stored step on the seekbar, then listens for changes that update the gain, the
     * step, the label and the icon together.
     */
    public void volumeAudio (){
        // The listener is attached after setProgress, so this first value triggers no callback;
        // the gain for it comes from getVolume, which onCreate calls earlier.
        sk_volume.setProgress(mSB_vol );
        sk_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // mSB_vol follows the seekbar even for progress values above 10, but volume
                // changes only for 0..10, so such values leave the previous gain in place.
                mSB_vol = progress;
                if(progress == 0){
                    volume = 0f;
                }
                if(progress == 1){
                    volume = 0.1f;
                }
                if(progress == 2){
                    volume = 0.2f;
                }
                if(progress == 3){
                    volume = 0.3f;
                }
                if(progress == 4){
                    volume = 0.4f;
                }
                if(progress == 5){
                    volume = 0.5f;
                }
                if(progress == 6){
                    volume = 0.6f;
                }
                if(progress == 7){
                    volume = 0.7f;
                }
                if(progress == 8){
                    volume = 0.8f;
                }
                if(progress == 9){
                    volume = 0.9f;
                }
                if(progress == 10){
                    volume = 1.0f;
                }
                // Refreshes the label and icon with the same rules as initializeValues, so the
                // panel and the stored step show the same value.
                txt_volume.setText(" "+mSB_vol);
                if (mSB_vol == 0 ) {
                    image_vol.setBackgroundResource(R.drawable.ic_volume_off_24);
                } else if (mSB_vol >= 1) {
                    image_vol.setBackgroundResource(R.drawable.ic_volume_up);
                }
            }
            // Start and stop of dragging need no handling; each change is applied as it happens in
            // onProgressChanged.
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    /**
     * Maps the stored step to a gain in tenths, for example step 7 gives 0.7f. A step outside
     * 0..10 matches no branch and leaves volume at its current value, 1.0 when called from
     * onCreate.
     */
    private void getVolume(){
        if(mSB_vol == 0){
            volume =  0f;
        }
        if(mSB_vol == 1){
            volume =  0.1f;
        }
        if(mSB_vol == 2){
            volume =  0.2f;
        }
        if(mSB_vol == 3){
            volume = 0.3f;
        }
        if(mSB_vol == 4){
            volume = 0.4f;
        }
        if(mSB_vol == 5){
            volume = 0.5f;
        }
        if(mSB_vol == 6){
            volume = 0.6f;
        }
        if(mSB_vol == 7){
            volume = 0.7f;
        }
        if(mSB_vol == 8){
            volume = 0.8f;
        }
        if(mSB_vol == 9){
            volume = 0.9f;
        }
        if(mSB_vol == 10){
            volume = 1.0f;
        }
    }
    /**
     * Shows a confirmation dialog built with the app name as its title; onClick saves the settings
     * before calling this.
     */
    public void AlertDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder
                .setMessage("¿Estás seguro de que desea finalizar la App?")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .setPositiveButton("Finish", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finish posts finish for 300 ms later on the main thread, so the activity
                        // closes after the dialog is dismissed.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        },300);

                    }
                }).show();
    }

    /**
     * Hides the volume panel without calling saveValues, unlike the btn_ok_Volume case in onClick,
     * which also saves.
     */
    public void ok(View view ){
        volume_lyt.setVisibility(View.INVISIBLE);
    }
}
