/*
 * Screen whose only action is to inflate the activity_custom_player layout when it is created; it
 * keeps no state and handles no input.
 */
package com.obrizo.egypt.youtubekids.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obrizo.egypt.youtubekids.R;

public class CustomPlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_player);
    }
}
