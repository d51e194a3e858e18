/**
 * An interface that declares no methods; implementing it adds only the type.
 */
public interface Visitable {
}
