package com.lanvenix.android.cmcms.berded;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Advice on certified shops, titled with the extra "head_name". */
public class AdviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        setTitle(getIntent().getStringExtra("head_name"));
    }
}
