package dom;

/**
 * Declares no members; it is a lightweight container handled as a plain Node.
 */
public interface DocumentFragment extends Node {
}
