package app.units

/**
 * One side of a size: either a number of pixels or undefined (no constraint on that side).
 */
interface Dimension
