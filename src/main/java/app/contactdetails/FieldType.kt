package app.contactdetails

/**
 * The kind of a profile field, by the type name that the server sends for it (unknown names read as TEXT), in the
 * order that the form's branches read their ordinals: the switch, plain and multi-line text, the dates (without and
 * with the year), the options picker, then the link, e-mail and phone fields with their validators and actions.
 */
enum class FieldType {
    CHECKBOX,
    TEXT,
    TEXTAREA,
    BIRTHDAY,
    DATE,
    OPTIONS,
    LINK,
    EMAIL,
    PHONE,
}
