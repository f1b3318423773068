// Stand-in (small working replacement) for the B4A runtime class WebViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

import java.util.Locale;

/** A WebView that raises <eventName>_PageFinished (Url As String). */
public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        // JavaScript and the built-in zoom controls stay off, as Android has them, until set; the
        // B4A WebView turns both on by default.
        WebView wv = new WebView(ba.context);
        String ev = eventName.toLowerCase(Locale.ROOT);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, ev + "_pagefinished", url);
            }
        });
        initialize(ba, wv, eventName);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setSupportZoom(enabled);
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
