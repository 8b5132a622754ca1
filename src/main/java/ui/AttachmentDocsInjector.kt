package ui

/** The view component's entry point that [com.quaranix.messenger.android.views.AttachmentDocs] injects its managers from. */
interface AttachmentDocsInjector
