/*
 * Object exposed to page JavaScript. Only the annotated showToast can be called from script, and
 * it shows the given text as a short toast using the stored context.
 */
package app.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class ToastBridge {
    public Context context;
    public ToastBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
