/*
 * Empty interface with no members, usable only as a type marker.
 */
package core;

public interface AttachmentAdapter {
}
