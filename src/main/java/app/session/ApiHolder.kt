package app.session

/** The web view helper that the app component provides to the web screens and the terms screen; they call no member of it. */
class ApiHolder
