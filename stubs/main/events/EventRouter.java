package events;

/**
 * Stand-in for a library's event router (library not known), written from the app's one call: hands
 * a queued event on to the app's event bus.
 */
public final class EventRouter {
    private EventRouter() {
    }

    public static void dispatch(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
