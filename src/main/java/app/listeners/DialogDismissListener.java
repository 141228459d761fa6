package app.listeners;

import android.content.DialogInterface;

import com.playhotmusic.android.app.views.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared stateless instance; any button using it only closes its dialog.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String TAG = MainActivity.TAG;
        dialog.dismiss();
    }
}
