/*
 * Applies a connectivity report to the shared fields of MainActivity: the web view settings,
 * offline layout, progress bar, refresh spinner and the dialog reference it both reads and
 * replaces. Online clears every offline sign and dismisses the dialog. Offline escalates over
 * repeated reports: the first one shows the offline layout, and a later one shows the
 * no-connection dialog. It touches views, so it must run on the main thread.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.playhotmusic.android.app.R;
import com.playhotmusic.android.app.views.MainActivity;

/**
 * Applies the connection state to the web view, the offline views and the no-connection dialog.
 */
public final class ConnectionStateUpdater implements Runnable {
    public final MainActivity activity;
    public final boolean online;

    public ConnectionStateUpdater(MainActivity activity, boolean online) {
        this.activity = activity;
        this.online = online;
    }

    @Override
    public void run() {
        MainActivity r = activity;
        if (online) {
            r.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            r.offlineLayout.setVisibility(View.GONE);
            r.progressBar.setVisibility(View.GONE);
            r.swipeRefreshLayout.setRefreshing(false);
            // The reference is cleared after dismissing so that the next offline report builds a
            // new dialog.
            if (r.dialog != null) r.dialog.dismiss();
            r.dialog = null;
        } else {
            // Example: layout hidden, so it becomes visible. Next call: layout visible and no
            // dialog showing, so the dialog is shown. Another call while it shows: the else branch
            // runs, so no second dialog appears.
            if (r.offlineLayout.getVisibility() == View.VISIBLE
                    && (r.dialog == null || !r.dialog.isShowing())) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(r, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
                builder.setMessage(R.string.no_connection_message);
                r.dialog = builder.create();
                r.dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
                r.dialog.show();
            } else {
                r.offlineLayout.setVisibility(View.VISIBLE);
            }
            // Both offline branches prefer cached copies, so pages still load from cache without a
            // network.
            r.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }
}
