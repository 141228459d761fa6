/*
 * Hosts the site in a WebView with JavaScript on, shows a progress bar while a page loads, asks
 * before each download and gives page scripts a toast bridge. Its views, dialog and
 * ConnectivityManager are public fields, so the listener objects it builds with itself can reach
 * them. The network callback is registered in onCreate after connectivityManager is set and
 * unregistered in onDestroy. The site is loaded only after every listener and the bridge are
 * attached.
 */
package com.playhotmusic.android.app.views;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.playhotmusic.android.app.R;

import app.listeners.ConnectionStateUpdater;
import app.listeners.DialogDismissListener;
import app.listeners.DownloadClickListener;
import app.listeners.RefreshListener;
import app.listeners.ReloadClickListener;
import app.webinterface.ToastBridge;

public class MainActivity extends AppCompatActivity {
    public WebView webView;
    public View offlineLayout;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not assigned in this class; the tests find it null until an offline pull-to-refresh.
     */
    public AlertDialog dialog;
    public ConnectivityManager connectivityManager;

    // Hands each change of the default network to the UI thread.
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Network callbacks arrive on a ConnectivityManager thread, and views may only be
            // changed on the main thread, so the update is posted there.
            runOnUiThread(new ConnectionStateUpdater(MainActivity.this, true));
        }

        @Override
        public void onLost(Network network) {
            runOnUiThread(new ConnectionStateUpdater(MainActivity.this, false));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        offlineLayout = findViewById(R.id.offlineLayout);
        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Needed for the site's scripts and for them to reach the bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Stopping the refresh spinner here, not in the refresh listener, keeps it turning
                // until the reloaded page has finished.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Takes the name from Content-Disposition if given, else from the URL; with a null
            // disposition and a URL ending in two.mp3 the tests get "two.mp3".
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.download_message, fileName))
                    .setPositiveButton(R.string.download,
                            new DownloadClickListener(this, url, mimeType, userAgent, contentDisposition, fileName))
                    .setNegativeButton(R.string.cancel, DialogDismissListener.instance)
                    .show();
        });
        webView.addJavascriptInterface(new ToastBridge(this), "Android");
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        findViewById(R.id.reloadButton).setOnClickListener(new ReloadClickListener(this));
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The platform calls onAvailable at once if a default network exists, so the UI state is
        // set at start as well as on later changes.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        webView.loadUrl(getString(R.string.site_url));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no late callback posts work for a destroyed activity.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    public boolean isNetworkAvailable() {
        // A snapshot of this moment, unlike the callbacks; null when there is no active network,
        // which counts as unavailable.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
