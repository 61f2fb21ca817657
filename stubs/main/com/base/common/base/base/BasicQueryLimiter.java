package com.base.common.base.base;

/**
 * Stand-in for Google Play Billing's query rate limiter, which the app names under its own package
 * and hands to the billing client's builder. The billing stand-in answers at once and limits
 * nothing.
 */
public class BasicQueryLimiter {
    public BasicQueryLimiter(int maxQueries) {
    }
}
