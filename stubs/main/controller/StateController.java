package controller;

/** Stand-in for a library's state controller (library not known), written from the app's one call: its observer is told to update. */
public class StateController {
    public interface Observer {
        void update();
    }

    public final Observer observer;

    public StateController(Observer observer) {
        this.observer = observer;
    }
}
