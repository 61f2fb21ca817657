package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: the store connection. It connects at once (OK), describes any product asked for by
 * its id and type, and answers a purchase flow as cancelled by the user: nothing is paid. Only a
 * test may set the store to pay ({@link #setPaidForTest}); then a flow answers OK with a purchased
 * Purchase, which later purchase queries list too. Every answer comes on the main thread.
 */
public class BillingClient {
    /** Response codes. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** Product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Purchase> held = new ArrayList<>();
    private static volatile boolean paidForTest;
    private static int orderCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** For tests only: whether the next purchase flows are paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
        if (!paid) {
            synchronized (held) {
                held.clear();
            }
        }
    }

    /** The store's record, which the back end (its stand-in) checks a reported purchase against. */
    public static boolean isPurchased(String purchaseToken, String productId) {
        synchronized (held) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(purchaseToken) && purchase.getProducts().contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder() {
        }

        public Builder(Context context) {
        }

        /** Accepted: the stand-in's answers come at once, so there is nothing to rate-limit. */
        public Builder setRateLimiter(Object limiter) {
            return this;
        }

        /** Accepted: product queries are always answered. */
        public Builder setQueriesRequired() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        MAIN.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            if (product.getProductId() != null && !product.getProductId().isEmpty()) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType()));
            }
        }
        MAIN.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> products = params.getProductDetailsParamsList();
        if (products.isEmpty() || products.get(0).productDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product to buy");
        }
        String productId = products.get(0).productDetails.getProductId();
        PurchasesUpdatedListener listener = purchasesUpdatedListener;
        if (paidForTest) {
            int n;
            synchronized (held) {
                n = ++orderCount;
            }
            Purchase purchase = new Purchase("GPA.TEST-" + n, productId, "token-" + n + "-" + productId,
                    params.getObfuscatedAccountId(), Purchase.PurchaseState.PURCHASED);
            synchronized (held) {
                held.add(purchase);
            }
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
                }
            });
        } else {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid"), null);
                }
            });
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (BillingClient.ProductType.INAPP.equals(params.getProductType())) {
            synchronized (held) {
                purchases.addAll(held);
            }
        }
        MAIN.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }
}
