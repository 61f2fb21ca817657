package channel;

/**
 * Stand-in for a library's channel wrapper (library not known), written from the app's one call:
 * the channel's handler, when set, runs its dispatcher.
 */
public class ChannelWrapper {
    public interface Dispatcher {
        void dispatch();
    }

    public static class Handler {
        public final Dispatcher dispatcher;

        public Handler(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public static class Channel {
        public Handler handler;
    }

    public final Channel channel = new Channel();
}
