/*
 * Confirm-button handler for a download dialog. It turns the values captured at construction into
 * a DownloadManager request, enqueues it and shows a toast. Nothing is sent before the click. The
 * request carries the web view's cookies and user agent, so the server sees the same session as
 * the page did.
 */
package app.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.playhotmusic.android.app.views.MainActivity;

/**
 * Enqueues the file download with the download manager when the dialog is confirmed.
 */
public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;
    public final String mimeType;
    public final String userAgent;
    public final String contentDisposition;
    public final String fileName;

    public DownloadClickListener(
            MainActivity activity,
            String url, String mimeType, String userAgent,
            String contentDisposition, String fileName
    ) {
        this.activity = activity;
        this.url = url;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        MainActivity r = activity;
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // The cookies come from the web view's CookieManager for this exact URL, so downloads
        // behind a login keep working.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        // The notification title is guessed from the URL, content disposition and MIME type. It
        // may therefore differ from fileName, which names the saved file.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The file goes to the public Downloads folder under fileName, not under the guessed
        // title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) r.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(r, fileName + "downloading started...", Toast.LENGTH_SHORT).show();
    }
}
