/*
 * Loads the stored user's contact and sets pageState to its normalized, translated first name. If
 * the contact or its name is missing, pageState is set to an empty string.
 */
package app.timeline2

import app.lifecycle2.DimensionUtils

suspend fun TimelineViewModel.loadTargetName() {
    val contactEntity = contactRepository.contactDao.loadContact(
        sharedPrefsStorage.getUserId())
    pageState.setValue(contactEntity?.firstName?.let { welcomeMessageTranslationHelper.translate(DimensionUtils.normalize(it)) } ?: "")
}
