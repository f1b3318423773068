// Stand-in (small working replacement) for the B4A runtime class Phone, written for this project.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

/** Phone features; here only the intents. */
public class Phone {
    public static class PhoneIntents {
        /** An intent that opens the url (ACTION_VIEW). */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
