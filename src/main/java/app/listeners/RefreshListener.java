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


}
