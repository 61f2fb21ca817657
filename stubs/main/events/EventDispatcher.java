package events;

/**
 * Stand-in for a library's event dispatcher (library not known), written from the app's calls:
 * instance().post(event) hands the event on to the app's event bus.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher instance() {
        return INSTANCE;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
