/*
 * Empty interface with no methods, so implementing it only tags a type.
 */
package app.chat2;

public interface MediaMarker {

}
