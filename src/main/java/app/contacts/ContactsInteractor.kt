/*
 * Gives interactor.ContactsInteractor a name within the app.contacts package.
 */
package app.contacts

typealias ContactsInteractor = interactor.ContactsInteractor
