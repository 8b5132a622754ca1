/*
 * Packs three one-argument callbacks into one class: each constructor writes its arguments into
 * the same five fields and fixes kind, and invoke reads kind to know how to cast those fields and
 * its argument back. Kind 0 hands the tail of a contact list to a lazy-list scope and adds a count
 * badge when the stored total is above three. Kind 1 binds string arguments on a statement taken
 * from the given connection and turns every row into a Contact. Kind 2 builds a TextView and
 * passes it to TextViewBinder. Because what a field means depends on kind, a constructor and its
 * branch in invoke must change together.
 */
package app.compose

import android.content.Context
import android.widget.TextView
import app.model2.Contact
import app.persistence.ContactDao
import app.text.TextViewBinder
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * One-argument callbacks sharing one class; [kind] picks the one that runs:
 * 0 fills a lazy row with the last contacts, 1 reads contacts from a query,
 * 2 creates a text view.
 */
class PeopleListBuilder : be.k<Any?, Any?> {
    /**
     * Only the constructors set it, to 0, 1 or 2; invoke sends 0 and 1 to their own branches and
     * everything else, in practice 2, to the text-view branch.
     */
    @JvmField
    val kind: Int

    /**
     * Text appearance for kind 2, the slot offset for the second binding pass for kind 1, and the
     * total contact count for kind 0.
     */
    @JvmField
    val number: Int

    /**
     * Text for kind 2, the ContactDao for kind 1, and the second click callback for kind 0; invoke
     * casts it back, so a value of the wrong type throws there.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val items: List<Any?>

    /**
     * Click callback for kinds 0 and 2, SQL text for kind 1; items in turn holds text arguments
     * for kind 2, query arguments for kind 1 and contacts for kind 0.
     */
    @JvmField
    val subject: Any?

    constructor(textAppearance: Int, text: String, items: List<Any?>, onClick: be.a_2<*>) {
        kind = 2
        number = textAppearance
        extra = text
        this.items = items
        subject = onClick
    }

    /**
     * Every element of args must be a String, since invoke casts each one before binding, and
     * argCount decides where the second copy of the arguments starts: at slot argCount + 1.
     */
    constructor(sql: String, args: List<Any?>, argCount: Int, dao: ContactDao) {
        kind = 1
        subject = sql
        items = args
        number = argCount
        extra = dao
    }

    /**
     * contacts may be longer than what gets drawn; total, not contacts.size, decides the badge, so
     * three contacts with total 10 still get a badge reading 10.
     */
    constructor(contacts: List<Any?>, total: Int, onClick: be.a_2<*>, onSecondaryClick: be.a_2<*>) {
        kind = 0
        items = contacts
        number = total
        subject = onClick
        extra = onSecondaryClick
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val onClick = subject as be.a_2<*>
                val onSecondaryClick = extra as be.a_2<*>
                val scope = p1 as z0.d_2
                // The item count given to scope.b is shown.size, so only what takeLast returns for
                // 3 is drawn; the content-type lookup and ContactItemContent both receive this
                // same shown list, which keeps their indexes aligned.
                val shown: List<Any?> = Md.I_2.takeLast(items, 3)
                val size = shown.size
                // With NullLambda as mapper, the lookup returns null for every index of shown.
                val contentType = IndexedItemLookup(NullLambda.INSTANCE, shown, 0)
                val itemContent = ContactItemContent(shown, onClick, onSecondaryClick)
                scope.b(size, null, contentType, T0.c_2(true, -632812321, itemContent))
                val total = number
                // More contacts than shown: append a badge with the total.
                if (total > 3) {
                    // The badge gets onClick, the same callback ContactItemContent receives first,
                    // and not onSecondaryClick; a total of 3 adds no badge, a total of 4 adds one
                    // reading 4.
                    val badge = CountBadgeItem(total, onClick)
                    z0.d_2.a(scope, null, T0.c_2(true, -1124142250, badge), 3)
                }
                return Ld.U_2.a
            }
            1 -> {
                val sql = subject as String
                val args = items
                val argCount = number
                val dao = extra as ContactDao
                val connection = p1 as I4.a_2
                // statement is obtained before the try, so a throw from m0 skips the finally;
                // after that, the finally closes it on return and on any exception, including a
                // failed cast while binding.
                val statement: I4.c_2 = connection.m0(sql)
                try {
                    // The same arguments are bound twice, the second time after the first argCount slots.
                    var index = 1
                    for (arg in args) {
                        // Slots are numbered from 1; a null or non-String element makes the cast
                        // throw.
                        statement.p(index, arg as String)
                        index++
                    }
                    // With args = [x, y] and argCount = 2, the two passes fill slots 1 and 2, then
                    // 3 and 4; with argCount = 1, the second pass starts at slot 2 and writes x
                    // there over y.
                    var secondIndex = argCount + 1
                    for (arg in args) {
                        statement.p(secondIndex, arg as String)
                        secondIndex++
                    }
                    // Each column index comes from La.u0_2.v with the column name and is computed
                    // once before the row loop, then reused for every row; renaming a column in
                    // the query means changing its name here too.
                    val idColumn = La.u0_2.v(statement, "id")
                    val updatedIdColumn = La.u0_2.v(statement, "updatedId")
                    val firstNameColumn = La.u0_2.v(statement, "firstName")
                    val lastNameColumn = La.u0_2.v(statement, "lastName")
                    val displayNameColumn = La.u0_2.v(statement, "displayName")
                    val activeColumn = La.u0_2.v(statement, "active")
                    val followColumn = La.u0_2.v(statement, "follow")
                    val emailColumn = La.u0_2.v(statement, "email")
                    val statusColumn = La.u0_2.v(statement, "status")
                    val companyColumn = La.u0_2.v(statement, "company")
                    val jobTitleColumn = La.u0_2.v(statement, "jobTitle")
                    val departmentColumn = La.u0_2.v(statement, "department")
                    val mobileColumn = La.u0_2.v(statement, "mobile")
                    val phoneColumn = La.u0_2.v(statement, "phone")
                    val locationColumn = La.u0_2.v(statement, "location")
                    val websiteColumn = La.u0_2.v(statement, "website")
                    val languagesColumn = La.u0_2.v(statement, "languages")
                    val homeTownColumn = La.u0_2.v(statement, "homeTown")
                    val skypeColumn = La.u0_2.v(statement, "skype")
                    val xingColumn = La.u0_2.v(statement, "xing")
                    val linkedinColumn = La.u0_2.v(statement, "linkedin")
                    val twitterColumn = La.u0_2.v(statement, "twitter")
                    val facebookColumn = La.u0_2.v(statement, "facebook")
                    val officeColumn = La.u0_2.v(statement, "office")
                    val educationColumn = La.u0_2.v(statement, "education")
                    val interestsColumn = La.u0_2.v(statement, "interests")
                    val projectsColumn = La.u0_2.v(statement, "projects")
                    val expertiseColumn = La.u0_2.v(statement, "expertise")
                    val aboutColumn = La.u0_2.v(statement, "about")
                    val initialsColumn = La.u0_2.v(statement, "displayNameInitials")
                    val colorColumn = La.u0_2.v(statement, "color")
                    val avatarColumn = La.u0_2.v(statement, "avatar")
                    val birthdayColumn = La.u0_2.v(statement, "birthday")
                    val externalMemberColumn = La.u0_2.v(statement, "externalWorkspaceMember")
                    val slugColumn = La.u0_2.v(statement, "slug")
                    val interactionsColumn = La.u0_2.v(statement, "interactions")
                    val customPropertiesColumn = La.u0_2.v(statement, "customProperties")
                    val coverColumn = La.u0_2.v(statement, "cover")
                    val roomColumn = La.u0_2.v(statement, "room")
                    val pronounsColumn = La.u0_2.v(statement, "haiiloPronouns")
                    val messagingPermissionColumn = La.u0_2.v(statement, "hasMessagingPermission")
                    val result = ArrayList<Contact>()
                    // Rows are read while j0 returns true; a query with no rows returns an empty
                    // list, not null.
                    while (statement.j0()) {
                        // id, displayName and the initials column are read with Z and no isNull
                        // check, as are the integer columns read with getLong; every other text
                        // column maps SQL NULL to null before reading.
                        val id = statement.Z(idColumn)
                        val updatedId = statement.getLong(updatedIdColumn)
                        val firstName = if (statement.isNull(firstNameColumn)) null else statement.Z(firstNameColumn)
                        val lastName = if (statement.isNull(lastNameColumn)) null else statement.Z(lastNameColumn)
                        val displayName = statement.Z(displayNameColumn)
                        // Flags are stored as integers and count as true for any non-zero value: 0
                        // gives false, 1 gives true.
                        val active = statement.getLong(activeColumn).toInt() != 0
                        val follow = statement.getLong(followColumn).toInt() != 0
                        val email = if (statement.isNull(emailColumn)) null else statement.Z(emailColumn)
                        val status = if (statement.isNull(statusColumn)) null else statement.Z(statusColumn)
                        val company = if (statement.isNull(companyColumn)) null else statement.Z(companyColumn)
                        val jobTitle = if (statement.isNull(jobTitleColumn)) null else statement.Z(jobTitleColumn)
                        val department = if (statement.isNull(departmentColumn)) null else statement.Z(departmentColumn)
                        val mobile = if (statement.isNull(mobileColumn)) null else statement.Z(mobileColumn)
                        val phone = if (statement.isNull(phoneColumn)) null else statement.Z(phoneColumn)
                        val location = if (statement.isNull(locationColumn)) null else statement.Z(locationColumn)
                        val website = if (statement.isNull(websiteColumn)) null else statement.Z(websiteColumn)
                        val languages = if (statement.isNull(languagesColumn)) null else statement.Z(languagesColumn)
                        val homeTown = if (statement.isNull(homeTownColumn)) null else statement.Z(homeTownColumn)
                        val skype = if (statement.isNull(skypeColumn)) null else statement.Z(skypeColumn)
                        val xing = if (statement.isNull(xingColumn)) null else statement.Z(xingColumn)
                        val linkedin = if (statement.isNull(linkedinColumn)) null else statement.Z(linkedinColumn)
                        val twitter = if (statement.isNull(twitterColumn)) null else statement.Z(twitterColumn)
                        val facebook = if (statement.isNull(facebookColumn)) null else statement.Z(facebookColumn)
                        val office = if (statement.isNull(officeColumn)) null else statement.Z(officeColumn)
                        val education = if (statement.isNull(educationColumn)) null else statement.Z(educationColumn)
                        val interests = if (statement.isNull(interestsColumn)) null else statement.Z(interestsColumn)
                        val projects = if (statement.isNull(projectsColumn)) null else statement.Z(projectsColumn)
                        val expertise = if (statement.isNull(expertiseColumn)) null else statement.Z(expertiseColumn)
                        val about = if (statement.isNull(aboutColumn)) null else statement.Z(aboutColumn)
                        val initials = statement.Z(initialsColumn)
                        val color = if (statement.isNull(colorColumn)) null else statement.Z(colorColumn)
                        val avatar = if (statement.isNull(avatarColumn)) null else statement.Z(avatarColumn)
                        val birthday = if (statement.isNull(birthdayColumn)) {
                            null
                        } else {
                            statement.Z(birthdayColumn)
                        }
                        val externalMember = statement.getLong(externalMemberColumn).toInt() != 0
                        val slug = if (statement.isNull(slugColumn)) null else statement.Z(slugColumn)
                        val interactions = statement.getLong(interactionsColumn)
                        val customPropertiesJson = if (statement.isNull(customPropertiesColumn)) null else statement.Z(customPropertiesColumn)
                        // The converter runs even when the column is NULL, then receiving null,
                        // and its map is stored in the Contact as returned.
                        val customProperties: LinkedHashMap<*, *> = dao.mapConverter.toMap(customPropertiesJson)
                        val cover = if (statement.isNull(coverColumn)) null else statement.Z(coverColumn)
                        val room = if (statement.isNull(roomColumn)) null else statement.Z(roomColumn)
                        val pronouns = if (statement.isNull(pronounsColumn)) null else statement.Z(pronounsColumn)
                        val hasMessagingPermission = statement.getLong(messagingPermissionColumn).toInt() != 0
                        // Arguments are positional, so their order must follow the Contact
                        // constructor; interactions stays a Long and customProperties holds the
                        // converted map.
                        result.add(Contact(id, updatedId, firstName, lastName, displayName, active, follow, email, status, company,
                                jobTitle, department, mobile, phone, location, website, languages, homeTown, skype, xing, linkedin,
                                twitter, facebook, office, education, interests, projects, expertise, about, initials, color, avatar,
                                birthday, externalMember, slug, interactions, customProperties, cover, room, pronouns,
                                hasMessagingPermission))
                    }
                    // The list is returned as Any?, so the caller has to cast it back to a list of
                    // Contact.
                    return result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Reached for kind 2, the only other value a constructor sets.
                val text = extra as String
                val onClick = subject as be.a_2<*>
                val context = p1 as Context
                val view = TextView(context)
                view.setTextAppearance(number)
                // The width is pinned to whatever getMaxWidth returns for this new view at this
                // point, before any text is bound.
                view.setWidth(view.getMaxWidth())
                // items and onClick go to TextViewBinder unchanged, and the view is returned
                // without being added to any parent here.
                TextViewBinder.bindText(view, text, items, onClick)
                return view
            }
        }
    }
}
