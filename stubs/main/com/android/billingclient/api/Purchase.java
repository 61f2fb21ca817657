package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: a paid purchase of one product (made only when a test has set the store to pay;
 * see {@link BillingClient#setPaidForTest}). Some callers use short names for its members.
 */
public class Purchase {
    /** Purchase states. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final AccountIdentifiers accountIdentifiers;
    private final int purchaseState;

    Purchase(String orderId, String productId, String purchaseToken, String obfuscatedAccountId, int purchaseState) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId);
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    /** The short name some callers use for {@link #getPurchaseState()}. */
    public int saeqsudxmer() {
        return purchaseState;
    }

    /** The short name some callers use for {@link #getProducts()}. */
    public List<String> safrclvymer() {
        return getProducts();
    }

    /** The short name some callers use for {@link #getOrderId()}. */
    public String saveibgomer() {
        return orderId;
    }

    /** The short name some callers use for {@link #getPurchaseToken()}. */
    public String samswcjwmer() {
        return purchaseToken;
    }
}
