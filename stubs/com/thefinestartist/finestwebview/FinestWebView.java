/*
 * Stand-in for the FinestWebView library, which no registry here serves: the Builder calls that
 * the app makes, and show(url), which opens FinestWebViewActivity on the url with those options.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {

        private final Activity activity;
        private final Intent intent;
        private int animationOpenEnter;
        private int animationOpenExit;

        public Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, FinestWebViewActivity.class);
        }

        public Builder webViewBuiltInZoomControls(boolean builtInZoomControls) {
            intent.putExtra("builtInZoomControls", builtInZoomControls);
            return this;
        }

        public Builder webViewDisplayZoomControls(boolean displayZoomControls) {
            intent.putExtra("displayZoomControls", displayZoomControls);
            return this;
        }

        /** Height in pixels of the line above the page. */
        public Builder dividerHeight(int height) {
            intent.putExtra("dividerHeight", height);
            return this;
        }

        /** Draws that line fading out instead of solid. */
        public Builder gradientDivider(boolean gradientDivider) {
            intent.putExtra("gradientDivider", gradientDivider);
            return this;
        }

        /** Colour of that line and of the progress bar shown while the page loads. */
        public Builder swipeRefreshColor(int color) {
            intent.putExtra("swipeRefreshColor", color);
            return this;
        }

        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            animationOpenEnter = openEnter;
            animationOpenExit = openExit;
            intent.putExtra("animationCloseEnter", closeEnter);
            intent.putExtra("animationCloseExit", closeExit);
            return this;
        }

        /** Script run in each page once it has loaded. */
        public Builder injectJavaScript(String script) {
            intent.putExtra("injectJavaScript", script);
            return this;
        }

        public void show(String url) {
            intent.putExtra("url", url);
            activity.startActivity(intent);
            if (animationOpenEnter != 0 || animationOpenExit != 0) {
                activity.overridePendingTransition(animationOpenEnter, animationOpenExit);
            }
        }
    }
}
