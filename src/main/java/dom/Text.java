/*
 * Text node type whose operations all come from CharacterData.
 */
package dom;

public interface Text extends CharacterData {
}
