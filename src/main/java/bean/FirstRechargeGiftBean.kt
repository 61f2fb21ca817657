package bean

/** One reward of a first-recharge offer, under the name its gift list imports. */
typealias FirstRechargeGiftBean = drarotia.UserFirstRechargeAwardBean
