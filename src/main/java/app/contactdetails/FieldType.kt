package app.contactdetails

/** The kind of a profile field, by the type name that the server sends for it (unknown names read as TEXT). */
enum class FieldType {
    TEXT,
    EMAIL,
    PHONE,
    OPTIONS,
    CHECKBOX,
}
