package gamestate;

/** Part of the plain game SDK stand-in: the SDK's current load state (0 while idle). */
public final class GameState {
    public static int current = 0;

    private GameState() {
    }
}
