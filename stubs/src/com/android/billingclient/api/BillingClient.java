// Stand-in for Google Play Billing 1.x's BillingClient (no served billing version has the 1.x API).
// There is no store here, so it answers "unpaid": no purchases, and a purchase flow ends with USER_CANCELED.
// Product details come from products.json beside this file (a classpath resource). Only a test may make it
// own purchases, through testPurchase(); nothing in the app calls it. Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored; Play Billing's builder throws if it is null.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the purchases the user owns from now on (none given: no purchases). */
    public static void testPurchase(Purchase... purchases) {
        synchronized (owned) {
            owned.clear();
            owned.addAll(Arrays.asList(purchases));
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (owned) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        int response = BillingResponse.OK;
        try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray products = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (params.getSkusList().contains(product.getString("productId"))
                        && params.getSkuType().equals(product.getString("type"))) {
                    details.add(new SkuDetails(product.toString()));
                }
            }
        } catch (Exception e) {
            response = BillingResponse.ERROR;
            details = null;
        }
        int code = response;
        List<SkuDetails> list = details;
        main.post(() -> responseListener.onSkuDetailsResponse(code, list));
    }

    /** The flow starts, but no purchase can be made here: the listener hears USER_CANCELED. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with a null listener, unlike Play Billing, which throws here.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
