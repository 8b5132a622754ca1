package app.persistence

/**
 * Module instance the singleton component is built with (twice, as two modules, told apart by
 * [kind]); the token repository binding is bound through it.
 */
class MultiHandler(@JvmField val kind: Int)
