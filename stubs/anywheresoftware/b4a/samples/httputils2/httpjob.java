// Stand-in (small working replacement) for the B4A runtime class httpjob, written for this project.
package anywheresoftware.b4a.samples.httputils2;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * One HTTP GET. The request runs on a background thread; then, on the main looper, the event
 * JobDone is raised with this job as sender and parameter.
 */
public class httpjob {
    public boolean _success;
    public String _jobname = "";
    public String _errormessage = "";
    private BA ba;
    private Object target;
    private Request request;
    private String body = "";
    private Handler mainHandler;

    /** The request to send: headers and timeout. */
    public static class Request {
        final String url;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        int timeout = 30000;

        Request(String url) {
            this.url = url;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        /** Timeout in milliseconds. */
        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    /** Prepares a GET of the link and sends it once the current main-looper message is done. */
    public String _download(String link) {
        Request r = new Request(link);
        request = r;
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> new Thread(() -> execute(r), "httpjob").start());
        return "";
    }

    private void execute(Request r) {
        boolean success = false;
        String result = "", error = "";
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(r.url).openConnection();
            con.setConnectTimeout(r.timeout);
            con.setReadTimeout(r.timeout);
            for (java.util.Map.Entry<String, String> h : r.headers.entrySet()) con.setRequestProperty(h.getKey(), h.getValue());
            int code = con.getResponseCode();
            success = code >= 200 && code < 300;
            InputStream in = success ? con.getInputStream() : con.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream s = in) {
                    text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (success) result = text;
            else error = text.isEmpty() ? code + " " + con.getResponseMessage() : text;
        } catch (Exception e) {
            success = false;
            error = e.toString();
        } finally {
            if (con != null) con.disconnect();
        }
        boolean ok = success;
        String res = result, err = error;
        mainHandler.post(() -> {
            _success = ok;
            body = res;
            _errormessage = err;
            ba.raiseEvent(this, "jobdone", this);
        });
    }

    public Request _getrequest() {
        return request;
    }

    /** The response body (UTF-8). */
    public String _getstring() {
        return body;
    }

    public String _release() {
        return "";
    }
}
