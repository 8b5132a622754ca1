/*
 * Lets code in app.info use app.contacts.ContactRepository by its simple name, without an import.
 */
package app.info

typealias ContactRepository = app.contacts.ContactRepository
