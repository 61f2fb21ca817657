package bean

// Beans under the names the CP token list and the game page import them by.
typealias CpTokenBean = drarotia.CpProposeTokenBean
typealias LangCodeBean = jsbridge.LangCode
