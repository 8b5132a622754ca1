package app.deeplink

import app.chat.AppPreferences

class FeatureFlags(val storage: AppPreferences) {

    /** The stored settings the flags are read from. */
    val settings: AppPreferences get() = storage
    val prefs: AppPreferences get() = storage

    companion object {
        /**
         * Regex.matches needs the whole domain to match, so subdomains are only covered by
         * explicit ".*" patterns.
         */
        val externalHostPatterns = listOf(
            Regex("portal-one.customer-one.example"),
            Regex("portal-two.customer-two\\.example"),
            Regex("node0\\.platform\\.example"),
            Regex("mobiletest\\.legacycloud\\.example")
        )

        val testHostPatterns = listOf(
            Regex(".*\\.cloudone\\.example"),
            Regex("tenant-a\\.preprod\\.example"),
            Regex("android-ui-tests\\.preprod\\.example"),
            Regex("mobile\\.preprod\\.example"),
            Regex("next\\.preprod\\.example"),
            Regex("next-stories.preprod\\.example"),
            Regex("xxl\\.preprod\\.example"),
            Regex(".*\\.qacloud\\.example")
        )

        /**
         * Production core host plus every test host.
         */
        val allowedHostPatterns =
            (mutableListOf(Regex("core\\.platform\\.example"))
                .apply { addAll(testHostPatterns) })
                .toList()

        val engageHostPatterns =
            listOf(
                Regex("mobile\\.preprod\\.example"),
                Regex("tenant-b\\.preprod\\.example"),
                Regex("core\\.platform\\.example"),
                Regex("next\\.preprod\\.example")
            )

        val previewHostPatterns = listOf(Regex("mobile\\.preprod\\.example"))
    }

    /**
     * True only when the stored domain fully matches one allowed pattern.
     */
    /** [isAllowedHost] as a property, as the channel list reads it. */
    @get:JvmName("allowedHost")
    val isAllowedHost: Boolean get() = isAllowedHost()

    /** [isBackendVersion20Plus] as a property, as the channel list reads it. */
    @get:JvmName("backendVersion20Plus")
    val isBackendVersion20Plus: Boolean get() = isBackendVersion20Plus()

    fun isAllowedHost(): Boolean {
        allowedHostPatterns.forEach {
            if (it.matches(storage.getDomain())) {
                return true
            }
        }
        return false
    }

    fun isPreviewHost(): Boolean {
        previewHostPatterns.forEach {
            if (it.matches(storage.getDomain())) {
                return true
            }
        }
        return false
    }

    fun isTimelineButtonAtEnd(): Boolean {
        // Key is spelled "timeline_button_at_en"; it must match the stored key exactly, and it
        // defaults to true.
        return storage.preferences["timeline_button_at_en", true]!!
    }

    /** [isJitTranslationEnabled] read as a property, as the comment repository reads it. */
    val isJitTranslationEnabled: Boolean
        @JvmName("jitTranslationEnabledValue") get() = isJitTranslationEnabled()

    /** [isJitTranslationEnabled], as the comment screens read it. */
    val isTranslationsEnabled: Boolean get() = isJitTranslationEnabled()

    fun isJitTranslationEnabled(): Boolean {
        return storage.preferences["jit_translation", false]!!
    }

    /** The stored settings, as the article screen reads them (`settings.preferences`). */
    val preferences: AppPreferences get() = storage

    /** Whether a blog article offers its translation (the article screen's translate button). */
    fun isTranslationEnabled(): Boolean = isBlogArticleJitTranslationEnabled()

    fun isBlogArticleJitTranslationEnabled(): Boolean {
        return storage.preferences["blog-article-jit-translation", false]!!
    }

    /** Whether the old cache database may be deleted at start (stored like the other flags; off unless set). */
    fun isDatabaseCleanupEnabled(): Boolean {
        return storage.preferences["database_cleanup", false]!!
    }

    fun isBookmarkEnabled(): Boolean {
        return storage.preferences["key_bookmark", false]!!
    }

    /** Whether the timeline offers its filter menu (the stored flag "timeline_filter_enabled"). */
    fun isTimelineFilterEnabled(): Boolean = getBooleanFlag("timeline_filter_enabled")

    /** The chat screens' mute and pin items (feature flags of the settings load). */
    val isMuteChannelEnabled: Boolean get() = getBooleanFlag("mute_channel_enabled")
    val isPinChannelEnabled: Boolean get() = getBooleanFlag("pin_channel_enabled")

    /** Whether the server offers the stories app (stored by the settings sync). */
    fun isStoriesAvailable(): Boolean {
        return storage.preferences["engage_stories_enabled", false]!!
    }

    fun isGlobalSearchEnabled(): Boolean {
        // Needs both the flag and the SEARCH permission.
        return storage.preferences["key_new_global_search", false]!! &&
                storage.getGlobalPermissions().contains("SEARCH")
    }

    /** The home screen's dashboard tab is the personalized dashboard. */
    fun isDashboardEnabled(): Boolean = isPersonalizedDashboardEnabled()

    /** The home screen asks for unseen notifications only where the user has notifications. */
    fun isEnabled(): Boolean = hasNotificationsAccess()

    /** The feeds tab stands where the dashboard does not. */
    fun isFeedsEnabled(): Boolean = !isDashboardEnabled()

    /** The home screen's timeline tab needs the personal timeline. */
    fun isTimelineEnabled(): Boolean = hasPersonalTimelineAccess()

    /** Whether the feeds list the blog (news) app: the user may read news. */
    fun isBlogEnabled(): Boolean = storage.getGlobalPermissions().contains("ACCESS_NEWS")

    /** The stored global permissions, as the home screen reads them ([permissionStore].permissions()). */
    val permissionStore: FeatureFlags get() = this
    fun features(): FeatureFlags = this
    fun permissions(): Set<String> = storage.getGlobalPermissions()

    fun isPersonalizedDashboardEnabled(): Boolean {
        // Enabled by the flag alone, or whenever the domain matches an engage host.
        return storage.preferences["personalized_dashboard", false]!! || (engageHostPatterns.isNotEmpty() && engageHostPatterns.firstOrNull {
            it.matches(storage.getDomain())
        } != null)
    }

    fun isCommentOnCommentEnabled(): Boolean {
        return storage.preferences["comment_on_comment_available", false]!!
    }

    fun canCreateTimelinePoll(): Boolean {
        return storage.preferences["key_timeline_polls", false]!! &&
                storage.getGlobalPermissions().contains("CREATE_POLL_TIMELINE_ITEM")
    }

    fun isUsageAvailable(): Boolean {
        return storage.preferences["key_usage_available", false]!!
    }

    /**
     * Two stages: first version gate, e.g. 14.5.1, 14.6+, 16.0.1, 16.1+ or 17+; a failing version
     * returns false regardless of permissions.
     */
    fun hasPagesAccess(): Boolean {
        var hasPageAccessNews = false

        val version = storage.getBackendVersion()
        if (version != null) {
            hasPageAccessNews = when (version.major) {
                // && binds before ||, so 14.5.0 fails but 14.6.0 passes.
                14 -> version.minor >= 5 && version.patch >= 1 || version.minor >= 6
                16 -> version.minor >= 0 && version.patch >= 1 || version.minor >= 1
                in 17..Int.MAX_VALUE -> true
                else -> false
            }
        }
        if (hasPageAccessNews) {
            hasPageAccessNews = false

            // Second gate decides whether news access is also required: 14.11+, 18.4+ or 19+ need
            // ACCESS_NEWS too; e.g. 17.0 needs only ACCESS_PAGES.
            val version = storage.getBackendVersion()
            if (version != null) {
                hasPageAccessNews = when (version.major) {
                    14 -> version.minor >= 11
                    18 -> version.minor >= 4
                    in 19..Int.MAX_VALUE -> true
                    else -> false
                }
            }
            hasPageAccessNews = if (hasPageAccessNews) {
                storage.getGlobalPermissions().contains("ACCESS_PAGES") &&
                        storage.getGlobalPermissions().contains("ACCESS_NEWS")
            } else {
                storage.getGlobalPermissions().contains("ACCESS_PAGES")
            }
        }
        return hasPageAccessNews
    }

    fun isSocialReactionsEnabled(): Boolean {
        return storage.canLike() && storage.preferences["social_reactions", false]!!
    }

    val isSocialReactionsEnabled: Boolean
        @JvmName("socialReactionsEnabledValue") get() = isSocialReactionsEnabled()

    /** Whether the user may like or comment at all: screens hide their comments sheet otherwise. */
    fun isSocialEnabled(): Boolean = storage.canLike() || storage.canCreateComment()

    fun isCustomKudosEnabled(): Boolean {
        return storage.preferences["key_custom_kudos", false]!!
    }

    /** Whether kudos are given in the server's custom categories (the custom kudos flag). */
    fun isKudosCategoriesEnabled(): Boolean = isCustomKudosEnabled()

    fun canCreateShare(): Boolean {
        return storage.getGlobalPermissions().contains("CREATE_SHARE")
    }

    /** The social reactions switch, under the names the timeline and comment screens read it. */
    val isReactionsEnabled: Boolean
        @JvmName("reactionsEnabledValue") get() = isSocialReactionsEnabled()

    fun isReactionsEnabled(): Boolean = isSocialReactionsEnabled()

    fun reactionsEnabled(): Boolean = isSocialReactionsEnabled()

    /** Whether items may be shared, as the timeline details read it. */
    val isShareEnabled: Boolean get() = canCreateShare()

    fun isBackendVersion20Plus(): Boolean {
        val backendVersion = storage.getBackendVersion()
        return backendVersion != null && backendVersion.major >= 20
    }

    fun hasNotificationsAccess(): Boolean {
        val access = storage.getGlobalPermissions().contains("ACCESS_NOTIFICATIONS")
        if (!access) {
            return false
        }
        val version = storage.getBackendVersion()
        // Needs backend 28.1 or later, e.g. 28.0 is false, 29.0 is true.
        return version != null && (version.major >= 29 || (version.major == 28 && version.minor >= 1))
    }

    /** Whether the server's settings switch the launchpad on (stored by the onboarding settings load). */
    fun isLaunchpadEnabled(): Boolean = getBooleanFlag("launchpad_active")

    /** Whether the instance has the HR integration (its feature user_directory_hris), which the time-off section needs. */
    fun hasTimeOffAccess(): Boolean = getBooleanFlag("key_has_hr_integrated")

    fun hasWorkspacesAccess(): Boolean {
        return storage.getGlobalPermissions().contains("ACCESS_WORKSPACES") &&
                !hasEngageNonHomeApp()
    }

    fun hasPagesAccessStandalone(): Boolean {
        return storage.getGlobalPermissions().contains("ACCESS_PAGES") &&
                !hasEngageNonHomeApp()
    }

    fun supportsNewBackendFeatures(): Boolean {
        val version = storage.getBackendVersion()
        return version != null && when (version.major) {
            18 -> version.minor >= 9
            // For major 20: 20.3.4+ or 20.4+; 20.2.9 is false.
            20 -> version.minor == 3 && version.patch >= 4 || version.minor >= 4
            in 21..Int.MAX_VALUE -> true
            else -> false
        }
    }

    fun hasPersonalTimelineAccess(): Boolean {
        // Personal timeline also needs engage timeline enabled, unless stories run outside the
        // home app.
        return storage.getGlobalPermissions().contains("ACCESS_PERSONAL_TIMELINE") &&
                (storage.getGlobalPermissions().contains("ENGAGE_TIMELINE_ENABLED") || hasEngageNonHomeApp())
    }

    fun hasColleagueListAndNotifications(): Boolean {
        return storage.getGlobalPermissions().contains("ACCESS_COLLEAGUE_LIST") &&
                hasNotificationsAccess()
    }

    fun hasColleagueListAndAllowedHost(): Boolean {
        return storage.getGlobalPermissions().contains("ACCESS_COLLEAGUE_LIST") &&
                isAllowedHost()
    }

    /**
     * True when engage stories are on and the home_app flag is off; it hides workspaces and
     * standalone pages.
     */
    fun hasEngageNonHomeApp(): Boolean {
        return isEngageStoriesEnabled() && storage.preferences["home_app", false]!!.not()
    }

    fun isEngageNonHomeApp(): Boolean = hasEngageNonHomeApp()

    /** Whether comments offer @-mentions of colleagues: the user may list them. */
    fun isCommentMentionsEnabled(): Boolean = storage.getGlobalPermissions().contains("ACCESS_COLLEAGUE_LIST")

    /** Whether the instance offers engage stories at all (the feeds' stories tab reads it with the home_app flag). */
    fun isAvailable(): Boolean = isEngageStoriesEnabled()

    /** The names the home feed's app list reads these flags under. */
    fun isTimelineAtEnd(): Boolean = isTimelineButtonAtEnd()

    fun isStoriesEnabled(): Boolean = isEngageStoriesEnabled()

    fun isHomepagesEnabled(): Boolean = isEngageHomePagesEnabled()

    val preferencesProvider: AppPreferences get() = storage

    fun isEngageHomePagesEnabled() = storage.preferences["engage_home_pages_permission_enabled", false]!! &&
            storage.getGlobalPermissions().contains("ACCESS_LANDING_PAGES") &&
            storage.getGlobalPermissions()
                .contains("ENGAGE_HOMEPAGES_ENABLED")

    /** A feature flag of the instance's settings; false when unset. */
    fun getBooleanFlag(key: String): Boolean = storage.preferences[key, false]

    /** The instance's configuration and its flags, as the chat screens read them: both are this object. */
    val config: FeatureFlags get() = this
    val flags: FeatureFlags get() = this

    /** The feature flag [key] of the instance's settings, or [defaultValue] when unset. */
    fun get(key: String, defaultValue: Boolean): Boolean = storage.preferences[key, defaultValue]

    fun isEngageStoriesEnabled() = storage.preferences["engage_stories_enabled", false]!!
}
