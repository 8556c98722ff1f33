// Stand-in for B4A's WebView (anywheresoftware.b4a.objects.WebViewWrapper): an android.webkit.WebView that opens links inside itself.
package anywheresoftware.b4a.objects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected WebView newView(Context context) {
        WebView w = new WebView(context);
        w.setWebViewClient(new WebViewClient());
        w.getSettings().setJavaScriptEnabled(true);
        return w;
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    /** Shows the HTML text; relative links resolve against the assets folder. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
