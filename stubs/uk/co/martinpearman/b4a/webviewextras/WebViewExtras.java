// Stand-in for the WebViewExtras library (uk.co.martinpearman.b4a.webviewextras.WebViewExtras): addWebChromeClient gives a WebView a WebChromeClient that writes the page's console messages to the log and raises eventName_ProgressChanged(NewProgress).
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {

    public static void addWebChromeClient(final BA ba, Object webView, String eventName) {
        final String progressSub = eventName.toLowerCase(BA.cul) + "_progresschanged";
        final WebView wv = (WebView) webView;
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage m) {
                BA.Log(m.message() + " (" + m.sourceId() + ":" + m.lineNumber() + ")");
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (ba.subExists(progressSub))
                    ba.raiseEventFromUI(wv, progressSub, newProgress);
            }
        });
    }
}
