package app.terms

/** Where the terms screen goes: it stays on the terms, goes home after an accept, or back to onboarding after a decline. */
enum class TermsAction {
    ACCEPT_TERMS,
    HOME,
    ONBOARDING,
}

/** The terms screen's destination under the name that the view model and its handlers use. */
typealias ArticleTimelineDataSerializer = TermsAction
