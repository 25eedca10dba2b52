package com.calnovex.cms.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calnovex.cms.home.ui.HomeBaoliaoFragment;

/**
 * The tip-off form (HomeBaoliaoFragment) as a screen of its own, opened from the services tab.
 */
public class BaoLiaoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeBaoliaoFragment()).commit();
        }
    }
}
