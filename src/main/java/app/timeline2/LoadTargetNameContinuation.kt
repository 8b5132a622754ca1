package app.timeline2

import app.text.NameFormatter

suspend fun TimelineViewModel.loadTargetName() {
    val contactEntity = contactRepository.contactDao.loadActiveContacts(
        sharedPrefsStorage.senderId())
    // No active contact or no first name yields an empty page state.
    pageState.setValue(contactEntity?.firstName?.let { welcomeMessageTranslationHelper.translate(NameFormatter.format(it)) } ?: "")
}
