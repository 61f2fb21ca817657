/*
 * Wraps one AnimConfig. A config assigned to the public field before the first getAnimConfig call
 * is returned in place of the default.
 */
package telnerio;

import com.cheers.samer.R;

public class AnimStyle
{
    public AnimConfig animConfig;

    public AnimStyle()
    {

    }

    // Lazily created with the default enter/exit animations
    public final AnimConfig getAnimConfig() {
        if (null == animConfig) {
            animConfig = new AnimConfig(
                    R.anim.ps_anim_enter, R.anim.ps_anim_exit);
        }
        return animConfig;
    }
}
