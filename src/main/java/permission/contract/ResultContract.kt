package permission.contract

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity-result contract whose result can be known at once, without launching anything
 * (the contracts of this package name it so).
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {

    class ImmediateResult<T>(val value: T)

    open fun getImmediateResult(context: Context, input: I): ImmediateResult<O>? = null

    final override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        getImmediateResult(context, input)?.let { SynchronousResult(it.value) }
}
