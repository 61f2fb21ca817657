package sign

/**
 * What a sign-in task action gave: its type (SIGN-IN, REPLENISH or CLAIM), whether it earned the
 * big gift, and the gift's image.
 */
data class SignActionResult(val type: String, val isBigGift: Boolean, val imageUrl: String)
