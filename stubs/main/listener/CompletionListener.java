package listener;

/** Stand-in for a library's completion callback (library not known), written from the app's one call. */
public interface CompletionListener {
    void onCompleted();
}
