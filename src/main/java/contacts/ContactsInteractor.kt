/*
 * Gives package contacts the name ContactsInteractor for interactor.ContactsInteractor; both names
 * denote one type.
 */
package contacts

typealias ContactsInteractor = interactor.ContactsInteractor
