package jsbridge

/** The page's language code, sent to the page as {"code": ...}. */
data class LangCode(val code: String?)

/** The app's version, sent to the page as {"version": ...}. */
data class AppVersion(val version: String?)
