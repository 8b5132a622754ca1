/*
 * Names interactor.ContactsInteractor inside app.contacts.picker so its code needs no import.
 */
package app.contacts.picker

typealias ContactsInteractor = interactor.ContactsInteractor
