package com.seltavik.ld.lang.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;

import analytics.AnalyticsTracker;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

public class HelpActivity extends ActionBarHomeActivity {
	public WebView helpWebView;
	public WebSettings webSettings;
	public String helpFilePath = "",extractionPath="";
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_help);
	    Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
	    setupToolbar((String)getIntent().getStringExtra("helpPageName"), toolbar);


		String screenName = "Help Page";
		try {
			AnalyticsTracker.getInstance(this).logScreen(screenName);//Help Page
			//Analytics Ends
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	    helpWebView = (WebView) findViewById(R.id.webview_help);
		// Colour 0 is fully transparent, so the layout behind the page shows through.
		helpWebView.setBackgroundColor(0);
	    webSettings = helpWebView.getSettings();
	    // LOAD_NO_CACHE makes each open read the page again instead of using a cached copy.
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webSettings.setRenderPriority(RenderPriority.HIGH);
	    webSettings.setBuiltInZoomControls(true);
	    webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);

	    SharedPreferences preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
	    extractionPath = preferences.getString("extractionPath", "");
		System.out.println("disclaimer path :- " + extractionPath + getIntent().getStringExtra("helpFileName"));
	    helpFilePath = extractionPath + getIntent().getStringExtra("helpFileName");
		helpWebView.loadUrl("file://" + helpFilePath);
	    
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
	
}
