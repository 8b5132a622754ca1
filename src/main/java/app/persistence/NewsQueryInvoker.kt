package app.persistence

/** NewsDaoImpl runs its news lookups (by id, with the personal-feed flag) through NewsLookup. */
typealias NewsQueryInvoker = NewsLookup
