package app.dialogs

/** The dialog helper that the app component provides to the wiki article screen; it calls no member of it. */
class DialogHelper
