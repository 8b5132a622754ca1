package callbacks

/** A form field action called with the field's id and two optional flags, as the form screen's user buttons call it. */
typealias IdFlagsAction = (String, Boolean?, Boolean?) -> Unit
