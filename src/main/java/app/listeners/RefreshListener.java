package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.playhotmusic.android.app.views.MainActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept so the refresh callback can reach the activity's views.
     */
    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MainActivity r = activity;
        // Offline, the state is reported again, so a repeated pull pops the no-connection dialog.
        if (r.isNetworkAvailable()) {
            r.webView.reload();
        } else {
            new ConnectionStateUpdater(r, false).run();
        }
    }
}
