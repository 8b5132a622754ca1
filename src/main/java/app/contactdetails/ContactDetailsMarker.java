/*
 * Empty marker interface for contact details types; it declares no members.
 */
package app.contactdetails;

public interface ContactDetailsMarker {}
