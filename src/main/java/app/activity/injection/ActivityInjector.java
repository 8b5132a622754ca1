/*
 * Fills the dependency fields of one Android activity when its context becomes available. The
 * constructor stores the activity and an integer kind, and onContextAvailable switches on that
 * kind, casts the stored activity to the matching class, and assigns its fields from two sources.
 * The first source is the ScopedComponent the activity returns from generatedComponent, read
 * through its lazyBinding fields. The second is that component's parent ServiceContainer, read
 * through its provider fields and factory methods. A componentInjected flag on the activity limits
 * the work to one pass per activity instance, and kinds 0 to 28 each pick one activity class while
 * any other value falls to the GlobalSearchActivity branch.
 */
package app.activity.injection;

import android.app.Activity;
import android.content.Context;

import app.comments.SubCommentComponent;

import app.communities.CommunitiesListComponent;
import app.communities.CommunityDetailsComponent;

import app.contactdetails.ContactDetailsComponent;

import app.createchannel.CreateChannelComponent;

import app.creategroup.CreateGroupChannelComponent;

import app.channelmedia.ChannelAttachmentsComponent;

import app.events.EventDetailsComponent;
import app.events.EventListComponent;

import app.feedback.FeedbackCultureCardsComponent;

import app.filedetails.FileDetailsComponent;

import app.globalsearch.GlobalSearchComponent;

import app.groupname.GroupNameComponent;

import app.onboarding.OnBoardingComponent;

import app.pagesubscription.PageSubscriptionComponent;

import app.pagesubscriptiondetail.PageSubscriptionDetailComponent;

import app.photo.PhotoDetailComponent;

import app.report.ReportUserComponent;

import app.search.SearchComponent;

import app.security.BiometricBlockedComponent;
import app.security.SecurityComponent;

import app.settings.LanguageComponent;
import app.settings.SettingsComponent;

import app.sharereceiver.ShareReceiverComponent;

import app.singlechannel.ChannelSingleDetailsComponent;

import app.sso.ReceiveSsoCallbackComponent;

import app.terms.AcceptTermsComponent;

import app.weblogin.WebLoginComponent;
import app.auth.models.CoyoWebViewClient;

import app.json.JsonConverter;

import app.translations.TranslationLoader;

import app.di.ServiceContainer;
import app.di.ScopedComponent;

import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity;
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity;
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity;
import com.quaranix.messenger.android.feature.comments.SubCommentActivity;
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity;
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity;
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity;
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity;
import com.quaranix.messenger.android.feature.events.EventDetailsActivity;
import com.quaranix.messenger.android.feature.events.EventListActivity;
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity;
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity;
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;
import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Fills the injected members of the activity selected by {@code kind}, once per activity. */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Chooses the switch branch in onContextAvailable. Values 0 to 28 each name one activity
     * class, and any other value, negative numbers included, selects the GlobalSearchActivity
     * branch. For example, kind 6 means target is cast to WebLoginActivity, and kind 29 or -1
     * means it is cast to GlobalSearchActivity.
     */
    public final int kind;
    /**
     * The activity whose fields are filled. Its runtime class must be the one that kind selects,
     * or the cast at the top of the branch throws ClassCastException before componentInjected is
     * read.
     */
    public final Activity target;

    /**
     * Only stores the two arguments and checks neither one, so no injection happens until
     * onContextAvailable runs. A null target passes the later cast, because casting null succeeds,
     * and then fails with NullPointerException when the branch reads componentInjected.
     */
    public ActivityInjector(Activity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The host context argument is never read; everything comes from target and kind. Inside a
     * branch the steps run in this order: cast target, test and set componentInjected, resolve the
     * component and its parent container, then assign fields. The flag is set before any lookup,
     * so if a cast or provider call below throws, the flag is already true and a later call skips
     * the branch instead of retrying it.
     */
    @Override
    public final void onContextAvailable(Context host) {
        // Every branch except 14 and 18 begins with the same seven assignments: sharedPrefs,
        // navigatorFactory2, viewModelErrorConsumerFactory2, urlNavigatorFactory2,
        // appLockTimeOutDelegate, featureManager and mixpanelManager. Per-activity extras follow
        // those seven, so a field added to all of them must be added to each branch separately.
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a ChannelGroupDetailsActivity. Any other activity class
                    // throws ClassCastException on this line, before the flag is read or written.
                    ChannelGroupDetailsActivity targ = (ChannelGroupDetailsActivity) target;
                    // Traced with a fresh activity, the first call sees false, sets the flag and
                    // fills the fields. A second call for the same activity sees true and leaves
                    // the branch with nothing changed. The test and the assignment below are plain
                    // field accesses.
                    if (targ.componentInjected) {
                        break;
                    }
                    // Set before any lookup, so a repeated callback stops at the test above even
                    // if this pass throws part way through.
                    targ.componentInjected = true;
                    // The host is cast through ChannelGroupDetailsComponent and then ScopedComponent, so
                    // getHost must return an object of both types or a ClassCastException is
                    // thrown before any field is set.
                    ScopedComponent h = (ScopedComponent) ((ChannelGroupDetailsComponent) targ.generatedComponent());
                    // Values read through s come from the parent container's providers and factory
                    // methods. Values read through h come from the scoped component's own
                    // lazyBinding fields, and the field names on the activity do not always follow
                    // the binding they receive.
                    ServiceContainer s = h.parent;
                    // Reads one object from appPreferencesProvider. Several branches make further
                    // gets from this same provider for other fields, and whether those return the
                    // same object depends on the provider.
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    // lazyBinding0, lazyBinding1 and lazyBinding2 fill the three factory fields in
                    // that order in every branch that has the shared prefix. Kind 18 instead
                    // stores lazyBinding0 as lockScreenHelper.
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    // featureManager is filled by calling a factory method on the container rather
                    // than a provider's get, so it receives whatever createPreferencesStore
                    // returns on this call.
                    targ.featureManager = s.createPreferencesStore();
                    // mixpanelManager is the last of the seven shared assignments. Lines after it
                    // in a branch are that activity's extras.
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // contactMatcher is filled only here and in kind 3, from the same provider.
                    targ.contactMatcher = s.contactMatcherProvider.get();
                    // The returned object is not stored anywhere; only the provider call itself
                    // takes effect. The same discarded call appears in kinds 3 and 18.
                    s.commentsViewModelProvider.get();
                    // detailsHelper reads lazyBinding9 of the scoped component, the same binding
                    // that kind 3 stores under the name presenterModule.
                    targ.detailsHelper = h.lazyBinding9.get();
                    // The validator is built directly rather than fetched from h or s, so this
                    // activity gets its own new instance on its single injection pass.
                    targ.groupNameValidator = new validation.ChannelGroupNameValidator();
                    break;
                }

            case 1:
                {
                    // Kind 1 assigns only the seven shared fields.
                    // ManageGroupChannelContactsActivity receives none of the extras that kind 0
                    // adds, even though both share the channel group package.
                    ManageGroupChannelContactsActivity targ =
                            (ManageGroupChannelContactsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent)
                                    ((ManageGroupChannelContactsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 2:
                {
                    // Kind 2 adds one extra after the shared seven, and its pattern is repeated by
                    // kinds 16 and 22.
                    OnBoardingActivity targ = (OnBoardingActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((OnBoardingComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // sharedPrefsStorage makes a second get on appPreferencesProvider, separate
                    // from the one stored in sharedPrefs at the top of the branch, so the activity
                    // holds two preference references filled by two calls.
                    targ.sharedPrefsStorage = s.appPreferencesProvider.get();
                    break;
                }

            case 3:
                {
                    ChannelSingleDetailsActivity targ = (ChannelSingleDetailsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    // Kind 3 follows kind 0's extras: contactMatcher, a discarded
                    // commentsViewModelProvider get, and lazyBinding9. It stores lazyBinding9 as
                    // presenterModule and builds no validator.
                    ScopedComponent h =
                            (ScopedComponent) ((ChannelSingleDetailsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    targ.contactMatcher = s.contactMatcherProvider.get();
                    s.commentsViewModelProvider.get();
                    targ.presenterModule = h.lazyBinding9.get();
                    break;
                }

            case 4:
                {
                    // Kind 4 fills only the seven shared fields, with no extras.
                    ReceiveSsoCallbackActivity targ = (ReceiveSsoCallbackActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((ReceiveSsoCallbackComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 5:
                {
                    ChannelAttachmentsActivity targ = (ChannelAttachmentsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((ChannelAttachmentsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // imageLoader here comes from imageLoaderProvider. Kinds 11 and 13 fill a
                    // field of the same name from avatarImageLoaderProvider instead, so the two
                    // sources must not be swapped when editing a branch.
                    targ.imageLoader = s.imageLoaderProvider.get();
                    // urlResolver follows imageLoader in this branch, while kind 26 reads the same
                    // two providers in the opposite order.
                    targ.urlResolver = s.urlResolverProvider.get();
                    break;
                }

            case 6:
                {
                    WebLoginActivity targ = (WebLoginActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    // The WebLoginActivity host must be a WebLoginComponent as well as a
                    // ScopedComponent, or the cast fails here.
                    ScopedComponent h =
                            (ScopedComponent) ((WebLoginComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // Another appPreferencesProvider get, stored separately from sharedPrefs, as
                    // in kinds 2, 16, 17 and 22.
                    targ.sharedPrefsStorage = s.appPreferencesProvider.get();
                    // The client is constructed in place with four provider results passed as its
                    // four constructor arguments, in the order preferences, database, attachment
                    // manager and contact dao. If any of these gets throws, the fields assigned
                    // above stay set while webViewClientWeb and webLoginFrontendInterface remain
                    // unassigned.
                    targ.webViewClientWeb =
                            new CoyoWebViewClient(
                                    s.appPreferencesProvider.get(),
                                    s.databaseProvider.get(),
                                    s.attachmentManagerProvider.get(),
                                    s.contactDaoProvider.get());
                    // webLoginFrontendInterface is the last field of this branch and comes from
                    // webLoginBridgeProvider.
                    targ.webLoginFrontendInterface = s.webLoginBridgeProvider.get();
                    break;
                }

            case 7:
                {
                    SubCommentActivity targ = (SubCommentActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((SubCommentComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // translationRepository is filled from commentsViewModelProvider, the same
                    // provider whose result kinds 0, 3 and 18 discard and kind 8 stores as
                    // translationRepo.
                    targ.translationRepository = s.commentsViewModelProvider.get();
                    break;
                }

            case 8:
                {
                    PageSubscriptionActivity targ = (PageSubscriptionActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((PageSubscriptionComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // The same provider as in kind 7, stored here under the name translationRepo.
                    targ.translationRepo = s.commentsViewModelProvider.get();
                    break;
                }

            case 9:
                {
                    PageSubscriptionDetailActivity targ = (PageSubscriptionDetailActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((PageSubscriptionDetailComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // detailRepo is filled from avatarImageLoaderProvider. The field name and
                    // provider name differ, so the field's declared type must accept that
                    // provider's result, and changing the provider's type affects this line.
                    targ.detailRepo = s.avatarImageLoaderProvider.get();
                    break;
                }

            case 10:
                {
                    CommunitiesListActivity targ = (CommunitiesListActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((CommunitiesListComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // translationsRepository is filled from its own provider. The
                    // firebaseDataServiceProvider get on the next line is made, but its result is
                    // not kept.
                    targ.translationsRepository = s.translationsRepositoryProvider.get();
                    s.firebaseDataServiceProvider.get();
                    break;
                }

            case 11:
                {
                    CommunityDetailsActivity targ = (CommunityDetailsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((CommunityDetailsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // Here imageLoader comes from avatarImageLoaderProvider, unlike kind 5, which
                    // uses imageLoaderProvider for a field of the same name.
                    targ.imageLoader = s.avatarImageLoaderProvider.get();
                    break;
                }

            case 12:
                {
                    PhotoDetailActivity targ = (PhotoDetailActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((PhotoDetailComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // shareFetcher is filled by the container's createFileUploadManager factory
                    // method. pageChangeListener reads lazyBinding13, the highest binding index
                    // read anywhere in this switch.
                    targ.shareFetcher = s.createFileUploadManager();
                    targ.pageChangeListener = h.lazyBinding13.get();
                    break;
                }

            case 13:
                {
                    ContactDetailsActivity targ = (ContactDetailsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((ContactDetailsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // channelSyncer comes from modelSyncerProvider and imageLoader from
                    // avatarImageLoaderProvider, followed by a loader that is constructed
                    // directly.
                    targ.channelSyncer = s.modelSyncerProvider.get();
                    targ.imageLoader = s.avatarImageLoaderProvider.get();
                    // The TranslationLoader is built here from three provider results, passed in
                    // the order api, preferences and resources. This is one of three branches that
                    // construct an object with new rather than fetching it.
                    targ.translationLoader =
                            new TranslationLoader(
                                    s.coyoApiProvider.get(),
                                    s.appPreferencesProvider.get(),
                                    s.resourcesProvider.get());
                    // Neither the uuidGeneratorProvider result nor the errorViewModelProvider
                    // result on the next line is kept; only the two calls run, after every field
                    // of this branch is already set.
                    s.uuidGeneratorProvider.get();
                    s.errorViewModelProvider.get();
                    break;
                }

            case 14:
                {
                    // Kind 14 assigns no field. After the flag check it only fetches the
                    // component, casts it to ReportUserComponent and calls getClass on it. A host
                    // of another type throws ClassCastException, and a null component throws
                    // NullPointerException; both happen after componentInjected is already true.
                    ReportUserActivity targ = (ReportUserActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ((ReportUserComponent) targ.generatedComponent()).getClass();
                    break;
                }

            case 15:
                {
                    // Kind 15 fills only the seven shared fields.
                    SearchActivity targ = (SearchActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((SearchComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 16:
                {
                    LanguageActivity targ = (LanguageActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((LanguageComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // The same extra as kinds 2 and 22: a further preferences get stored as
                    // sharedPrefsStorage.
                    targ.sharedPrefsStorage = s.appPreferencesProvider.get();
                    break;
                }

            case 17:
                {
                    SettingsActivity targ = (SettingsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((SettingsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    targ.sharedPrefsStorage = s.appPreferencesProvider.get();
                    // Made after every field of this branch is set, and its result is discarded.
                    s.avatarImageLoaderProvider.get();
                    break;
                }

            case 18:
                {
                    // Apart from kind 14, kind 18 is the only branch that skips the seven shared
                    // fields. BiometricBlockedActivity gets only a router factory, a JSON
                    // converter and lazyBinding0, so it never receives sharedPrefs or
                    // mixpanelManager from this method.
                    BiometricBlockedActivity targ = (BiometricBlockedActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((BiometricBlockedComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    // mainRouterFactory reads lazyBinding12. lockScreenHelper, set two lines
                    // below, reads lazyBinding0, the binding that other branches store as
                    // navigatorFactory2.
                    targ.mainRouterFactory = h.lazyBinding12.get();
                    // firebaseUtils holds a JsonConverter constructed directly around the single
                    // result of jsonProvider.
                    targ.firebaseUtils =
                            new JsonConverter(
                                    s.jsonProvider.get());
                    targ.lockScreenHelper = h.lazyBinding0.get();
                    s.commentsViewModelProvider.get();
                    break;
                }

            case 19:
                {
                    SecurityActivity targ = (SecurityActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    // SecurityActivity's host is cast to SecurityComponent and then ScopedComponent.
                    // A host of any other type fails before any field is set.
                    ScopedComponent h = (ScopedComponent) ((SecurityComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // This preferences get runs after the shared fields, and its result is not
                    // stored. SecurityActivity has no sharedPrefsStorage assignment, unlike kinds
                    // 2, 6, 16, 17 and 22.
                    s.appPreferencesProvider.get();
                    break;
                }

            case 20:
                {
                    // Kind 20 fills only the seven shared fields.
                    ShareReceiverActivity targ = (ShareReceiverActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((ShareReceiverComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 21:
                {
                    // Kind 21 fills only the seven shared fields, although kind 23 sits in the
                    // same channel creation package and has extras.
                    CreateGroupChannelActivity targ = (CreateGroupChannelActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((CreateGroupChannelComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 22:
                {
                    AcceptTermsActivity targ = (AcceptTermsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((AcceptTermsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // The same extra as kinds 2 and 16, read after the shared seven.
                    targ.sharedPrefsStorage = s.appPreferencesProvider.get();
                    break;
                }

            case 23:
                {
                    GroupNameActivity targ = (GroupNameActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((GroupNameComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // injectedService comes from avatarImageLoaderProvider and preferences from
                    // toolbarBindingDelegateProvider. As in kind 9, field names do not follow
                    // provider names, so a type change in either provider must be checked against
                    // these two fields.
                    targ.injectedService = s.avatarImageLoaderProvider.get();
                    targ.preferences = s.toolbarBindingDelegateProvider.get();
                    break;
                }

            case 24:
                {
                    // Kind 24 fills only the seven shared fields.
                    CreateChannelActivity targ = (CreateChannelActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((CreateChannelComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }

            case 25:
                {
                    EventDetailsActivity targ = (EventDetailsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((EventDetailsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // urlResolverProvider is asked first and its result dropped. injectedService
                    // is then filled from avatarImageLoaderProvider, the same pairing that kind 23
                    // uses for that field name.
                    s.urlResolverProvider.get();
                    targ.injectedService = s.avatarImageLoaderProvider.get();
                    break;
                }

            case 26:
                {
                    // Kind 26 stores the same two extras as kind 5, whose branch reads imageLoader
                    // first and urlResolver second.
                    EventListActivity targ = (EventListActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((EventListComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // urlResolver and imageLoader come from urlResolverProvider and
                    // imageLoaderProvider, in that order.
                    targ.urlResolver = s.urlResolverProvider.get();
                    targ.imageLoader = s.imageLoaderProvider.get();
                    break;
                }

            case 27:
                {
                    FeedbackCultureCardsActivity targ = (FeedbackCultureCardsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h =
                            (ScopedComponent) ((FeedbackCultureCardsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    // viewModelFactory here comes from the component's lazyBinding10. Kind 28
                    // fills a field of the same name from the container's
                    // avatarImageLoaderProvider instead.
                    targ.viewModelFactory = h.lazyBinding10.get();
                    break;
                }

            case 28:
                {
                    FileDetailsActivity targ = (FileDetailsActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((FileDetailsComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    targ.viewModelFactory = s.avatarImageLoaderProvider.get();
                    // The markwonProvider result is dropped. sharedPrefs2 then takes another
                    // appPreferencesProvider get, so this branch makes two preference gets in
                    // total, one for each of its two preference fields.
                    s.markwonProvider.get();
                    targ.sharedPrefs2 = s.appPreferencesProvider.get();
                    break;
                }

            // Reached for any kind not listed above, including negative values and numbers above
            // 28. The cast then requires the target to be a GlobalSearchActivity, so an unknown
            // kind paired with another activity throws ClassCastException rather than being
            // ignored.
            default:
                {
                    GlobalSearchActivity targ = (GlobalSearchActivity) target;
                    if (targ.componentInjected) {
                        break;
                    }
                    targ.componentInjected = true;
                    ScopedComponent h = (ScopedComponent) ((GlobalSearchComponent) targ.generatedComponent());
                    ServiceContainer s = h.parent;
                    // GlobalSearchActivity receives only the seven shared fields, starting here
                    // and ending with mixpanelManager.
                    targ.sharedPrefs = s.appPreferencesProvider.get();
                    targ.navigatorFactory2 = h.lazyBinding0.get();
                    targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
                    targ.urlNavigatorFactory2 = h.lazyBinding2.get();
                    targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
                    targ.featureManager = s.createPreferencesStore();
                    targ.mixpanelManager = s.analyticsTrackerProvider.get();
                    break;
                }
        }
    }
}
