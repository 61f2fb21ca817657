/*
 * Wraps an existing view in a WrapperView so it can be passed wherever a PullContent is expected,
 * adding no behavior of its own.
 */
package pull;

import android.annotation.SuppressLint;
import android.view.View;

import pullapi.PullContent;
import pullcore.WrapperView;

@SuppressLint("ViewConstructor")
public class PullContentView extends WrapperView implements PullContent {

    public PullContentView(View content) {
        super(content);
    }

}
