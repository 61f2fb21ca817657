package flag;

/** Stand-in for a library's run-once flag (library not known), written from the app's one call: set once done. */
public class OnceFlag {
    public boolean done;
}
