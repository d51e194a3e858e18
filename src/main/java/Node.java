/**
 * Abstract base whose subclasses must return a Node from self().
 */
public abstract class Node {

    public abstract Node self();
}
