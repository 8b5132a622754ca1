package geometry

/** A rectangle by its four edges. */
class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
