/*
 * Holds enter and exit animation ids. The two-argument constructor also copies them into the saved
 * fields, and the empty constructor leaves all four at zero.
 */
package telnerio;

public class AnimConfig {
    public int enterAnim;
    public int exitAnim;

    public int savedEnterAnim;

    public int savedExitAnim;

    public AnimConfig(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.savedEnterAnim = enterAnim;
        this.savedExitAnim = exitAnim;
    }

    public AnimConfig() {
    }
}
