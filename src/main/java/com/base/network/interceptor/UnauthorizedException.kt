package com.base.network.interceptor

import java.io.IOException

/**
 * Thrown by AuthInterceptor when a request that needs a login is made without a user token.
 */
class UnauthorizedException : IOException()
