package com.seltavik.ld.lang.activity;

public class ActionBarPopupActivity extends ActionBarHomeActivity {
    public ActionBarPopupActivity() {
    }

    public ActionBarPopupActivity(boolean enabled) {
    }
}
