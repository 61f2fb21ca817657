package pooling;

/**
 * An element FinitePool can hold in its list of released elements: the link to the next one and
 * whether it is in the list now.
 */
public class Poolable {

    public Poolable nextPoolable;
    public boolean pooled;

    public void setNextPoolable(Poolable nextPoolable) {
        this.nextPoolable = nextPoolable;
    }

    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }
}
