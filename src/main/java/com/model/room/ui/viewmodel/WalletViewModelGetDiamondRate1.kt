/*
 * A function over the system config response. It reads the config data when a result is given,
 * then throws NullPointerException in every case.
 */
package com.model.room.ui.viewmodel

import model.BaseResponse as HttpResult
import drarotia.SystemConfigCommonBean
import kotlin.jvm.internal.Lambda

internal class WalletViewModelGetDiamondRate1 : Lambda<Any>(0), Function1<HttpResult<SystemConfigCommonBean?>?, Any> {
	override operator fun invoke(result: HttpResult<SystemConfigCommonBean?>?): Any {
		if (result != null) {
			val config = result.data
		}
		throw NullPointerException()
	}
}
