/*
 * Wraps an existing view in a WrapperView so it can be passed wherever a PullKernel is expected,
 * adding nothing else.
 */
package pull;

import android.annotation.SuppressLint;
import android.view.View;

import pullapi.PullKernel;
import pullcore.WrapperView;

@SuppressLint("ViewConstructor")
public class PullKernelView extends WrapperView implements PullKernel {

    public PullKernelView(View content) {
        super(content);
    }

}
