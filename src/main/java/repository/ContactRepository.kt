/*
 * Makes the contacts repository reachable under this package's name.
 */
package repository

typealias ContactRepository = app.contacts.ContactRepository
