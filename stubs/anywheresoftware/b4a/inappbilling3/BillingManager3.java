// Stand-in (small working replacement) for the B4A runtime class BillingManager3, written for this project.
// Billing stand-in: there is no billing service. Billing is reported as supported, owned products
// come from a static set that is empty at start (only tests change it through GrantForTest and
// RevokeAllForTest), and a payment never completes. Every event is posted to the main looper.
package anywheresoftware.b4a.inappbilling3;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class BillingManager3 {
    private static final Set<String> owned = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String eventName;

    /** A purchase. */
    public static class Prchase {
        private final String productId;

        Prchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        /** 0 = purchased. */
        public int getPurchaseState() {
            return 0;
        }
    }

    /** For tests only: marks the product as owned. */
    public static void GrantForTest(String productId) {
        owned.add(productId);
    }

    /** For tests only: no product is owned any more. */
    public static void RevokeAllForTest() {
        owned.clear();
    }

    public void Initialize(BA ba, String eventName, String key) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        post("_billingsupported", true, "billing stand-in");
    }

    /** Raises <eventName>_OwnedProducts (Success, map of product id to Prchase). */
    public void GetOwnedProducts(BA ba) {
        handler.post(() -> {
            Map map = new Map();
            map.Initialize();
            ArrayList<String> ids;
            synchronized (owned) {
                ids = new ArrayList<>(owned);
            }
            for (String id : ids) map.Put(id, new Prchase(id));
            this.ba.raiseEvent(this, eventName + "_ownedproducts", true, map);
        });
    }

    /** The payment never completes: raises <eventName>_PurchaseCompleted (False, Null). */
    public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
        post("_purchasecompleted", false, null);
    }

    private void post(String event, Object... params) {
        handler.post(() -> ba.raiseEvent(this, eventName + event, params));
    }
}
