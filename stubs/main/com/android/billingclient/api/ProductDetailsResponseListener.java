package com.android.billingclient.api;

import java.util.List;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: told the details of the products asked for.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
