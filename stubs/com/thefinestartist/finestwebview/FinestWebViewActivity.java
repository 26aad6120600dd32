/*
 * Stand-in for the FinestWebView library's screen: a WebView that loads the url that
 * FinestWebView.Builder.show gave, with the builder's options.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Lays out the builder's extras from top to bottom as a divider, a loading bar and a WebView that
 * fills the rest. Unlike the library's screen, this stub has no toolbar, menu or pull-to-refresh.
 * The refresh colour only tints the divider and the loading bar.
 */
public class FinestWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        View divider = new View(this);
        int color = intent.getIntExtra("swipeRefreshColor", Color.GRAY);
        divider.setBackground(intent.getBooleanExtra("gradientDivider", true)
                ? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, Color.TRANSPARENT})
                : new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color}));
        layout.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, intent.getIntExtra("dividerHeight", 2));

        final ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.getIndeterminateDrawable().setTint(color);
        layout.addView(progress, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(intent.getBooleanExtra("builtInZoomControls", false));
        webView.getSettings().setDisplayZoomControls(intent.getBooleanExtra("displayZoomControls", false));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                String script = intent.getStringExtra("injectJavaScript");
                if (script != null) {
                    view.evaluateJavascript(script, null);
                }
            }
        });
        layout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, 0);
        ((LinearLayout.LayoutParams) webView.getLayoutParams()).weight = 1;
        setContentView(layout);
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(getIntent().getIntExtra("animationCloseEnter", 0),
                getIntent().getIntExtra("animationCloseExit", 0));
    }
}
