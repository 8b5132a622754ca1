/*
 * Reads and writes rows of the contact table through one RoomDatabase and turns each result row
 * into a Contact. Writes go through performBlocking in a writable transaction and hand the
 * connection to the insert or update adapter, or call BaseDao's upsert. Point reads and searches
 * use performSuspending in read-only mode without a transaction, prepare a statement and pass its
 * current row to mapContact. observeContact carries its own row reader inside a LiveData that the
 * invalidation tracker reruns when the contact table changes. The companion's static helpers run
 * BaseDao's upserts without this class opening a transaction of its own.
 */
package app.persistence

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.dao.BaseDao
import androidx.room.RoomDatabase
import app.model2.Contact
import app.json.JsonConverter
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * Every method runs its SQL against the database given to the constructor. The adapters below
 * receive this DAO instance when they are created.
 */
class ContactDao3(__db: RoomDatabase) : BaseDao<Contact>() {
    /**
     * One converter instance is shared by mapContact and observeContact. It turns the stored
     * customProperties text into a map.
     */
    val converters = JsonConverter()
    /**
     * Kept as a property so performBlocking, performSuspending and the invalidation tracker all
     * work on the same database.
     */
    val database: RoomDatabase = __db
    /**
     * Used only by insert and insertAll, which pass it the connection of the write transaction
     * they opened. The second argument is passed through as given.
     */
    val insertAdapter = MultiEntityInsertionAdapter(this, 7)
    /**
     * Used only by update and updateAll, which call it inside their own write transaction.
     */
    val updateAdapter = RoomUpdateAdapter(this, 7)

    /**
     * Blocks the calling thread in a writable transaction (read-only false, in-transaction true)
     * and returns the id the adapter reports for the new row.
     */
    override fun insert(item: Contact): Long =
        performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }

    /**
     * The whole list is written inside the one transaction opened for this call. An exception
     * partway through leaves the block and the transaction does not commit.
     */
    override fun insertAll(items: List<Contact>): List<Long> =
        performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, items)
        }

    override fun update(item: Contact) {
        // Any value the adapter returns is dropped, so callers can't tell from here how many rows
        // matched.
        performBlocking(database, false, true) { connection ->
            updateAdapter.handle(connection, item)
        }
    }

    /**
     * The ArrayList parameter matches the BaseDao signature being overridden. The whole list is
     * handled within a single transaction.
     */
    override fun updateAll(item: ArrayList<Contact>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    /**
     * Wraps BaseDao's upsert in a blocking write transaction, so whatever statements the inherited
     * code runs commit or fail together. The connection the block receives is not used.
     */
    override fun upsert(item: Contact): Contact =
        performBlocking(database, false, true) { _ ->
            super.upsert(item)
        }

    /**
     * Same wrapping as upsert, for the whole list at once. The inherited upsertAll's return value
     * is passed straight back to the caller.
     */
    override fun upsertAll(items: List<Contact>): List<Contact> =
        performBlocking(database, false, true) { _ ->
            super.upsertAll(items)
        }

    /**
     * Builds a Contact from the statement's current row. The caller must already have stepped onto
     * a row, and this method neither steps nor closes the statement; loadContact and
     * findByNamePrefix keep both of those duties. Columns are found by name on every call, so any
     * query whose select list carries the needed columns can use it.
     */
    fun mapContact(cursor: SQLiteStatement): Contact {
        // A column index of -1 means the column is absent from the result set.
        val _columnIndexOfId = getColumnIndex(cursor, "id")
        // The remaining lookups follow the same rule. A name that is not in the select list gives
        // -1, and that field falls back to its default further down.
        val _columnIndexOfUpdatedId = getColumnIndex(cursor, "updatedId")
        val _columnIndexOfFirstName = getColumnIndex(cursor, "firstName")
        val _columnIndexOfLastName = getColumnIndex(cursor, "lastName")
        val _columnIndexOfDisplayName = getColumnIndex(cursor, "displayName")
        val _columnIndexOfActive = getColumnIndex(cursor, "active")
        val _columnIndexOfFollow = getColumnIndex(cursor, "follow")
        val _columnIndexOfEmail = getColumnIndex(cursor, "email")
        val _columnIndexOfStatus = getColumnIndex(cursor, "status")
        val _columnIndexOfCompany = getColumnIndex(cursor, "company")
        val _columnIndexOfJobTitle = getColumnIndex(cursor, "jobTitle")
        val _columnIndexOfDepartment = getColumnIndex(cursor, "department")
        val _columnIndexOfMobile = getColumnIndex(cursor, "mobile")
        val _columnIndexOfPhone = getColumnIndex(cursor, "phone")
        val _columnIndexOfLocation = getColumnIndex(cursor, "location")
        val _columnIndexOfWebsite = getColumnIndex(cursor, "website")
        val _columnIndexOfLanguages = getColumnIndex(cursor, "languages")
        val _columnIndexOfHomeTown = getColumnIndex(cursor, "homeTown")
        val _columnIndexOfSkype = getColumnIndex(cursor, "skype")
        val _columnIndexOfXing = getColumnIndex(cursor, "xing")
        val _columnIndexOfLinkedIn = getColumnIndex(cursor, "linkedin")
        val _columnIndexOfTwitter = getColumnIndex(cursor, "twitter")
        val _columnIndexOfFacebook = getColumnIndex(cursor, "facebook")
        val _columnIndexOfOffice = getColumnIndex(cursor, "office")
        val _columnIndexOfEducation = getColumnIndex(cursor, "education")
        val _columnIndexOfInterests = getColumnIndex(cursor, "interests")
        val _columnIndexOfProjects = getColumnIndex(cursor, "projects")
        val _columnIndexOfExpertise = getColumnIndex(cursor, "expertise")
        val _columnIndexOfAbout = getColumnIndex(cursor, "about")
        val _columnIndexOfDisplayNameInitials = getColumnIndex(cursor, "displayNameInitials")
        val _columnIndexOfColor = getColumnIndex(cursor, "color")
        val _columnIndexOfAvatar = getColumnIndex(cursor, "avatar")
        val _columnIndexOfBirthday = getColumnIndex(cursor, "birthday")
        val _columnIndexOfExternalWorkspaceMember = getColumnIndex(cursor, "externalWorkspaceMember")
        val _columnIndexOfSlug = getColumnIndex(cursor, "slug")
        val _columnIndexOfInteractions = getColumnIndex(cursor, "interactions")
        val _columnIndexOfCustomProperties = getColumnIndex(cursor, "customProperties")
        val _columnIndexOfCover = getColumnIndex(cursor, "cover")
        val _columnIndexOfRoom = getColumnIndex(cursor, "room")
        // The pronouns field is read from a column whose name differs from the field name. If the
        // column were renamed, this lookup would return -1 and the field would quietly become
        // null.
        val _columnIndexOfPronouns = getColumnIndex(cursor, "haiiloPronouns")
        val _columnIndexOfHasMessagingPermission = getColumnIndex(cursor, "hasMessagingPermission")
        val _result: Contact
        val _tmpId: String
        // id is required. With no id column the call fails with the IllegalStateException thrown
        // by error(), instead of building a Contact without a key.
        if (_columnIndexOfId == -1) {
            error("Missing value for a NON-NULL column 'id', found NULL value instead.")
        } else {
            _tmpId = cursor.getText(_columnIndexOfId)
        }
        val _tmpUpdatedId: Long
        // An absent updatedId column gives 0 rather than an error. interactions uses the same 0
        // default.
        if (_columnIndexOfUpdatedId == -1) {
            _tmpUpdatedId = 0L
        } else {
            _tmpUpdatedId = cursor.getLong(_columnIndexOfUpdatedId)
        }
        // Nullable text fields become null both when the column is absent and when the stored
        // value is SQL NULL. The same two-way check repeats for every String? field below.
        val _tmpFirstName: String?
        if (_columnIndexOfFirstName == -1 || cursor.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
        } else {
            _tmpFirstName = cursor.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_columnIndexOfLastName == -1 || cursor.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
        } else {
            _tmpLastName = cursor.getText(_columnIndexOfLastName)
        }
        val _tmpDisplayName: String
        // displayName is the second required column and fails the same way as id.
        if (_columnIndexOfDisplayName == -1) {
            error("Missing value for a NON-NULL column 'displayName', found NULL value instead.")
        } else {
            _tmpDisplayName = cursor.getText(_columnIndexOfDisplayName)
        }
        val _tmpActive: Boolean
        // Booleans are stored as integers. A stored 1 reads as true and 0 as false, while an
        // absent column gives false instead of failing. follow, externalWorkspaceMember and
        // hasMessagingPermission work the same way.
        if (_columnIndexOfActive == -1) {
            _tmpActive = false
        } else {
            _tmpActive = cursor.getLong(_columnIndexOfActive).toInt() != 0
        }
        val _tmpFollow: Boolean
        if (_columnIndexOfFollow == -1) {
            _tmpFollow = false
        } else {
            _tmpFollow = cursor.getLong(_columnIndexOfFollow).toInt() != 0
        }
        val _tmpEmail: String?
        if (_columnIndexOfEmail == -1 || cursor.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
        } else {
            _tmpEmail = cursor.getText(_columnIndexOfEmail)
        }
        val _tmpStatus: String?
        if (_columnIndexOfStatus == -1 || cursor.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
        } else {
            _tmpStatus = cursor.getText(_columnIndexOfStatus)
        }
        val _tmpCompany: String?
        if (_columnIndexOfCompany == -1 || cursor.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
        } else {
            _tmpCompany = cursor.getText(_columnIndexOfCompany)
        }
        val _tmpJobTitle: String?
        if (_columnIndexOfJobTitle == -1 || cursor.isNull(_columnIndexOfJobTitle)) {
            _tmpJobTitle = null
        } else {
            _tmpJobTitle = cursor.getText(_columnIndexOfJobTitle)
        }
        val _tmpDepartment: String?
        if (_columnIndexOfDepartment == -1 || cursor.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
        } else {
            _tmpDepartment = cursor.getText(_columnIndexOfDepartment)
        }
        val _tmpMobile: String?
        if (_columnIndexOfMobile == -1 || cursor.isNull(_columnIndexOfMobile)) {
            _tmpMobile = null
        } else {
            _tmpMobile = cursor.getText(_columnIndexOfMobile)
        }
        val _tmpPhone: String?
        if (_columnIndexOfPhone == -1 || cursor.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
        } else {
            _tmpPhone = cursor.getText(_columnIndexOfPhone)
        }
        val _tmpLocation: String?
        if (_columnIndexOfLocation == -1 || cursor.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
        } else {
            _tmpLocation = cursor.getText(_columnIndexOfLocation)
        }
        val _tmpWebsite: String?
        if (_columnIndexOfWebsite == -1 || cursor.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null
        } else {
            _tmpWebsite = cursor.getText(_columnIndexOfWebsite)
        }
        val _tmpLanguages: String?
        if (_columnIndexOfLanguages == -1 || cursor.isNull(_columnIndexOfLanguages)) {
            _tmpLanguages = null
        } else {
            _tmpLanguages = cursor.getText(_columnIndexOfLanguages)
        }
        val _tmpHomeTown: String?
        if (_columnIndexOfHomeTown == -1 || cursor.isNull(_columnIndexOfHomeTown)) {
            _tmpHomeTown = null
        } else {
            _tmpHomeTown = cursor.getText(_columnIndexOfHomeTown)
        }
        val _tmpSkype: String?
        if (_columnIndexOfSkype == -1 || cursor.isNull(_columnIndexOfSkype)) {
            _tmpSkype = null
        } else {
            _tmpSkype = cursor.getText(_columnIndexOfSkype)
        }
        val _tmpXing: String?
        if (_columnIndexOfXing == -1 || cursor.isNull(_columnIndexOfXing)) {
            _tmpXing = null
        } else {
            _tmpXing = cursor.getText(_columnIndexOfXing)
        }
        val _tmpLinkedIn: String?
        if (_columnIndexOfLinkedIn == -1 || cursor.isNull(_columnIndexOfLinkedIn)) {
            _tmpLinkedIn = null
        } else {
            _tmpLinkedIn = cursor.getText(_columnIndexOfLinkedIn)
        }
        val _tmpTwitter: String?
        if (_columnIndexOfTwitter == -1 || cursor.isNull(_columnIndexOfTwitter)) {
            _tmpTwitter = null
        } else {
            _tmpTwitter = cursor.getText(_columnIndexOfTwitter)
        }
        val _tmpFacebook: String?
        if (_columnIndexOfFacebook == -1 || cursor.isNull(_columnIndexOfFacebook)) {
            _tmpFacebook = null
        } else {
            _tmpFacebook = cursor.getText(_columnIndexOfFacebook)
        }
        val _tmpOffice: String?
        if (_columnIndexOfOffice == -1 || cursor.isNull(_columnIndexOfOffice)) {
            _tmpOffice = null
        } else {
            _tmpOffice = cursor.getText(_columnIndexOfOffice)
        }
        val _tmpEducation: String?
        if (_columnIndexOfEducation == -1 || cursor.isNull(_columnIndexOfEducation)) {
            _tmpEducation = null
        } else {
            _tmpEducation = cursor.getText(_columnIndexOfEducation)
        }
        val _tmpInterests: String?
        if (_columnIndexOfInterests == -1 || cursor.isNull(_columnIndexOfInterests)) {
            _tmpInterests = null
        } else {
            _tmpInterests = cursor.getText(_columnIndexOfInterests)
        }
        val _tmpProjects: String?
        if (_columnIndexOfProjects == -1 || cursor.isNull(_columnIndexOfProjects)) {
            _tmpProjects = null
        } else {
            _tmpProjects = cursor.getText(_columnIndexOfProjects)
        }
        val _tmpExpertise: String?
        if (_columnIndexOfExpertise == -1 || cursor.isNull(_columnIndexOfExpertise)) {
            _tmpExpertise = null
        } else {
            _tmpExpertise = cursor.getText(_columnIndexOfExpertise)
        }
        val _tmpAbout: String?
        if (_columnIndexOfAbout == -1 || cursor.isNull(_columnIndexOfAbout)) {
            _tmpAbout = null
        } else {
            _tmpAbout = cursor.getText(_columnIndexOfAbout)
        }
        val _tmpDisplayNameInitials: String
        // displayNameInitials is the third and last column whose absence throws. Every other field
        // has a default.
        if (_columnIndexOfDisplayNameInitials == -1) {
            error("Missing value for a NON-NULL column 'displayNameInitials', found NULL value instead.")
        } else {
            _tmpDisplayNameInitials = cursor.getText(_columnIndexOfDisplayNameInitials)
        }
        val _tmpColor: String?
        if (_columnIndexOfColor == -1 || cursor.isNull(_columnIndexOfColor)) {
            _tmpColor = null
        } else {
            _tmpColor = cursor.getText(_columnIndexOfColor)
        }
        val _tmpAvatar: String?
        if (_columnIndexOfAvatar == -1 || cursor.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
        } else {
            _tmpAvatar = cursor.getText(_columnIndexOfAvatar)
        }
        val _tmpBirthday: String?
        if (_columnIndexOfBirthday == -1 || cursor.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
        } else {
            _tmpBirthday = cursor.getText(_columnIndexOfBirthday)
        }
        val _tmpExternalWorkspaceMember: Boolean
        if (_columnIndexOfExternalWorkspaceMember == -1) {
            _tmpExternalWorkspaceMember = false
        } else {
            _tmpExternalWorkspaceMember = cursor.getLong(_columnIndexOfExternalWorkspaceMember).toInt() != 0
        }
        val _tmpSlug: String?
        if (_columnIndexOfSlug == -1 || cursor.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
        } else {
            _tmpSlug = cursor.getText(_columnIndexOfSlug)
        }
        val _tmpInteractions: Long
        // An absent interactions column defaults to 0, the same as updatedId.
        if (_columnIndexOfInteractions == -1) {
            _tmpInteractions = 0L
        } else {
            _tmpInteractions = cursor.getLong(_columnIndexOfInteractions)
        }
        val _tmpCustomProperties: Map<String, String>?
        if (_columnIndexOfCustomProperties == -1) {
            _tmpCustomProperties = null
        } else {
            val _tmp: String?
            if (cursor.isNull(_columnIndexOfCustomProperties)) {
                _tmp = null
            } else {
                _tmp = cursor.getText(_columnIndexOfCustomProperties)
            }
            _tmpCustomProperties = converters.parseCustomProperties(_tmp)
        }
        val _tmpCover: String?
        if (_columnIndexOfCover == -1 || cursor.isNull(_columnIndexOfCover)) {
            _tmpCover = null
        } else {
            _tmpCover = cursor.getText(_columnIndexOfCover)
        }
        val _tmpRoom: String?
        if (_columnIndexOfRoom == -1 || cursor.isNull(_columnIndexOfRoom)) {
            _tmpRoom = null
        } else {
            _tmpRoom = cursor.getText(_columnIndexOfRoom)
        }
        val _tmpPronouns: String?
        if (_columnIndexOfPronouns == -1 || cursor.isNull(_columnIndexOfPronouns)) {
            _tmpPronouns = null
        } else {
            _tmpPronouns = cursor.getText(_columnIndexOfPronouns)
        }
        val _tmpHasMessagingPermission: Boolean
        // Absent means false here too, so a query that leaves out this column yields contacts
        // without the permission.
        if (_columnIndexOfHasMessagingPermission == -1) {
            _tmpHasMessagingPermission = false
        } else {
            _tmpHasMessagingPermission = cursor.getLong(_columnIndexOfHasMessagingPermission).toInt() != 0
        }

        // The arguments are positional, so their order must track the Contact constructor exactly.
        // Swapping two String? values would still compile and would put data in the wrong fields.
        _result = Contact(_tmpId, _tmpUpdatedId, _tmpFirstName, _tmpLastName, _tmpDisplayName,
                _tmpActive, _tmpFollow, _tmpEmail, _tmpStatus, _tmpCompany, _tmpJobTitle, _tmpDepartment,
                _tmpMobile, _tmpPhone, _tmpLocation, _tmpWebsite, _tmpLanguages, _tmpHomeTown, _tmpSkype,
                _tmpXing, _tmpLinkedIn, _tmpTwitter, _tmpFacebook, _tmpOffice, _tmpEducation, _tmpInterests,
                _tmpProjects, _tmpExpertise, _tmpAbout, _tmpDisplayNameInitials, _tmpColor, _tmpAvatar,
                _tmpBirthday, _tmpExternalWorkspaceMember, _tmpSlug, _tmpInteractions, _tmpCustomProperties,
                _tmpCover, _tmpRoom, _tmpPronouns, _tmpHasMessagingPermission)
        return _result
    }

    /**
     * Returns a factory rather than rows, so the query runs only when the factory is used. filter
     * and sortOrder are spliced into the SQL text as given, not bound, and active = 1 always
     * applies alongside the filter. sortOrder sits directly in front of the fixed keys: for
     * example "follow DESC," gives ORDER BY follow DESC, lastName …, firstName …, with both names
     * sorted case-insensitively.
     */
    fun loadActiveContacts(filter: String, sortOrder: String): ObservableQueryFactory {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM contact WHERE active = 1 AND $filter ORDER BY $sortOrder lastName COLLATE NOCASE ASC, firstName COLLATE NOCASE ASC"
        )
        // The first argument is passed through as given, together with this DAO and the built
        // query.
        return ObservableQueryFactory(3, this, query)
    }

    /**
     * Runs read-only without a transaction and returns null when no row has that id. Only the
     * first row is mapped.
     */
    suspend fun loadContact(contactId: String): Contact? =
        performSuspending(database, true, false) { connection ->
            val _stmt = connection.prepare("SELECT * FROM contact WHERE id = ?")
            try {
                // Parameter indexes start at 1, so index 1 fills the only placeholder.
                _stmt.bindText(1, contactId)
                if (_stmt.step()) mapContact(_stmt) else null
            } finally {
                // Closing in finally releases the statement even when mapContact throws for a
                // missing required column.
                _stmt.close()
            }
        }

    /** Stores the uploaded avatar of the contact [contactId]. */
    suspend fun updateAvatar(avatar: String, contactId: String) = updateImage("UPDATE contact SET avatar = ? WHERE id = ?", avatar, contactId)

    /** Stores the uploaded cover image of the contact [contactId]. */
    suspend fun updateCover(cover: String, contactId: String) = updateImage("UPDATE contact SET cover = ? WHERE id = ?", cover, contactId)

    /**
     * Shared by updateAvatar and updateCover. The SQL must put the new value in the first
     * placeholder and the id in the second, which is how both callers write it. Runs in a writable
     * transaction. An id that matches no row changes nothing and raises no error.
     */
    private suspend fun updateImage(sql: String, url: String, contactId: String) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, url)
                statement.bindText(2, contactId)
                // A single step executes the UPDATE. Its result is ignored because an UPDATE
                // returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Gives the same result as loadContact, through the same read-only path.
     */
    suspend fun findContact(contactId: String): Contact? = loadContact(contactId)

    /** The number of active contacts that [searchCriteria] selects (DbQueryRunner's count query, kind 17). */
    suspend fun mapSequence(searchCriteria: String): Int =
        performSuspending(database, true, false, app.search.DbQueryRunner(searchCriteria, 17)) as Int

    /** The first [limit] active contacts whose first, last or display name starts with [prefix], by display name. */
    suspend fun findByNamePrefix(prefix: String, limit: Int): List<Contact> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT * FROM contact WHERE active = 1 AND (firstName LIKE ? OR lastName LIKE ? OR displayName LIKE ?) " +
                    "ORDER BY displayName COLLATE NOCASE ASC LIMIT ?"
            ).use { statement ->
                val pattern = "$prefix%"
                // The same pattern fills all three name placeholders. For example, the prefix "an"
                // becomes "an%", which SQLite's default LIKE matches without regard to ASCII case,
                // so "Annette" and "ANDERS" both qualify. A % or _ inside prefix also acts as a
                // wildcard, because it is not escaped.
                statement.bindText(1, pattern)
                statement.bindText(2, pattern)
                statement.bindText(3, pattern)
                // LIMIT is bound as a long. A limit of 0 returns an empty list, and SQLite treats
                // a negative limit as no limit.
                statement.bindLong(4, limit.toLong())
                val contacts = ArrayList<Contact>()
                // Each step moves to the next row, which mapContact reads in place. With no
                // matching row the list stays empty. The use block closes the statement
                // afterwards.
                while (statement.step()) contacts.add(mapContact(statement))
                contacts
            }
        }

    /**
     * Delegates to observeContact, so both names hand out the same kind of self-refreshing result.
     */
    fun getContactWithId(contactId: String): LiveData<Contact?> = observeContact(contactId)

    /**
     * Builds a LiveData whose query reruns while observed, each time the invalidation tracker
     * reports a change to the contact table. The false argument runs that query outside a
     * transaction. distinctUntilChanged drops a rerun whose Contact equals the previous value, so
     * observers are told only of real changes, and the final map passes each value through
     * unchanged.
     */
    fun observeContact(contactId: String): LiveData<Contact?> =
        database.invalidationTracker
            .createLiveData(arrayOf("contact"), false) { connection: SQLiteConnection ->
                val sql =
                    "SELECT * FROM contact WHERE id = ?"
                // A fresh statement is prepared on every rerun and closed in the finally below, so
                // no statement is held between emissions.
                val _stmt = connection.prepare(sql)
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, contactId)
                    // Indexes are looked up by name on each run, against the columns that SELECT *
                    // returns.
                    val _columnIndexOfId = getColumnIndex(_stmt, "id")
                    val _columnIndexOfUpdatedId = getColumnIndex(_stmt, "updatedId")
                    val _columnIndexOfFirstName = getColumnIndex(_stmt, "firstName")
                    val _columnIndexOfLastName = getColumnIndex(_stmt, "lastName")
                    val _columnIndexOfDisplayName = getColumnIndex(_stmt, "displayName")
                    val _columnIndexOfActive = getColumnIndex(_stmt, "active")
                    val _columnIndexOfFollow = getColumnIndex(_stmt, "follow")
                    val _columnIndexOfEmail = getColumnIndex(_stmt, "email")
                    val _columnIndexOfStatus = getColumnIndex(_stmt, "status")
                    val _columnIndexOfCompany = getColumnIndex(_stmt, "company")
                    val _columnIndexOfJobTitle = getColumnIndex(_stmt, "jobTitle")
                    val _columnIndexOfDepartment = getColumnIndex(_stmt, "department")
                    val _columnIndexOfMobile = getColumnIndex(_stmt, "mobile")
                    val _columnIndexOfPhone = getColumnIndex(_stmt, "phone")
                    val _columnIndexOfLocation = getColumnIndex(_stmt, "location")
                    val _columnIndexOfWebsite = getColumnIndex(_stmt, "website")
                    val _columnIndexOfLanguages = getColumnIndex(_stmt, "languages")
                    val _columnIndexOfHomeTown = getColumnIndex(_stmt, "homeTown")
                    val _columnIndexOfSkype = getColumnIndex(_stmt, "skype")
                    val _columnIndexOfXing = getColumnIndex(_stmt, "xing")
                    val _columnIndexOfLinkedIn = getColumnIndex(_stmt, "linkedin")
                    val _columnIndexOfTwitter = getColumnIndex(_stmt, "twitter")
                    val _columnIndexOfFacebook = getColumnIndex(_stmt, "facebook")
                    val _columnIndexOfOffice = getColumnIndex(_stmt, "office")
                    val _columnIndexOfEducation = getColumnIndex(_stmt, "education")
                    val _columnIndexOfInterests = getColumnIndex(_stmt, "interests")
                    val _columnIndexOfProjects = getColumnIndex(_stmt, "projects")
                    val _columnIndexOfExpertise = getColumnIndex(_stmt, "expertise")
                    val _columnIndexOfAbout = getColumnIndex(_stmt, "about")
                    val _columnIndexOfDisplayNameInitials =
                        getColumnIndex(_stmt, "displayNameInitials")
                    val _columnIndexOfColor = getColumnIndex(_stmt, "color")
                    val _columnIndexOfAvatar = getColumnIndex(_stmt, "avatar")
                    val _columnIndexOfBirthday = getColumnIndex(_stmt, "birthday")
                    val _columnIndexOfExternalWorkspaceMember =
                        getColumnIndex(_stmt, "externalWorkspaceMember")
                    val _columnIndexOfSlug = getColumnIndex(_stmt, "slug")
                    val _columnIndexOfInteractions = getColumnIndex(_stmt, "interactions")
                    val _columnIndexOfCustomProperties = getColumnIndex(_stmt, "customProperties")
                    val _columnIndexOfCover = getColumnIndex(_stmt, "cover")
                    val _columnIndexOfRoom = getColumnIndex(_stmt, "room")
                    val _columnIndexOfPronouns = getColumnIndex(_stmt, "haiiloPronouns")
                    val _columnIndexOfHasMessagingPermission =
                        getColumnIndex(_stmt, "hasMessagingPermission")
                    // Stays null when no row matches, so observers receive null for a missing or
                    // deleted contact.
                    val _result: Contact?
                    if (_stmt.step()) {
                        val _tmpId: String
                        // Non-null fields are read straight from their columns here, without
                        // mapContact's absent-column branches.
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
                        val _tmp: Int
                        // The stored integer is narrowed to Int before the test, so 0 gives false
                        // and any other stored number gives true.
                        _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
                        _tmpActive = _tmp != 0
                        val _tmpFollow: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfFollow).toInt()
                        _tmpFollow = _tmp_1 != 0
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
                        val _tmpLinkedIn: String?
                        if (_stmt.isNull(_columnIndexOfLinkedIn)) {
                            _tmpLinkedIn = null
                        } else {
                            _tmpLinkedIn = _stmt.getText(_columnIndexOfLinkedIn)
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
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfExternalWorkspaceMember).toInt()
                        _tmpExternalWorkspaceMember = _tmp_2 != 0
                        val _tmpSlug: String?
                        if (_stmt.isNull(_columnIndexOfSlug)) {
                            _tmpSlug = null
                        } else {
                            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                        }
                        val _tmpInteractions: Long
                        _tmpInteractions = _stmt.getLong(_columnIndexOfInteractions)
                        val _tmpCustomProperties: Map<String, String>?
                        if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                            _tmpCustomProperties = null
                        } else {
                            val _tmp_3: String?
                            if (_stmt.isNull(_columnIndexOfCustomProperties)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getText(_columnIndexOfCustomProperties)
                            }
                            _tmpCustomProperties = converters.parseCustomProperties(_tmp_3)
                        }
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
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfHasMessagingPermission).toInt()
                        _tmpHasMessagingPermission = _tmp_4 != 0
                        // Uses the same positional order as mapContact, so a change to the Contact
                        // constructor has to be made in both places.
                        _result = Contact(_tmpId, _tmpUpdatedId, _tmpFirstName,
                                _tmpLastName, _tmpDisplayName, _tmpActive, _tmpFollow,
                                _tmpEmail, _tmpStatus, _tmpCompany, _tmpJobTitle, _tmpDepartment,
                                _tmpMobile, _tmpPhone, _tmpLocation, _tmpWebsite, _tmpLanguages,
                                _tmpHomeTown, _tmpSkype, _tmpXing, _tmpLinkedIn, _tmpTwitter,
                                _tmpFacebook, _tmpOffice, _tmpEducation, _tmpInterests, _tmpProjects,
                                _tmpExpertise, _tmpAbout, _tmpDisplayNameInitials, _tmpColor,
                                _tmpAvatar, _tmpBirthday, _tmpExternalWorkspaceMember, _tmpSlug,
                                _tmpInteractions, _tmpCustomProperties, _tmpCover, _tmpRoom,
                                _tmpPronouns, _tmpHasMessagingPermission)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Runs whether the step succeeds or throws, so a failed rerun does not leave
                    // the statement open.
                    _stmt.close()
                }
            }
            .distinctUntilChanged()
            .map { contact: Contact? -> contact }

    /**
     * Private bridges to BaseDao's upsert and upsertAll. A super call can't be made from the
     * companion, and calling dao.upsert would go through this class's override and open another
     * blocking transaction.
     */
    private fun superUpsert(item: Contact): Contact = super.upsert(item)

    private fun superUpsertAll(items: List<Contact>): List<Contact> = super.upsertAll(items)

    companion object {
        // Run the inherited upserts for ConnectionAction and ListCleanupAction2, inside the
        // transaction the caller opened; the connection is not used.
        @JvmStatic
        fun upsertInTransaction(dao: ContactDao3, item: Contact, connection: SQLiteConnection) {
            dao.superUpsert(item)
        }

        // Same bridge for a list. The result of upsertAll is dropped, so callers get nothing back
        // from this helper.
        @JvmStatic
        fun writeContactsInTransaction(dao: ContactDao3, items: List<Contact>, connection: SQLiteConnection) {
            dao.superUpsertAll(items)
        }
    }
}
