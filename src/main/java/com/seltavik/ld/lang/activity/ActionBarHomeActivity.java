package com.seltavik.ld.lang.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ActionBarHomeActivity extends AppCompatActivity {
}
