/**
 * Node that is Visitable, returns itself from self(), and requires equals and hashCode.
 */
public abstract class Term extends Node implements Visitable {

    @Override
    public Term self() {
        return this;
    }

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(Object other);
}
