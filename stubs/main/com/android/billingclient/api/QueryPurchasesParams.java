package com.android.billingclient.api;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: which kind of purchases to list.
 */
public class QueryPurchasesParams {
    private final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType = BillingClient.ProductType.INAPP;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
