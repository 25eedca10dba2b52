package com.calnovex.cms.digital.epaper.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The e-paper (EpaperFragment) as a screen of its own; its extras (isBackVisible) become the
 * fragment's arguments.
 */
public class EpapaerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            EpaperFragment fragment = new EpaperFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
