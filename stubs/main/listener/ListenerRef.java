package listener;

import java.lang.ref.WeakReference;

/** Stand-in for a library's weakly held listener (library not known), written from the app's one call. */
public class ListenerRef {
    public final WeakReference<Object> reference;

    public ListenerRef(Object listener) {
        reference = new WeakReference<>(listener);
    }
}
