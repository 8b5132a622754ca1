/*
 * Makes app.contacts.ContactRepository importable under the app.contact package too.
 */
package app.contact

typealias ContactRepository = app.contacts.ContactRepository
