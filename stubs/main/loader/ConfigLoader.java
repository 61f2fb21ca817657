package loader;

/** Part of the plain VAP player stand-in: a plug-in of the player, told when the decoder is released. */
public interface ConfigLoader {
    void onRelease();
}
