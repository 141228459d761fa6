/*
 * Robolectric tests that build and resume a fresh MainActivity per test in field initializers,
 * then drive it through its shadows. The WebView shadow records loads, reloads, the client and the
 * JavaScript interface, and the ConnectivityManager shadow holds the registered callbacks.
 * online() and download() stand in for the system and the user. Each drains the main looper, so
 * posted work has run before the asserts.
 */
package com.playhotmusic.android.app.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.playhotmusic.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;

import app.webinterface.ToastBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity a = controller.get();
    ShadowWebView web = shadowOf(a.webView);
    ShadowConnectivityManager connectivity = shadowOf(a.connectivityManager);
    /**
     * The active network at start, kept so online(true) can put it back.
     */
    NetworkInfo network = a.connectivityManager.getActiveNetworkInfo();

    // As the system would: the active network, then the callbacks.
    void online(boolean up) {
        // Setting null makes getActiveNetworkInfo, and so isNetworkAvailable, report no network.
        connectivity.setActiveNetworkInfo(up ? network : null);
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) {
            if (up) callback.onAvailable(null); else callback.onLost(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void download(String url, int button) {
        // Calls the listener with a null content disposition and an audio/mpeg type, then clicks
        // the chosen button of the dialog it showed.
        web.getDownloadListener().onDownloadStart(url, "agent", null, "audio/mpeg", 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheSiteWithJavaScriptAndShowsProgressWhileLoading() {
        assertEquals(a.getString(R.string.site_url), web.getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(a.webView, "", null);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // Refreshing is switched on by hand so that onPageFinished has something to clear.
        a.swipeRefreshLayout.setRefreshing(true);
        client.onPageFinished(a.webView, "");
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertFalse(a.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndUsesTheCacheUntilOnlineAgain() {
        online(false);
        assertEquals(View.VISIBLE, a.offlineLayout.getVisibility());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, a.webView.getSettings().getCacheMode());
        online(true);
        assertEquals(View.GONE, a.offlineLayout.getVisibility());
        assertEquals(WebSettings.LOAD_DEFAULT, a.webView.getSettings().getCacheMode());
        controller.destroy();
        // destroy runs onDestroy, which must leave no callback registered.
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void reloadButtonReloadsOnlyWhenOnline() {
        // The page has moved on to another address, which getUrl() now gives.
        a.webView.loadDataWithBaseURL(null, "", "text/html", null, "http://localhost:8080/song");
        online(false);
        a.findViewById(R.id.reloadButton).performClick();
        // While offline the button loads nothing, so the last loaded URL is still the site's.
        assertEquals(a.getString(R.string.site_url), web.getLastLoadedUrl());
        online(true);
        a.findViewById(R.id.reloadButton).performClick();
        // Online, the reload goes to the current address rather than the start URL.
        assertEquals("http://localhost:8080/song", web.getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshReloadsOnlineAndOfflinePopsTheDialog() throws Exception {
        // The listener that the activity set, as the layout calls it at the end of a pull.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field.get(a.swipeRefreshLayout);
        pull.onRefresh();
        // The device is online at start, so one pull gives exactly one reload.
        assertEquals(1, web.getReloadInvocations());
        online(false);
        assertNull(a.dialog);
        pull.onRefresh();
        assertTrue(a.dialog.isShowing());
        // The offline pull shows the dialog and leaves the reload count at 1.
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void aDownloadAsksAndQueuesTheFileOrIsCancelled() {
        ShadowDownloadManager downloads = shadowOf(a.getSystemService(DownloadManager.class));
        download("http://localhost:8080/one.mp3", DialogInterface.BUTTON_NEGATIVE);
        // Cancel enqueues nothing.
        assertEquals(0, downloads.getRequestCount());
        download("http://localhost:8080/two.mp3", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, downloads.getRequestCount());
        // The toast is the guessed file name followed directly by the message.
        assertEquals("two.mp3downloading started...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesShowToastsThroughTheAndroidBridge() {
        ((ToastBridge) web.getJavascriptInterface("Android")).showToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
