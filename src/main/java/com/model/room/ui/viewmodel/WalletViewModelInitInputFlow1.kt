/*
 * A coroutine block type run in a CoroutineScope. Its initializer and all three of its methods
 * throw NullPointerException, so creating an instance already fails before any of its code can
 * run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.model.room.ui.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class WalletViewModelInitInputFlow1 : SuspendLambda(0), Function2<CoroutineScope, Continuation<Unit>, Any?> {
	init {
		throw NullPointerException()
	}

	override fun invokeSuspend(result: Result<Any?>): Any? {
		throw NullPointerException()
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		throw NullPointerException()
	}

	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
		throw NullPointerException()
	}
}
