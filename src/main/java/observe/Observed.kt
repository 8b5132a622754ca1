package observe

/** A value whose changes others can follow (the contact picker's observable list). */
interface Observed
