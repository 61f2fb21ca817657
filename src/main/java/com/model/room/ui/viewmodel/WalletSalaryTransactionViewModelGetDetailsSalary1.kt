/*
 * A one-argument function over a nullable HttpResult. Invoking it throws NullPointerException
 * whatever result it gets.
 */
package com.model.room.ui.viewmodel

import model.BaseResponse as HttpResult
import kotlin.jvm.internal.Lambda

internal class WalletSalaryTransactionViewModelGetDetailsSalary1 : Lambda<Any>(0), Function1<HttpResult<*>?, Any> {
	override operator fun invoke(result: HttpResult<*>?): Any {
		throw NullPointerException()
	}
}
