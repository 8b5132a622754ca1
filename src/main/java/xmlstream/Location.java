package xmlstream;

/**
 * Where in the XML input an event was read (line, column, offset of the entity).
 */
public interface Location {
}
