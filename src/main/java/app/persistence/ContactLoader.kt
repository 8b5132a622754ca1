/*
 * Loads at most one contact row from the contact table and builds a Contact from it, acting as a
 * function object that is handed an open SQLite connection. The key, owner and mode are fixed when
 * the object is built. invoke picks a query by mode, binds key to every placeholder, and resolves
 * each column's position by name. It then steps once and copies every column into a local before
 * passing all 41 values to the Contact constructor in one positional list. Custom properties go
 * through the owner's converters on the way, and each branch closes its prepared statement in a
 * finally block whether a row is found, none is found, or a read throws.
 */
package app.persistence

import app.model2.Contact
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements the function type from a connection to a nullable Contact, so an instance can be
 * passed wherever such a function is expected and then called with a connection it does not own.
 * key is the text bound to the query placeholders, owner supplies only the converters used for
 * custom properties, and mode chooses the query. A mode outside 0 to 2, including a negative value
 * such as -1, takes the id-only branch.
 */
class ContactLoader(val key: String, val owner: ContactDao3, val mode: Int) : (SQLiteConnection) -> Contact? {

    /**
     * Returns the first row the chosen query yields, mapped to a Contact, or null when the query
     * yields no row. The connection is used only to prepare one statement and is never closed
     * here, so its lifetime stays with the caller. An exception from a column lookup, a read or
     * the converter leaves this method only after the statement has been closed by the branch's
     * finally block.
     */
    override fun invoke(_connection: SQLiteConnection): Contact? {
        // Modes 0 to 2 look up an active contact by id or slug; any other mode looks up by id only.
        return when(mode){
            // Mode 0 uses the same query text, bindings and column mapping as modes 1 and 2. A
            // change to the mapping, such as a new column, has to be made in each of these bodies
            // and in the id-only body, or the modes will build Contacts differently.
            0 -> {
                // Both placeholders receive the same key, so a row matches when its id equals key
                // or its slug equals key. The active = 1 test then drops any row whose active
                // value is anything else, including 0 or NULL. Example: key "abc" finds a row with
                // id "x1" and slug "abc" if that row's active is 1, and finds nothing if its
                // active is 0.
                val _sql: String = """SELECT * FROM contact WHERE (id = ? OR slug= ?) AND active = 1"""
                // prepare runs before the try, so if it throws there is no statement to close.
                // Every later step is inside the try, which guarantees the statement is closed
                // once it exists.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholder positions start at 1, so the first question mark in the query is
                    // position 1 and the one after slug is position 2.
                    var _argIndex: Int = 1
                    // Position 1 is the id comparison, and key is bound as text, so the comparison
                    // is made against the text form of key.
                    _stmt.bindText(_argIndex, key)
                    // The index must move to 2 before the second bind. If the slug placeholder
                    // were left unbound, SQLite would treat it as NULL, slug = NULL would never be
                    // true, and only id lookups would succeed.
                    _argIndex = 2
                    // Binding key again to the slug comparison lets one string act as either
                    // identifier. For example, a caller holding only a slug gets the same row that
                    // a caller holding its id would get.
                    _stmt.bindText(_argIndex, key)
                    // Column positions are looked up by name once, before stepping. Because this
                    // works by name, the mapping stays correct even if SELECT * returns the
                    // columns in a different order. getColumnIndexOrThrow throws when a name is
                    // absent, so a table missing any of these columns fails the whole load instead
                    // of yielding a partly filled Contact.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUpdatedId: Int = getColumnIndexOrThrow(_stmt,
                            "updatedId")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt,
                            "firstName")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt,
                            "lastName")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt,
                            "displayName")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt,
                            "active")
                    val _columnIndexOfFollow: Int = getColumnIndexOrThrow(_stmt,
                            "follow")
                    // Each remaining lookup only turns a name into a position. The order of these
                    // lookups has no effect on which values are read, but every name must exist in
                    // the table's columns.
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt,
                            "company")
                    val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt,
                            "jobTitle")
                    val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt,
                            "department")
                    val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt,
                            "location")
                    val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt,
                            "website")
                    val _columnIndexOfLanguages: Int = getColumnIndexOrThrow(_stmt,
                            "languages")
                    val _columnIndexOfHomeTown: Int = getColumnIndexOrThrow(_stmt,
                            "homeTown")
                    // The profile-link columns that follow, up to and including the office column,
                    // are all read later as nullable text. No validation or formatting is applied
                    // to them at this point.
                    val _columnIndexOfSkype: Int = getColumnIndexOrThrow(_stmt, "skype")
                    val _columnIndexOfXing: Int = getColumnIndexOrThrow(_stmt, "xing")
                    val _columnIndexOfLinkedin: Int = getColumnIndexOrThrow(_stmt,
                            "linkedin")
                    val _columnIndexOfTwitter: Int = getColumnIndexOrThrow(_stmt,
                            "twitter")
                    val _columnIndexOfFacebook: Int = getColumnIndexOrThrow(_stmt,
                            "facebook")
                    val _columnIndexOfOffice: Int = getColumnIndexOrThrow(_stmt,
                            "office")
                    val _columnIndexOfEducation: Int = getColumnIndexOrThrow(_stmt,
                            "education")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt,
                            "interests")
                    val _columnIndexOfProjects: Int = getColumnIndexOrThrow(_stmt,
                            "projects")
                    val _columnIndexOfExpertise: Int = getColumnIndexOrThrow(_stmt,
                            "expertise")
                    val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
                    // The initials column is resolved like the others, but its value is read
                    // further down without a null check, so the row is expected to hold text
                    // there.
                    val _columnIndexOfDisplayNameInitials: Int =
                            getColumnIndexOrThrow(_stmt, "displayNameInitials")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                    val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt,
                            "birthday")
                    // This column is stored as an integer and becomes a Boolean through the same
                    // nonzero test used for active and follow.
                    val _columnIndexOfExternalWorkspaceMember: Int =
                            getColumnIndexOrThrow(_stmt, "externalWorkspaceMember")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfInteractions: Int = getColumnIndexOrThrow(_stmt,
                            "interactions")
                    // The custom properties column is the only one that is not handed straight to
                    // the constructor. Its raw text goes through the owner's converter first.
                    val _columnIndexOfCustomProperties: Int = getColumnIndexOrThrow(_stmt,
                            "customProperties")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfRoom: Int = getColumnIndexOrThrow(_stmt, "room")
                    // The local for pronouns reads from a column whose name differs from the
                    // local's own name. Searching for the local's name will not find the column
                    // string, so the string must be kept in step with the table by hand.
                    val _columnIndexOfPronouns: Int =
                            getColumnIndexOrThrow(_stmt, "haiiloPronouns")
                    // This is the last name lookup. If any lookup above throws, execution goes
                    // straight to the finally block, which closes the statement without reading a
                    // row.
                    val _columnIndexOfHasMessagingPermission: Int =
                            getColumnIndexOrThrow(_stmt, "hasMessagingPermission")
                    // step moves to the first result row and returns false when there is none,
                    // which makes the result null. Only this one row is read. If key matches more
                    // than one row, for example one row's id and another row's slug, the row
                    // returned depends on the order SQLite produces, because the query has no
                    // ORDER BY.
                    val _result: Contact? = if (_stmt.step()) {
                        val _tmpId: String
                        // id is read with getText and no null check, because the local is
                        // non-null. The row is therefore expected always to carry an id.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpUpdatedId: Long
                        // updatedId is read as a 64-bit integer with no null check, so the full
                        // Long range is kept without narrowing.
                        _tmpUpdatedId = _stmt.getLong(_columnIndexOfUpdatedId)
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            // Each nullable text column checks isNull first, so an SQL NULL
                            // becomes a Kotlin null and getText is never asked for a missing
                            // value.
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpDisplayName: String
                        // displayName is non-null in the local and is read without an isNull test.
                        // A Contact built here always receives whatever text the row holds for it.
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                        val _tmpActive: Boolean
                        // Booleans are stored as integers. The value is narrowed to Int and
                        // compared with 0, so 1 reads as true and 0 as false, and any other
                        // nonzero Int, such as 2 or -1, also reads as true.
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpFollow: Boolean
                        // follow uses the same test as active: a stored 0 yields false and a
                        // stored 1 yields true. Unlike active, it is not filtered by the query, so
                        // either value can reach the Contact.
                        _tmpFollow = _stmt.getLong(_columnIndexOfFollow).toInt() != 0
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            // status is kept as raw nullable text. Any meaning it has is left to
                            // the code that reads the Contact.
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpCompany: String?
                        if (_stmt.isNull(_columnIndexOfCompany)) {
                            _tmpCompany = null
                        } else {
                            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                        }
                        val _tmpJobTitle: String?
                        if (_stmt.isNull(_columnIndexOfJobTitle)) {
                            _tmpJobTitle = null
                        } else {
                            _tmpJobTitle = _stmt.getText(_columnIndexOfJobTitle)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_columnIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
                        }
                        val _tmpMobile: String?
                        if (_stmt.isNull(_columnIndexOfMobile)) {
                            _tmpMobile = null
                        } else {
                            _tmpMobile = _stmt.getText(_columnIndexOfMobile)
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpWebsite: String?
                        if (_stmt.isNull(_columnIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                        }
                        val _tmpLanguages: String?
                        if (_stmt.isNull(_columnIndexOfLanguages)) {
                            _tmpLanguages = null
                        } else {
                            // languages arrives as a single nullable string, and no splitting or
                            // parsing happens here, so a multi-value field keeps its stored form.
                            _tmpLanguages = _stmt.getText(_columnIndexOfLanguages)
                        }
                        val _tmpHomeTown: String?
                        if (_stmt.isNull(_columnIndexOfHomeTown)) {
                            _tmpHomeTown = null
                        } else {
                            _tmpHomeTown = _stmt.getText(_columnIndexOfHomeTown)
                        }
                        val _tmpSkype: String?
                        if (_stmt.isNull(_columnIndexOfSkype)) {
                            _tmpSkype = null
                        } else {
                            _tmpSkype = _stmt.getText(_columnIndexOfSkype)
                        }
                        val _tmpXing: String?
                        if (_stmt.isNull(_columnIndexOfXing)) {
                            _tmpXing = null
                        } else {
                            _tmpXing = _stmt.getText(_columnIndexOfXing)
                        }
                        val _tmpLinkedin: String?
                        if (_stmt.isNull(_columnIndexOfLinkedin)) {
                            _tmpLinkedin = null
                        } else {
                            _tmpLinkedin = _stmt.getText(_columnIndexOfLinkedin)
                        }
                        val _tmpTwitter: String?
                        if (_stmt.isNull(_columnIndexOfTwitter)) {
                            _tmpTwitter = null
                        } else {
                            _tmpTwitter = _stmt.getText(_columnIndexOfTwitter)
                        }
                        val _tmpFacebook: String?
                        if (_stmt.isNull(_columnIndexOfFacebook)) {
                            _tmpFacebook = null
                        } else {
                            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook)
                        }
                        val _tmpOffice: String?
                        if (_stmt.isNull(_columnIndexOfOffice)) {
                            _tmpOffice = null
                        } else {
                            _tmpOffice = _stmt.getText(_columnIndexOfOffice)
                        }
                        val _tmpEducation: String?
                        if (_stmt.isNull(_columnIndexOfEducation)) {
                            _tmpEducation = null
                        } else {
                            _tmpEducation = _stmt.getText(_columnIndexOfEducation)
                        }
                        val _tmpInterests: String?
                        if (_stmt.isNull(_columnIndexOfInterests)) {
                            _tmpInterests = null
                        } else {
                            _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        }
                        val _tmpProjects: String?
                        if (_stmt.isNull(_columnIndexOfProjects)) {
                            _tmpProjects = null
                        } else {
                            _tmpProjects = _stmt.getText(_columnIndexOfProjects)
                        }
                        val _tmpExpertise: String?
                        if (_stmt.isNull(_columnIndexOfExpertise)) {
                            _tmpExpertise = null
                        } else {
                            _tmpExpertise = _stmt.getText(_columnIndexOfExpertise)
                        }
                        val _tmpAbout: String?
                        if (_stmt.isNull(_columnIndexOfAbout)) {
                            _tmpAbout = null
                        } else {
                            _tmpAbout = _stmt.getText(_columnIndexOfAbout)
                        }
                        val _tmpDisplayNameInitials: String
                        // The initials are read as non-null text with no isNull check, matching
                        // the non-null type of the local that the constructor receives.
                        _tmpDisplayNameInitials = _stmt.getText(_columnIndexOfDisplayNameInitials)
                        val _tmpColor: String?
                        if (_stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            // color is passed on as stored text or null. Nothing here parses or
                            // checks its format.
                            _tmpColor = _stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpAvatar: String?
                        if (_stmt.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                        }
                        val _tmpBirthday: String?
                        if (_stmt.isNull(_columnIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            // birthday stays raw text with no date parsing, so the Contact holds
                            // the stored format unchanged, or null when the column is NULL.
                            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
                        }
                        val _tmpExternalWorkspaceMember: Boolean
                        // External membership uses the nonzero rule: a stored 0 gives false, and
                        // any stored value that narrows to a nonzero Int gives true.
                        _tmpExternalWorkspaceMember =
                                _stmt.getLong(_columnIndexOfExternalWorkspaceMember).toInt() != 0
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            // slug is nullable even though the query can match on it. A contact
                            // without a slug can still be returned when key equals its id.
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpInteractions: Long
                        // interactions is a non-null Long read without an isNull check, so it is
                        // carried to the constructor at full 64-bit width.
                        _tmpInteractions = _stmt.getLong(_columnIndexOfInteractions)
                        // This local holds the raw custom properties text, or null. It exists only
                        // to be passed to the converter on the next step.
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCustomProperties)
                        }
                        // The raw text, possibly null, is handed to
                        // owner.converters.parseCustomProperties, and the result is stored as a
                        // non-null Map<String, String>. This is the only use of owner. The call
                        // runs while the statement is still open, so any exception it throws
                        // passes through the finally block that closes the statement.
                        val _tmpCustomProperties: Map<String, String> = this.owner.converters.parseCustomProperties(_tmp)
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        val _tmpRoom: String?
                        if (_stmt.isNull(_columnIndexOfRoom)) {
                            _tmpRoom = null
                        } else {
                            _tmpRoom = _stmt.getText(_columnIndexOfRoom)
                        }
                        val _tmpPronouns: String?
                        if (_stmt.isNull(_columnIndexOfPronouns)) {
                            _tmpPronouns = null
                        } else {
                            // The pronoun value uses the same nullable pattern as the other text
                            // columns and reads from the column resolved under its differently
                            // named lookup.
                            _tmpPronouns = _stmt.getText(_columnIndexOfPronouns)
                        }
                        val _tmpHasMessagingPermission: Boolean
                        // Messaging permission is the last Boolean and follows the same rule:
                        // after narrowing to Int, 0 gives false and any other value gives true.
                        _tmpHasMessagingPermission =
                                _stmt.getLong(_columnIndexOfHasMessagingPermission).toInt() != 0
                        // The 41 arguments are positional and follow the order of the reads above.
                        // Many neighbours share the type String?, so swapping two of them would
                        // still compile but store values in the wrong properties. The order must
                        // match the Contact constructor exactly.
                        Contact(_tmpId,_tmpUpdatedId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpActive,_tmpFollow,_tmpEmail,_tmpStatus,_tmpCompany,_tmpJobTitle,_tmpDepartment,_tmpMobile,_tmpPhone,_tmpLocation,_tmpWebsite,_tmpLanguages,_tmpHomeTown,_tmpSkype,_tmpXing,_tmpLinkedin,_tmpTwitter,_tmpFacebook,_tmpOffice,_tmpEducation,_tmpInterests,_tmpProjects,_tmpExpertise,_tmpAbout,_tmpDisplayNameInitials,_tmpColor,_tmpAvatar,_tmpBirthday,_tmpExternalWorkspaceMember,_tmpSlug,_tmpInteractions,_tmpCustomProperties,_tmpCover,_tmpRoom,_tmpPronouns,_tmpHasMessagingPermission)
                    } else {
                        // No row was produced, either because no row matched key or because the
                        // matching row's active value was not 1. The caller gets null rather than
                        // an exception.
                        null
                    }
                    // _result is the value of the try expression. The finally block runs before it
                    // leaves the branch, and by then every field has already been copied out of
                    // the statement.
                    _result
                } finally {
                    // Closing the statement releases it but leaves the connection open. This runs
                    // on every path, including the no-row path and any exception raised after
                    // prepare.
                    _stmt.close()
                }
            }
            // Mode 1 runs the same statement and mapping as mode 0. For the same key and table
            // contents, both modes return a Contact built from the same column values.
            1 -> {
                val _sql: String = """SELECT * FROM contact WHERE (id = ? OR slug= ?) AND active = 1"""
                // A new statement is prepared on every invoke; nothing is cached between calls.
                // Calling the same loader twice therefore prepares and closes two separate
                // statements.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The var starts at the first placeholder and is then reassigned, so the two
                    // bindings use positions 1 and 2 in that order.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, key)
                    _argIndex = 2
                    // With key bound to both positions, one lookup covers both identifiers. For
                    // example, the same key "abc" finds a row whether "abc" is that row's id or
                    // its slug.
                    _stmt.bindText(_argIndex, key)
                    // These positions are local to this branch and recomputed on each call, so
                    // they always describe the statement just prepared.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUpdatedId: Int = getColumnIndexOrThrow(_stmt,
                            "updatedId")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt,
                            "firstName")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt,
                            "lastName")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt,
                            "displayName")
                    // Because the query keeps only rows whose active equals 1, a Contact returned
                    // from this branch always has its active flag set to true.
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt,
                            "active")
                    val _columnIndexOfFollow: Int = getColumnIndexOrThrow(_stmt,
                            "follow")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt,
                            "company")
                    val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt,
                            "jobTitle")
                    val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt,
                            "department")
                    val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt,
                            "location")
                    val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt,
                            "website")
                    val _columnIndexOfLanguages: Int = getColumnIndexOrThrow(_stmt,
                            "languages")
                    val _columnIndexOfHomeTown: Int = getColumnIndexOrThrow(_stmt,
                            "homeTown")
                    val _columnIndexOfSkype: Int = getColumnIndexOrThrow(_stmt, "skype")
                    val _columnIndexOfXing: Int = getColumnIndexOrThrow(_stmt, "xing")
                    val _columnIndexOfLinkedin: Int = getColumnIndexOrThrow(_stmt,
                            "linkedin")
                    val _columnIndexOfTwitter: Int = getColumnIndexOrThrow(_stmt,
                            "twitter")
                    val _columnIndexOfFacebook: Int = getColumnIndexOrThrow(_stmt,
                            "facebook")
                    val _columnIndexOfOffice: Int = getColumnIndexOrThrow(_stmt,
                            "office")
                    val _columnIndexOfEducation: Int = getColumnIndexOrThrow(_stmt,
                            "education")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt,
                            "interests")
                    val _columnIndexOfProjects: Int = getColumnIndexOrThrow(_stmt,
                            "projects")
                    val _columnIndexOfExpertise: Int = getColumnIndexOrThrow(_stmt,
                            "expertise")
                    val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
                    val _columnIndexOfDisplayNameInitials: Int =
                            getColumnIndexOrThrow(_stmt, "displayNameInitials")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                    val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt,
                            "birthday")
                    val _columnIndexOfExternalWorkspaceMember: Int =
                            getColumnIndexOrThrow(_stmt, "externalWorkspaceMember")
                    // The slug position is used only for reading. Matching on slug happens in the
                    // SQL through the second bound placeholder.
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfInteractions: Int = getColumnIndexOrThrow(_stmt,
                            "interactions")
                    val _columnIndexOfCustomProperties: Int = getColumnIndexOrThrow(_stmt,
                            "customProperties")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfRoom: Int = getColumnIndexOrThrow(_stmt, "room")
                    val _columnIndexOfPronouns: Int =
                            getColumnIndexOrThrow(_stmt, "haiiloPronouns")
                    val _columnIndexOfHasMessagingPermission: Int =
                            getColumnIndexOrThrow(_stmt, "hasMessagingPermission")
                    // One step reads one row. A second matching row, if any, is ignored, and the
                    // statement is closed without advancing to it.
                    val _result: Contact? = if (_stmt.step()) {
                        val _tmpId: String
                        // The id read here is the stored id, which may differ from key when the
                        // match came through the slug comparison.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpUpdatedId: Long
                        _tmpUpdatedId = _stmt.getLong(_columnIndexOfUpdatedId)
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                        val _tmpActive: Boolean
                        // In this branch the narrowing always sees the value 1 that the query
                        // required, so the flag computed here is true for every returned row.
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpFollow: Boolean
                        // follow is not part of the filter, so a stored 0 produces false even
                        // though the contact itself is active.
                        _tmpFollow = _stmt.getLong(_columnIndexOfFollow).toInt() != 0
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpCompany: String?
                        if (_stmt.isNull(_columnIndexOfCompany)) {
                            _tmpCompany = null
                        } else {
                            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                        }
                        val _tmpJobTitle: String?
                        if (_stmt.isNull(_columnIndexOfJobTitle)) {
                            _tmpJobTitle = null
                        } else {
                            _tmpJobTitle = _stmt.getText(_columnIndexOfJobTitle)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_columnIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
                        }
                        val _tmpMobile: String?
                        if (_stmt.isNull(_columnIndexOfMobile)) {
                            _tmpMobile = null
                        } else {
                            _tmpMobile = _stmt.getText(_columnIndexOfMobile)
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpWebsite: String?
                        if (_stmt.isNull(_columnIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                        }
                        val _tmpLanguages: String?
                        if (_stmt.isNull(_columnIndexOfLanguages)) {
                            _tmpLanguages = null
                        } else {
                            _tmpLanguages = _stmt.getText(_columnIndexOfLanguages)
                        }
                        val _tmpHomeTown: String?
                        if (_stmt.isNull(_columnIndexOfHomeTown)) {
                            _tmpHomeTown = null
                        } else {
                            _tmpHomeTown = _stmt.getText(_columnIndexOfHomeTown)
                        }
                        val _tmpSkype: String?
                        if (_stmt.isNull(_columnIndexOfSkype)) {
                            _tmpSkype = null
                        } else {
                            _tmpSkype = _stmt.getText(_columnIndexOfSkype)
                        }
                        val _tmpXing: String?
                        if (_stmt.isNull(_columnIndexOfXing)) {
                            _tmpXing = null
                        } else {
                            _tmpXing = _stmt.getText(_columnIndexOfXing)
                        }
                        val _tmpLinkedin: String?
                        if (_stmt.isNull(_columnIndexOfLinkedin)) {
                            _tmpLinkedin = null
                        } else {
                            _tmpLinkedin = _stmt.getText(_columnIndexOfLinkedin)
                        }
                        val _tmpTwitter: String?
                        if (_stmt.isNull(_columnIndexOfTwitter)) {
                            _tmpTwitter = null
                        } else {
                            _tmpTwitter = _stmt.getText(_columnIndexOfTwitter)
                        }
                        val _tmpFacebook: String?
                        if (_stmt.isNull(_columnIndexOfFacebook)) {
                            _tmpFacebook = null
                        } else {
                            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook)
                        }
                        val _tmpOffice: String?
                        if (_stmt.isNull(_columnIndexOfOffice)) {
                            _tmpOffice = null
                        } else {
                            _tmpOffice = _stmt.getText(_columnIndexOfOffice)
                        }
                        val _tmpEducation: String?
                        if (_stmt.isNull(_columnIndexOfEducation)) {
                            _tmpEducation = null
                        } else {
                            _tmpEducation = _stmt.getText(_columnIndexOfEducation)
                        }
                        val _tmpInterests: String?
                        if (_stmt.isNull(_columnIndexOfInterests)) {
                            _tmpInterests = null
                        } else {
                            _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        }
                        val _tmpProjects: String?
                        if (_stmt.isNull(_columnIndexOfProjects)) {
                            _tmpProjects = null
                        } else {
                            _tmpProjects = _stmt.getText(_columnIndexOfProjects)
                        }
                        val _tmpExpertise: String?
                        if (_stmt.isNull(_columnIndexOfExpertise)) {
                            _tmpExpertise = null
                        } else {
                            _tmpExpertise = _stmt.getText(_columnIndexOfExpertise)
                        }
                        val _tmpAbout: String?
                        if (_stmt.isNull(_columnIndexOfAbout)) {
                            _tmpAbout = null
                        } else {
                            _tmpAbout = _stmt.getText(_columnIndexOfAbout)
                        }
                        val _tmpDisplayNameInitials: String
                        // The initials are non-null text, read straight from the row with no
                        // isNull guard.
                        _tmpDisplayNameInitials = _stmt.getText(_columnIndexOfDisplayNameInitials)
                        val _tmpColor: String?
                        if (_stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpAvatar: String?
                        if (_stmt.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                        }
                        val _tmpBirthday: String?
                        if (_stmt.isNull(_columnIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
                        }
                        val _tmpExternalWorkspaceMember: Boolean
                        // A stored 1 makes this flag true and a stored 0 makes it false. The value
                        // is narrowed to Int before the comparison.
                        _tmpExternalWorkspaceMember =
                                _stmt.getLong(_columnIndexOfExternalWorkspaceMember).toInt() != 0
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpInteractions: Long
                        // The interaction count is kept as a Long exactly as stored.
                        _tmpInteractions = _stmt.getLong(_columnIndexOfInteractions)
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCustomProperties)
                        }
                        // The converter result becomes the Contact's custom property map. What the
                        // converter returns for null input is determined by the converter itself,
                        // not by this loader.
                        val _tmpCustomProperties: Map<String, String> = this.owner.converters.parseCustomProperties(_tmp)
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        val _tmpRoom: String?
                        if (_stmt.isNull(_columnIndexOfRoom)) {
                            _tmpRoom = null
                        } else {
                            _tmpRoom = _stmt.getText(_columnIndexOfRoom)
                        }
                        val _tmpPronouns: String?
                        if (_stmt.isNull(_columnIndexOfPronouns)) {
                            _tmpPronouns = null
                        } else {
                            _tmpPronouns = _stmt.getText(_columnIndexOfPronouns)
                        }
                        val _tmpHasMessagingPermission: Boolean
                        _tmpHasMessagingPermission =
                                _stmt.getLong(_columnIndexOfHasMessagingPermission).toInt() != 0
                        // The argument list is identical to mode 0's. Any reordering has to match
                        // the Contact constructor's parameter order in every branch.
                        Contact(_tmpId,_tmpUpdatedId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpActive,_tmpFollow,_tmpEmail,_tmpStatus,_tmpCompany,_tmpJobTitle,_tmpDepartment,_tmpMobile,_tmpPhone,_tmpLocation,_tmpWebsite,_tmpLanguages,_tmpHomeTown,_tmpSkype,_tmpXing,_tmpLinkedin,_tmpTwitter,_tmpFacebook,_tmpOffice,_tmpEducation,_tmpInterests,_tmpProjects,_tmpExpertise,_tmpAbout,_tmpDisplayNameInitials,_tmpColor,_tmpAvatar,_tmpBirthday,_tmpExternalWorkspaceMember,_tmpSlug,_tmpInteractions,_tmpCustomProperties,_tmpCover,_tmpRoom,_tmpPronouns,_tmpHasMessagingPermission)
                    } else {
                        null
                    }
                    // The mapped Contact, or null, is returned after the finally block has closed
                    // the statement.
                    _result
                } finally {
                    // The statement is released here whether mapping succeeded or threw part way
                    // through.
                    _stmt.close()
                }
            }
            // Mode 2 is a third copy of the id-or-slug active lookup. Callers choosing 0, 1 or 2
            // get the same query and the same mapping.
            2 -> {
                // Only active contacts pass this filter. A key that matches an inactive contact's
                // id or slug yields null here, while the id-only branch would return that row.
                val _sql: String = """SELECT * FROM contact WHERE (id = ? OR slug= ?) AND active = 1"""
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The id placeholder receives key as text.
                    _stmt.bindText(_argIndex, key)
                    _argIndex = 2
                    // The slug placeholder receives the same key, so neither comparison needs a
                    // separate argument.
                    _stmt.bindText(_argIndex, key)
                    // getColumnIndexOrThrow makes a missing column an immediate failure for this
                    // call instead of a silently default value.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUpdatedId: Int = getColumnIndexOrThrow(_stmt,
                            "updatedId")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt,
                            "firstName")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt,
                            "lastName")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt,
                            "displayName")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt,
                            "active")
                    val _columnIndexOfFollow: Int = getColumnIndexOrThrow(_stmt,
                            "follow")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt,
                            "company")
                    val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt,
                            "jobTitle")
                    val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt,
                            "department")
                    val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt,
                            "location")
                    val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt,
                            "website")
                    val _columnIndexOfLanguages: Int = getColumnIndexOrThrow(_stmt,
                            "languages")
                    val _columnIndexOfHomeTown: Int = getColumnIndexOrThrow(_stmt,
                            "homeTown")
                    val _columnIndexOfSkype: Int = getColumnIndexOrThrow(_stmt, "skype")
                    val _columnIndexOfXing: Int = getColumnIndexOrThrow(_stmt, "xing")
                    val _columnIndexOfLinkedin: Int = getColumnIndexOrThrow(_stmt,
                            "linkedin")
                    val _columnIndexOfTwitter: Int = getColumnIndexOrThrow(_stmt,
                            "twitter")
                    val _columnIndexOfFacebook: Int = getColumnIndexOrThrow(_stmt,
                            "facebook")
                    val _columnIndexOfOffice: Int = getColumnIndexOrThrow(_stmt,
                            "office")
                    val _columnIndexOfEducation: Int = getColumnIndexOrThrow(_stmt,
                            "education")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt,
                            "interests")
                    val _columnIndexOfProjects: Int = getColumnIndexOrThrow(_stmt,
                            "projects")
                    val _columnIndexOfExpertise: Int = getColumnIndexOrThrow(_stmt,
                            "expertise")
                    val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
                    val _columnIndexOfDisplayNameInitials: Int =
                            getColumnIndexOrThrow(_stmt, "displayNameInitials")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                    val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt,
                            "birthday")
                    val _columnIndexOfExternalWorkspaceMember: Int =
                            getColumnIndexOrThrow(_stmt, "externalWorkspaceMember")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfInteractions: Int = getColumnIndexOrThrow(_stmt,
                            "interactions")
                    val _columnIndexOfCustomProperties: Int = getColumnIndexOrThrow(_stmt,
                            "customProperties")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfRoom: Int = getColumnIndexOrThrow(_stmt, "room")
                    val _columnIndexOfPronouns: Int =
                            getColumnIndexOrThrow(_stmt, "haiiloPronouns")
                    val _columnIndexOfHasMessagingPermission: Int =
                            getColumnIndexOrThrow(_stmt, "hasMessagingPermission")
                    // false from step means no active row matched, and the branch returns null.
                    val _result: Contact? = if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpUpdatedId: Long
                        _tmpUpdatedId = _stmt.getLong(_columnIndexOfUpdatedId)
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        // The display name is non-null and read without a guard, because the
                        // constructor receives it as a non-null String.
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                        val _tmpActive: Boolean
                        // A returned row always passed active = 1, so this local is true here. The
                        // test is kept identical to the other branches.
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpFollow: Boolean
                        _tmpFollow = _stmt.getLong(_columnIndexOfFollow).toInt() != 0
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpCompany: String?
                        if (_stmt.isNull(_columnIndexOfCompany)) {
                            _tmpCompany = null
                        } else {
                            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                        }
                        val _tmpJobTitle: String?
                        if (_stmt.isNull(_columnIndexOfJobTitle)) {
                            _tmpJobTitle = null
                        } else {
                            _tmpJobTitle = _stmt.getText(_columnIndexOfJobTitle)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_columnIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
                        }
                        val _tmpMobile: String?
                        if (_stmt.isNull(_columnIndexOfMobile)) {
                            _tmpMobile = null
                        } else {
                            _tmpMobile = _stmt.getText(_columnIndexOfMobile)
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpWebsite: String?
                        if (_stmt.isNull(_columnIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                        }
                        val _tmpLanguages: String?
                        if (_stmt.isNull(_columnIndexOfLanguages)) {
                            _tmpLanguages = null
                        } else {
                            _tmpLanguages = _stmt.getText(_columnIndexOfLanguages)
                        }
                        val _tmpHomeTown: String?
                        if (_stmt.isNull(_columnIndexOfHomeTown)) {
                            _tmpHomeTown = null
                        } else {
                            _tmpHomeTown = _stmt.getText(_columnIndexOfHomeTown)
                        }
                        val _tmpSkype: String?
                        if (_stmt.isNull(_columnIndexOfSkype)) {
                            _tmpSkype = null
                        } else {
                            _tmpSkype = _stmt.getText(_columnIndexOfSkype)
                        }
                        val _tmpXing: String?
                        if (_stmt.isNull(_columnIndexOfXing)) {
                            _tmpXing = null
                        } else {
                            _tmpXing = _stmt.getText(_columnIndexOfXing)
                        }
                        val _tmpLinkedin: String?
                        if (_stmt.isNull(_columnIndexOfLinkedin)) {
                            _tmpLinkedin = null
                        } else {
                            _tmpLinkedin = _stmt.getText(_columnIndexOfLinkedin)
                        }
                        val _tmpTwitter: String?
                        if (_stmt.isNull(_columnIndexOfTwitter)) {
                            _tmpTwitter = null
                        } else {
                            _tmpTwitter = _stmt.getText(_columnIndexOfTwitter)
                        }
                        val _tmpFacebook: String?
                        if (_stmt.isNull(_columnIndexOfFacebook)) {
                            _tmpFacebook = null
                        } else {
                            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook)
                        }
                        val _tmpOffice: String?
                        if (_stmt.isNull(_columnIndexOfOffice)) {
                            _tmpOffice = null
                        } else {
                            _tmpOffice = _stmt.getText(_columnIndexOfOffice)
                        }
                        val _tmpEducation: String?
                        if (_stmt.isNull(_columnIndexOfEducation)) {
                            _tmpEducation = null
                        } else {
                            _tmpEducation = _stmt.getText(_columnIndexOfEducation)
                        }
                        val _tmpInterests: String?
                        if (_stmt.isNull(_columnIndexOfInterests)) {
                            _tmpInterests = null
                        } else {
                            _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        }
                        val _tmpProjects: String?
                        if (_stmt.isNull(_columnIndexOfProjects)) {
                            _tmpProjects = null
                        } else {
                            _tmpProjects = _stmt.getText(_columnIndexOfProjects)
                        }
                        val _tmpExpertise: String?
                        if (_stmt.isNull(_columnIndexOfExpertise)) {
                            _tmpExpertise = null
                        } else {
                            _tmpExpertise = _stmt.getText(_columnIndexOfExpertise)
                        }
                        val _tmpAbout: String?
                        if (_stmt.isNull(_columnIndexOfAbout)) {
                            _tmpAbout = null
                        } else {
                            _tmpAbout = _stmt.getText(_columnIndexOfAbout)
                        }
                        val _tmpDisplayNameInitials: String
                        // The initials text is copied directly; no value is derived from the name
                        // columns read earlier.
                        _tmpDisplayNameInitials = _stmt.getText(_columnIndexOfDisplayNameInitials)
                        val _tmpColor: String?
                        if (_stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpAvatar: String?
                        if (_stmt.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                        }
                        val _tmpBirthday: String?
                        if (_stmt.isNull(_columnIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
                        }
                        val _tmpExternalWorkspaceMember: Boolean
                        // External membership is derived from the stored integer with the same
                        // nonzero test as the other flags.
                        _tmpExternalWorkspaceMember =
                                _stmt.getLong(_columnIndexOfExternalWorkspaceMember).toInt() != 0
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpInteractions: Long
                        // The interactions count is read while the statement is still positioned
                        // on the row.
                        _tmpInteractions = _stmt.getLong(_columnIndexOfInteractions)
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCustomProperties)
                        }
                        // Custom properties are converted while the statement is still open; the
                        // converter receives only the raw string, not the statement.
                        val _tmpCustomProperties: Map<String, String> = this.owner.converters.parseCustomProperties(_tmp)
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        val _tmpRoom: String?
                        if (_stmt.isNull(_columnIndexOfRoom)) {
                            _tmpRoom = null
                        } else {
                            _tmpRoom = _stmt.getText(_columnIndexOfRoom)
                        }
                        val _tmpPronouns: String?
                        if (_stmt.isNull(_columnIndexOfPronouns)) {
                            _tmpPronouns = null
                        } else {
                            _tmpPronouns = _stmt.getText(_columnIndexOfPronouns)
                        }
                        val _tmpHasMessagingPermission: Boolean
                        _tmpHasMessagingPermission =
                                _stmt.getLong(_columnIndexOfHasMessagingPermission).toInt() != 0
                        // All values have been copied into locals, so the Contact built here does
                        // not depend on the statement that is about to be closed.
                        Contact(_tmpId,_tmpUpdatedId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpActive,_tmpFollow,_tmpEmail,_tmpStatus,_tmpCompany,_tmpJobTitle,_tmpDepartment,_tmpMobile,_tmpPhone,_tmpLocation,_tmpWebsite,_tmpLanguages,_tmpHomeTown,_tmpSkype,_tmpXing,_tmpLinkedin,_tmpTwitter,_tmpFacebook,_tmpOffice,_tmpEducation,_tmpInterests,_tmpProjects,_tmpExpertise,_tmpAbout,_tmpDisplayNameInitials,_tmpColor,_tmpAvatar,_tmpBirthday,_tmpExternalWorkspaceMember,_tmpSlug,_tmpInteractions,_tmpCustomProperties,_tmpCover,_tmpRoom,_tmpPronouns,_tmpHasMessagingPermission)
                    } else {
                        null
                    }
                    // The mapped value leaves the branch only after the finally block below has
                    // closed the statement.
                    _result
                } finally {
                    // The connection is left open for the caller, and only this branch's statement
                    // is closed.
                    _stmt.close()
                }
            }
            else -> {
                // This query compares only id and has no active filter. A key that equals only
                // some row's slug returns null here, while an inactive contact whose id equals key
                // is still returned.
                val _sql: String = "SELECT * FROM contact WHERE id = ?"
                // Preparing and closing follow the same pattern as the other branches, with
                // prepare outside the try.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // There is just one placeholder, so key is bound once, at position 1.
                    var _argIndex: Int = 1
                    // Binding key as text matches the way the other branches bind it, so an id
                    // lookup behaves the same in every mode.
                    _stmt.bindText(_argIndex, key)
                    // The column set resolved here is the full set used by the other branches. The
                    // mapping, not the query, decides which fields a Contact gets.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUpdatedId: Int = getColumnIndexOrThrow(_stmt,
                            "updatedId")
                    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt,
                            "firstName")
                    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt,
                            "lastName")
                    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt,
                            "displayName")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt,
                            "active")
                    val _columnIndexOfFollow: Int = getColumnIndexOrThrow(_stmt,
                            "follow")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt,
                            "company")
                    val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt,
                            "jobTitle")
                    val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt,
                            "department")
                    val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt,
                            "location")
                    val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt,
                            "website")
                    val _columnIndexOfLanguages: Int = getColumnIndexOrThrow(_stmt,
                            "languages")
                    val _columnIndexOfHomeTown: Int = getColumnIndexOrThrow(_stmt,
                            "homeTown")
                    val _columnIndexOfSkype: Int = getColumnIndexOrThrow(_stmt, "skype")
                    val _columnIndexOfXing: Int = getColumnIndexOrThrow(_stmt, "xing")
                    val _columnIndexOfLinkedin: Int = getColumnIndexOrThrow(_stmt,
                            "linkedin")
                    val _columnIndexOfTwitter: Int = getColumnIndexOrThrow(_stmt,
                            "twitter")
                    val _columnIndexOfFacebook: Int = getColumnIndexOrThrow(_stmt,
                            "facebook")
                    val _columnIndexOfOffice: Int = getColumnIndexOrThrow(_stmt,
                            "office")
                    val _columnIndexOfEducation: Int = getColumnIndexOrThrow(_stmt,
                            "education")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt,
                            "interests")
                    val _columnIndexOfProjects: Int = getColumnIndexOrThrow(_stmt,
                            "projects")
                    val _columnIndexOfExpertise: Int = getColumnIndexOrThrow(_stmt,
                            "expertise")
                    val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
                    val _columnIndexOfDisplayNameInitials: Int =
                            getColumnIndexOrThrow(_stmt, "displayNameInitials")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                    val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt,
                            "birthday")
                    val _columnIndexOfExternalWorkspaceMember: Int =
                            getColumnIndexOrThrow(_stmt, "externalWorkspaceMember")
                    val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                    val _columnIndexOfInteractions: Int = getColumnIndexOrThrow(_stmt,
                            "interactions")
                    val _columnIndexOfCustomProperties: Int = getColumnIndexOrThrow(_stmt,
                            "customProperties")
                    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                    val _columnIndexOfRoom: Int = getColumnIndexOrThrow(_stmt, "room")
                    val _columnIndexOfPronouns: Int =
                            getColumnIndexOrThrow(_stmt, "haiiloPronouns")
                    val _columnIndexOfHasMessagingPermission: Int =
                            getColumnIndexOrThrow(_stmt, "hasMessagingPermission")
                    // Since id is the only criterion, at most the rows sharing that id can match.
                    // Only the first stepped row is read.
                    val _result: Contact? = if (_stmt.step()) {
                        val _tmpId: String
                        // The returned id always equals key in this branch, because the match is
                        // on id alone.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpUpdatedId: Long
                        _tmpUpdatedId = _stmt.getLong(_columnIndexOfUpdatedId)
                        val _tmpFirstName: String?
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                        }
                        val _tmpLastName: String?
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                        }
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                        val _tmpActive: Boolean
                        // Without the active filter this flag can be false. For example, a stored
                        // 0 produces a Contact whose active is false, which the other branches
                        // never return.
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpFollow: Boolean
                        // follow is computed with the same nonzero test as active: 0 gives false
                        // and any other narrowed value gives true.
                        _tmpFollow = _stmt.getLong(_columnIndexOfFollow).toInt() != 0
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpCompany: String?
                        if (_stmt.isNull(_columnIndexOfCompany)) {
                            _tmpCompany = null
                        } else {
                            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                        }
                        val _tmpJobTitle: String?
                        if (_stmt.isNull(_columnIndexOfJobTitle)) {
                            _tmpJobTitle = null
                        } else {
                            _tmpJobTitle = _stmt.getText(_columnIndexOfJobTitle)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_columnIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
                        }
                        val _tmpMobile: String?
                        if (_stmt.isNull(_columnIndexOfMobile)) {
                            _tmpMobile = null
                        } else {
                            _tmpMobile = _stmt.getText(_columnIndexOfMobile)
                        }
                        val _tmpPhone: String?
                        if (_stmt.isNull(_columnIndexOfPhone)) {
                            _tmpPhone = null
                        } else {
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpWebsite: String?
                        if (_stmt.isNull(_columnIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                        }
                        val _tmpLanguages: String?
                        if (_stmt.isNull(_columnIndexOfLanguages)) {
                            _tmpLanguages = null
                        } else {
                            _tmpLanguages = _stmt.getText(_columnIndexOfLanguages)
                        }
                        val _tmpHomeTown: String?
                        if (_stmt.isNull(_columnIndexOfHomeTown)) {
                            _tmpHomeTown = null
                        } else {
                            _tmpHomeTown = _stmt.getText(_columnIndexOfHomeTown)
                        }
                        val _tmpSkype: String?
                        if (_stmt.isNull(_columnIndexOfSkype)) {
                            _tmpSkype = null
                        } else {
                            _tmpSkype = _stmt.getText(_columnIndexOfSkype)
                        }
                        val _tmpXing: String?
                        if (_stmt.isNull(_columnIndexOfXing)) {
                            _tmpXing = null
                        } else {
                            _tmpXing = _stmt.getText(_columnIndexOfXing)
                        }
                        val _tmpLinkedin: String?
                        if (_stmt.isNull(_columnIndexOfLinkedin)) {
                            _tmpLinkedin = null
                        } else {
                            _tmpLinkedin = _stmt.getText(_columnIndexOfLinkedin)
                        }
                        val _tmpTwitter: String?
                        if (_stmt.isNull(_columnIndexOfTwitter)) {
                            _tmpTwitter = null
                        } else {
                            _tmpTwitter = _stmt.getText(_columnIndexOfTwitter)
                        }
                        val _tmpFacebook: String?
                        if (_stmt.isNull(_columnIndexOfFacebook)) {
                            _tmpFacebook = null
                        } else {
                            _tmpFacebook = _stmt.getText(_columnIndexOfFacebook)
                        }
                        val _tmpOffice: String?
                        if (_stmt.isNull(_columnIndexOfOffice)) {
                            _tmpOffice = null
                        } else {
                            _tmpOffice = _stmt.getText(_columnIndexOfOffice)
                        }
                        val _tmpEducation: String?
                        if (_stmt.isNull(_columnIndexOfEducation)) {
                            _tmpEducation = null
                        } else {
                            _tmpEducation = _stmt.getText(_columnIndexOfEducation)
                        }
                        val _tmpInterests: String?
                        if (_stmt.isNull(_columnIndexOfInterests)) {
                            _tmpInterests = null
                        } else {
                            _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        }
                        val _tmpProjects: String?
                        if (_stmt.isNull(_columnIndexOfProjects)) {
                            _tmpProjects = null
                        } else {
                            _tmpProjects = _stmt.getText(_columnIndexOfProjects)
                        }
                        val _tmpExpertise: String?
                        if (_stmt.isNull(_columnIndexOfExpertise)) {
                            _tmpExpertise = null
                        } else {
                            _tmpExpertise = _stmt.getText(_columnIndexOfExpertise)
                        }
                        val _tmpAbout: String?
                        if (_stmt.isNull(_columnIndexOfAbout)) {
                            _tmpAbout = null
                        } else {
                            _tmpAbout = _stmt.getText(_columnIndexOfAbout)
                        }
                        val _tmpDisplayNameInitials: String
                        // The initials are required text in every branch, including this one, and
                        // are read without a null check.
                        _tmpDisplayNameInitials = _stmt.getText(_columnIndexOfDisplayNameInitials)
                        val _tmpColor: String?
                        if (_stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpAvatar: String?
                        if (_stmt.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                        }
                        val _tmpBirthday: String?
                        if (_stmt.isNull(_columnIndexOfBirthday)) {
                            _tmpBirthday = null
                        } else {
                            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
                        }
                        val _tmpExternalWorkspaceMember: Boolean
                        // The membership flag uses the shared rule: after narrowing to Int, zero
                        // is false and everything else is true.
                        _tmpExternalWorkspaceMember =
                                _stmt.getLong(_columnIndexOfExternalWorkspaceMember).toInt() != 0
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            // slug may be null here as well. Since this branch never matches on
                            // slug, a row with a null slug is found normally.
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpInteractions: Long
                        // interactions is read without narrowing, so the Long keeps values larger
                        // than the Int range.
                        _tmpInteractions = _stmt.getLong(_columnIndexOfInteractions)
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCustomProperties)
                        }
                        // The converter is called for every returned row, so an exception it
                        // throws makes this lookup fail even when the row was found.
                        val _tmpCustomProperties: Map<String, String> = this.owner.converters.parseCustomProperties(_tmp)
                        val _tmpCover: String?
                        if (_stmt.isNull(_columnIndexOfCover)) {
                            _tmpCover = null
                        } else {
                            _tmpCover = _stmt.getText(_columnIndexOfCover)
                        }
                        val _tmpRoom: String?
                        if (_stmt.isNull(_columnIndexOfRoom)) {
                            _tmpRoom = null
                        } else {
                            _tmpRoom = _stmt.getText(_columnIndexOfRoom)
                        }
                        val _tmpPronouns: String?
                        if (_stmt.isNull(_columnIndexOfPronouns)) {
                            _tmpPronouns = null
                        } else {
                            _tmpPronouns = _stmt.getText(_columnIndexOfPronouns)
                        }
                        val _tmpHasMessagingPermission: Boolean
                        _tmpHasMessagingPermission =
                                _stmt.getLong(_columnIndexOfHasMessagingPermission).toInt() != 0
                        // The same 41 positional arguments as the other branches. A new
                        // constructor parameter needs a matching read and argument in all four
                        // bodies.
                        Contact(_tmpId,_tmpUpdatedId,_tmpFirstName,_tmpLastName,_tmpDisplayName,_tmpActive,_tmpFollow,_tmpEmail,_tmpStatus,_tmpCompany,_tmpJobTitle,_tmpDepartment,_tmpMobile,_tmpPhone,_tmpLocation,_tmpWebsite,_tmpLanguages,_tmpHomeTown,_tmpSkype,_tmpXing,_tmpLinkedin,_tmpTwitter,_tmpFacebook,_tmpOffice,_tmpEducation,_tmpInterests,_tmpProjects,_tmpExpertise,_tmpAbout,_tmpDisplayNameInitials,_tmpColor,_tmpAvatar,_tmpBirthday,_tmpExternalWorkspaceMember,_tmpSlug,_tmpInteractions,_tmpCustomProperties,_tmpCover,_tmpRoom,_tmpPronouns,_tmpHasMessagingPermission)
                    } else {
                        // null here means no row has this id at all, whatever its active value.
                        null
                    }
                    // The result is returned after the statement is closed; the Contact holds only
                    // copied values.
                    _result
                } finally {
                    // This close runs on every path once prepare has succeeded, just as in the
                    // other three branches.
                    _stmt.close()
                }
            }
        }
    }
}
