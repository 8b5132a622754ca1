package markdown.spans

/**
 * Module instance the singleton component is built with.
 */
class ModuleScope
