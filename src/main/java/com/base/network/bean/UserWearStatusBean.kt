/*
 * A JSON array of wear status items, typed as one concrete list class.
 */
package com.base.network.bean

import java.util.ArrayList
import drarotia.UserWearStatusItemBean as WearItem

class UserWearStatusBean : ArrayList<WearItem>()
