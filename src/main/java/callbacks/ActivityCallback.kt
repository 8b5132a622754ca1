package callbacks

/** The onboarding screen's name for SwitchAction (kind 2 opens home once the onboarding is done). */
typealias ActivityCallback = app.chat.send.SwitchAction
