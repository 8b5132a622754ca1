/*
 * Makes interactor.ContactsInteractor reachable from this package under the same name.
 */
package app.dispatch4

typealias ContactsInteractor = interactor.ContactsInteractor
