/*
 * Gives a list of reward config items its own class.
 */
package com.base.network.bean

import drarotia.PkRewardConfigInfoItemBean

class PkRewardConfigInfoBean : ArrayList<PkRewardConfigInfoItemBean>()
