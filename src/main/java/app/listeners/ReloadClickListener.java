package app.listeners;

import android.view.View;

import com.playhotmusic.android.app.views.MainActivity;

/**
 * Reloads the current page of the webView on click when the network is available.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity r = activity;
        // Taps while offline do nothing. Online, the current URL is loaded again.
        if (r.isNetworkAvailable()) {
            r.webView.loadUrl(r.webView.getUrl());
        }
    }
}
