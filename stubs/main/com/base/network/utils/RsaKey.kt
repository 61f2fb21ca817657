// Plain stand-in for the back end's RSA public key that the app encrypts the visitor-login body
// with; the product's key is not in the project and can't be had. No key is held: encrypting
// fails inside the caller's try, the body goes out empty, and the back end makes a new guest.
package com.base.network.utils

import java.security.PublicKey

object RsaKey {
    val publicKey: PublicKey? = null
}
