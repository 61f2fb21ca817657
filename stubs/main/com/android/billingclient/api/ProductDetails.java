package com.android.billingclient.api;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: a product the app asked about; the store here has no catalogue, so only its id and
 * type are known.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
