package controller;

/**
 * Part of the plain DanmakuFlameMaster stand-in (the app imports the library's DrawHandler under
 * this package), written from the app's calls: the callback told when a DanmakuView is prepared.
 */
public class DrawHandler {
    public interface Callback {
        void prepared();
    }
}
