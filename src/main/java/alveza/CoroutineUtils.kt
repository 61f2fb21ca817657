package alveza

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Starts the coroutine cancellably; a failure while starting is passed to [completion] and rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // The completion gets the failure so anything waiting on it resumes; rethrowing also reports
    // the error to whoever started the coroutine.
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (t: Throwable) {
        completion.resumeWith(Result.failure(t))
        throw t
    }
}
