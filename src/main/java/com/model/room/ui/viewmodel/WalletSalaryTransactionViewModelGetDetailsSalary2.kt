/*
 * A function of a code and a message. Invoking it always throws NullPointerException.
 */
package com.model.room.ui.viewmodel

import kotlin.jvm.internal.Lambda

internal class WalletSalaryTransactionViewModelGetDetailsSalary2 : Lambda<Any>(0), Function2<Int, String, Any> {
	override operator fun invoke(code: Int, message: String): Any {
		throw NullPointerException()
	}
}
