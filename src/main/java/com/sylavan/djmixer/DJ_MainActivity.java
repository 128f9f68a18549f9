/*
 * Home screen with two buttons: one starts the mixer and the other starts the creations list.
 * Neither tap finishes this activity, so Back from either screen returns here.
 */
package com.sylavan.djmixer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Home: the mixer and my creations. */
public class DJ_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_activity_main);
        findViewById(R.id.btn_mixer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DJ_MainActivity.this, DJ_DJMixerActivity.class));
            }
        });
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DJ_MainActivity.this, DJ_MyCreationActivity.class));
            }
        });
    }
}
