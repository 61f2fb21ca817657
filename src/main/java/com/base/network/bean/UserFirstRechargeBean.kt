/*
 * Gives Gson a concrete list type for a JSON array of first-recharge items.
 */
package com.base.network.bean

import java.util.ArrayList

import drarotia.UserFirstRechargeItemBean

class UserFirstRechargeBean : ArrayList<UserFirstRechargeItemBean>()
