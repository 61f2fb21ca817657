package com.android.billingclient.api;

/**
 * Part of the plain Google Play Billing stand-in (a billing service, not rebuilt), written from the
 * app's calls: told whether the connection to the store was set up.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
