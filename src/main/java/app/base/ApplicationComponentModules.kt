package app.base

/**
 * The modules a component is built with; the components here build everything themselves.
 */
class ApplicationComponentModules
