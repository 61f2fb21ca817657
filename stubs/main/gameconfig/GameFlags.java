package gameconfig;

/** Part of the plain game SDK stand-in: the SDK's switch for re-installing a game package. */
public final class GameFlags {
    public static boolean enabled = false;

    private GameFlags() {
    }
}
