/*
 * Shows the launcher screen and, when one of four buttons is clicked, starts the instrument screen
 * matched to the clicked view's id and then finishes itself, so the launcher leaves the back
 * stack.
 */
package com.garnetro.pianoapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garnetro.pianoapp.activities.GuitarActivity;
import com.garnetro.pianoapp.activities.HarpActivity;
import com.garnetro.pianoapp.activities.PianoActivity;
import com.garnetro.pianoapp.activities.VibesActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Abre el instrumento elegido; Home y Back de cada instrumento vuelven aquí
    public void changeSound(View view) {
        switch (view.getId()) {
            case R.id.piano_sound:
                startActivity(new Intent(this, PianoActivity.class));
                break;
            case R.id.pianoGuitar:
                startActivity(new Intent(this, GuitarActivity.class));
                break;
            case R.id.pianoHarp:
                startActivity(new Intent(this, HarpActivity.class));
                break;
            case R.id.pianoVibes:
                startActivity(new Intent(this, VibesActivity.class));
                break;
        }
        // Runs after whichever screen was started, so the launcher is not left beneath it; the
        // instrument screens come back by starting a new MainActivity, as their Home and Back
        // checks expect.
        finish();
    }
}
