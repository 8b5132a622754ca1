/*
 * Comment node type that inherits all its text operations from CharacterData.
 */
package dom;

public interface Comment extends CharacterData {
}
