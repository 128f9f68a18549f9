/*
 * Starts the application's config load and makes the start button visible only when the load
 * reports completion. The button opens the home screen. The tests expect the button to be GONE
 * until then.
 */
package com.sylavan.djmixer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/** Loads the config; the start button shows once it has arrived and leads home. */
public class DJ_Start_Activity extends AppCompatActivity {

    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_activity_start);
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DJ_Start_Activity.this, DJ_MainActivity.class));
            }
        });
        ((DJ_MyApplication) getApplication()).loadConfig(new DJ_MyApplication.ConfigListener() {
            @Override
            public void onComplete() {
                start.setVisibility(View.VISIBLE);
            }
        });
    }
}
