/*
 * Fills the dashboard header. It looks up the contact stored under the user id from
 * sharedPrefsStorage, turns that contact's first name into a day greeting, and writes the greeting
 * together with every translated header string into headerState in a single update.
 */
package dashboard

import app.lifecycle2.DimensionUtils
import kotlinx.coroutines.flow.update

/**
 * Loads the greeting for the active contact and the translated header strings.
 */
internal suspend fun DashboardViewModel.loadHeader() {
    // The first name goes through DimensionUtils.normalize before getDayGreeting sees it.
    val firstName = contactRepository.getContactDao().loadContact(sharedPrefsStorage.getUserId())?.firstName
    // Without a contact or a first name the greeting stays empty
    val greeting = firstName?.let { welcomeMessageTranslationHelper.getDayGreeting(DimensionUtils.normalize(it)) }.orEmpty()

    // update retries its lambda if the flow changed concurrently. Because copy sets every field
    // here, the result replaces the whole initial model of empty strings.
    headerState.update {
        it.copy(
            welcomeMessage = greeting,
            noPagesButtonText = translate(2131951893),
            noPagesTitle = translate(2131951895),
            noPagesDescription = translate(2131951894),
            emptySectionWithInvitesTitle = translate(2131951892),
            emptyEventsWithInvitesDescription = translate(2131951891),
            emptyEventsNoInvitesTitle = translate(2131951890),
            emptyEventsNoInvitesDescription = translate(2131951889),
            emptyEventsNoInvitesButton = translate(2131951888),
            invitesBarButton = translate(2131951896),
            emptyCommunitiesNoInvitesTitle = translate(2131951886),
            emptyCommunitiesNoInvitesDescription = translate(2131951885),
            emptyCommunitiesWithInvitesTitle = translate(2131951884),
            emptyCommunitiesWithInvitesDescription = translate(2131951887),
            moreLinks = translate(2131952608),
            viewAll = translate(2131952104),
        )
    }

}
