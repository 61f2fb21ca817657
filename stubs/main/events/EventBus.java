package events;

/** Stand-in for a library's event queue (library not known), written from the app's one call: a queued entry holds its event. */
public class EventBus {
    public static class Entry {
        public final Object event;

        public Entry(Object event) {
            this.event = event;
        }
    }
}
