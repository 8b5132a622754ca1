/*
 * Gives package contacts the name ContactRepository for app.contacts.ContactRepository; both names
 * denote one type.
 */
package contacts

typealias ContactRepository = app.contacts.ContactRepository
