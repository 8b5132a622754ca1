/*
 * Serves as one base fragment for many screens, where the int given to the constructor picks the
 * layout resource and decides which fields inject() fills on the concrete subclass. On attach,
 * either onAttach path runs the superclass first, then builds a fragment-scoped ContextWrapper
 * around the host context once, then pulls bindings out of the Hilt fragment component. That
 * component comes from one FragmentComponentManager per instance, created lazily under a
 * per-instance lock and shared by every variant of generatedComponent(). getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory. The wrapper, the contextReady flag, the manager and the
 * injected flag are shared across calls; this class sets each of them once and never clears them.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment;
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment;
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;

import commentactions.CommentActionsEntryPoint;
import communities.CommunitiesEntryPoint;
import app.communities.CommunitiesFragment;
import communities.CommunityInfoEntryPoint;
import app.communities.CommunityInfoFragment;
import componenthost.GeneratedComponentHost;
import contactdetails.ContactDetailsEntryPoint;
import app.contactdetails.ContactDetailsFragment;
import contacts.HomeContactsEntryPoint;
import home.contacts.HomeContactsFragment;
import app.deeplink.ScopedFragment;
import app.di.ScopedComponent;
import app.di.ServiceContainer;
import app.di.ChatViewModelFactory;
import app.di.ColleaguesPagerFactory;
import app.di.ComponentWrapperH;
import di.FragmentComponentImpl;
import navigation.MainRouterFactory;
import app.di.NavigationModule;
import app.di.StorageModule;
import app.di.SessionModule;
import app.di.ScreenFactory;
import app.di.DownloadModule;
import app.di.ViewModelFactory;
import app.documents.DocumentsAppFragment;
import documents.DocumentsEntryPoint;
import eventdetails.EventDetailEntryPoint;
import app.event.details.EventDetailFragment;
import app.json.JsonConverter;
import formbinding.FormBindingEntryPoint;
import app.images.AvatarImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import menu.MenuEntryPoint;
import app.menu.MenuNavigationFragment;
import app.news.FeedAction;
import app.news.FeedItemMarkerB;
import app.news.HomeNewsFragment;
import news.NewsCommentsEntryPoint;
import evtafen.EvtaFenEntryPoint;
import app.evtafen.AllAppsFragment;
import notification.NotificationsEntryPoint;
import app.notification.NotificationsFragment;
import pageitem.PageInfoEntryPoint;
import app.pageitem.PageInfoFragment;
import pages.PagesEntryPoint;
import app.pages.PagesListFragment;
import password.PasswordEntryPoint;
import password.PasswordSecurityEntryPoint;
import app.lock.password.PasswordSecurityFragment;
import search.SearchEntryPoint;
import search.SearchFragment;
import app.search2.SearchResultsAdapter;
import search2.SearchResultsEntryPoint;
import app.chat.AppPreferences;
import tasks.ContactSearchEntryPoint;
import app.messenger.tasks.ContactSearchFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import wiki.WikiEntryPoint;
import app.wiki.WikiFragment;

import kotlinx.serialization.json.Json;

// Shared Hilt base for several fragments; {@code variant} selects the layout and what gets injected.
public abstract class HiltBaseFragment extends ScopedFragment implements GeneratedComponentHost {

    /**
     * Built lazily by the initContextWrapper methods and returned by getContext(). Nothing in this
     * class resets it, so after the first build every later init call does nothing and the same
     * wrapper is returned. onAttach(Activity) also compares it against a newly given activity to
     * detect a reattachment elsewhere.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured once, together with contextWrapper, from FragmentGetContextFix.isFragmentGetContextFixDisabled on the host context.
     * getContext() reads it so that the wrapper can still be handed out after the host context has gone
     * null, but only if readiness was recorded while it was set.
     */
    public boolean contextReady;
    /**
     * Written at most once per instance through double-checked locking in generatedComponent() and
     * the componentFor helpers. Being volatile, a reference written inside the lock is seen fully
     * constructed by threads that read it outside the lock, so once it is set, readers skip
     * synchronizing altogether.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Drives every switch in the class and is fixed at construction. Values 0 to 24 have explicit
     * cases in almost every method, while the default branches differ per method. layoutFor sends
     * 0, 26 and anything else unlisted to the change-password layout. inject gives 26 its own case
     * and sends 25 and any other unlisted value to the WikiFragment branch.
     */
    public final int variant;
    /**
     * Monitor used only around the creation of componentManager; because each instance owns its
     * own lock object, two fragments creating their components at the same moment do not wait on
     * each other.
     */
    public final Object lock;
    /**
     * Makes inject() run its switch at most once. It is set to true before any field is assigned,
     * so a second onAttach, or both attach paths running for one attach, leaves already injected
     * fields as they are. If an injection case throws part way, the flag stays true and later
     * calls do not retry.
     */
    public boolean injected;

    /**
     * The variant must match the concrete subclass that inject() casts this to. For example, a
     * subclass passing 10 must be a SearchFragment and one passing 13 a ContactSearchFragment;
     * otherwise the first attach fails with a ClassCastException inside inject().
     */
    public HiltBaseFragment(int variant) {
        // layoutFor is static and takes the parameter because Java requires the superclass
        // constructor call before this.variant can be assigned. For example, a subclass built with
        // 6 passes R.layout.page_info_fragment up the chain.
        super(layoutFor(variant));
        this.variant = variant;
        // Created in the constructor, so the lock already exists by the time any attach or
        // getContext() call can reach generatedComponent().
        lock = new Object();
        injected = false;
    }

    // Layout resource of each fragment variant.
    private static int layoutFor(int variant) {
        // Only 1 through 25 are listed. As a worked case, 19 returns R.layout.fragment_home_feeds,
        // while 0, 26 and negative numbers all fall to the default branch.
        switch (variant) {
            case 1:
                return R.layout.fragment_on_boarding_domain_input;
            case 2:
                return R.layout.fragment_on_boarding_welcome;
            case 3:
                return R.layout.fragment_on_boarding_login;
            case 4:
                return R.layout.fragment_hilt_base_3;
            case 5:
                return R.layout.fragment_hilt_base_4;
            case 6:
                return R.layout.page_info_fragment;
            case 7:
                return R.layout.fragment_hilt_base_5;
            case 8:
                return R.layout.fragment_community_info;
            case 9:
                return R.layout.fragment_contact_details;
            case 10:
                return R.layout.fragment_search;
            case 11:
                return R.layout.fragment_password;
            case 12:
                return R.layout.fragment_security;
            case 13:
                // Variant 13 returns 0 here instead of a layout resource id, unlike every other
                // variant.
                return 0;
            case 14:
                return R.layout.fragment_event_info;
            case 15:
                return R.layout.fragment_global_search;
            case 16:
                return R.layout.fragment_home_contacts;
            case 17:
                return R.layout.fragment_menu_navigations;
            case 18:
                return R.layout.fragment_comments;
            case 19:
                return R.layout.fragment_home_feeds;
            case 20:
                return R.layout.fragment_home_news;
            case 21:
                return R.layout.fragment_home_notifications;
            case 22:
                return R.layout.fragment_all_apps;
            case 23:
                return R.layout.fragment_documents_app;
            case 24:
                return R.layout.fragment_hilt_base_8;
            case 25:
                return R.layout.fragment_wiki_app;
            default:
                // Reached for variant 0, whose inject case is ChangePasswordFragment, and also for
                // 26, negatives and anything above 25.
                return R.layout.fragment_on_boarding_change_password;
        }
    }

    /**
     * Creates the wrapper only on first use, so calling this again on an attached fragment changes
     * nothing. The S through R methods are identical; each variant is routed to one of them by the
     * switches in both onAttach methods and getContext.
     */
    public void initContextWrapperS() {
        // The null check lets getContext() call this on every read at the cost of one field
        // comparison. Once the wrapper is built, it stays the same object even if the host context
        // later changes or goes null.
        if (contextWrapper == null) {
            // super.getContext() is the plain host context, read before this class's own getContext() override is
            // involved, so building the wrapper does not recurse into itself.
            Context context = super.getContext();
            // Wraps the host context together with this fragment. Callers reach this line only
            // after the host exists: both onAttach methods call their superclass first, and
            // getContext() returns early when the host context is null and no readiness was
            // recorded.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Setting the flag in the same block as the wrapper ties the two together: within this
            // class, contextReady can only be true once contextWrapper is non-null. getContext()
            // relies on this when the host context is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 7 builds its wrapper here, from both onAttach methods and from getContext(); the
     * body is the same as initContextWrapperS.
     */
    public void initContextWrapperT() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 8 uses this one on all three paths (both onAttach methods and getContext()).
     */
    public void initContextWrapperU() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 9 uses this one on all three paths; building happens only on the first call that
     * finds the field null.
     */
    public void initContextWrapperV() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 13 uses this one on all three paths.
     */
    public void initContextWrapperW() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 14 uses this one on all three paths.
     */
    public void initContextWrapperX() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 15 uses this one on all three paths.
     */
    public void initContextWrapperY() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 16 uses this one on all three paths.
     */
    public void initContextWrapperZ() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 17 uses this one on all three paths.
     */
    public void initContextWrapperA() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 18 uses this one on all three paths.
     */
    public void initContextWrapperB() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 19 uses this one on all three paths.
     */
    public void initContextWrapperC() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 20 uses this one on all three paths.
     */
    public void initContextWrapperD() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 21 uses this one on all three paths.
     */
    public void initContextWrapperE() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 0 uses this one on all three paths.
     */
    public void initContextWrapperF() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 1 uses this one on all three paths.
     */
    public void initContextWrapperG() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 2 uses this one on all three paths.
     */
    public void initContextWrapperH() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 3 uses this one on all three paths.
     */
    public void initContextWrapperI() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 5 uses this one on all three paths.
     */
    public void initContextWrapperJ() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 6 uses this one on all three paths.
     */
    public void initContextWrapperK() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 10 uses this one on all three paths.
     */
    public void initContextWrapperL() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 11 uses this one on all three paths.
     */
    public void initContextWrapperM() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 12 uses this one on all three paths.
     */
    public void initContextWrapperN() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 22 uses this one on all three paths.
     */
    public void initContextWrapperO() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 23 uses this one on all three paths.
     */
    public void initContextWrapperP() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 24 uses this one on all three paths.
     */
    public void initContextWrapperQ() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Reached from the default branches of both onAttach methods and getContext(), so variant 25
     * and every unlisted value build their wrapper here.
     */
    public void initContextWrapperR() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called only from generatedComponent() for variant 3. Its body matches every other
     * componentFor helper and the inline cases, so all of them share the one componentManager
     * field and hand back that manager's component whatever the variant.
     */
    private final Object componentForOnBoardingLogin() {
        // The first read is made without the lock, so once the manager exists no thread pays for
        // synchronization. If two threads both see null, only the one that wins the lock creates
        // the manager.
        if (componentManager == null) {
            synchronized (lock) {
                // The second read inside the lock stops the thread that enters second from
                // replacing the manager the first one just created. Without it, two managers could
                // exist and callers could receive components from different managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager; the manager is created with this fragment, so the component it
        // returns belongs to this instance.
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 4; uses the same double-checked creation as the helper above.
     */
    private final Object componentForSubComments() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 5.
     */
    private final Object componentForPagesList() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 6.
     */
    private final Object componentForPageInfo() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 7.
     */
    private final Object componentForCommunities() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 8.
     */
    private final Object componentForCommunityInfo() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 9.
     */
    private final Object componentForContactDetails() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 10.
     */
    private final Object componentForSearch() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 11.
     */
    private final Object componentForPassword() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 12.
     */
    private final Object componentForPasswordSecurity() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 13.
     */
    private final Object componentForContactSearch() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 14.
     */
    private final Object componentForEventDetail() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 15.
     */
    private final Object componentForSearchResults() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 16.
     */
    private final Object componentForHomeContacts() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 17.
     */
    private final Object componentForMenu() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 18.
     */
    private final Object componentForComments() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 19.
     */
    private final Object componentForNewsFeeds() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 20.
     */
    private final Object componentForHomeNews() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 21.
     */
    private final Object componentForNotifications() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 22.
     */
    private final Object componentForEvtaFen() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 23.
     */
    private final Object componentForDocumentsApp() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called only for variant 24.
     */
    private final Object componentForFormApp() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * inject() calls this before every field assignment, so on a first attach it is usually what
     * creates the manager. Whichever branch runs, the result is
     * componentManager.generatedComponent(), so the variant only chooses the route, not the
     * outcome.
     */
    @Override
    public final Object generatedComponent() {
        // Variants 0, 1, 2 and the default, which covers 25, 26 and any other value, create the
        // manager inline. Variants 3 to 24 go through their own componentFor helper, which holds
        // the same code.
        switch (variant) {
            case 0:
                // The same lock-free first check as in the helpers: it skips the monitor once the
                // manager has been published.
                if (componentManager == null) {
                    synchronized (lock) {
                        // Re-checked under the lock so that a thread that waited does not
                        // overwrite a manager created meanwhile.
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 3:
                return componentForOnBoardingLogin();
            case 4:
                return componentForSubComments();
            case 5:
                return componentForPagesList();
            case 6:
                return componentForPageInfo();
            case 7:
                return componentForCommunities();
            case 8:
                return componentForCommunityInfo();
            case 9:
                return componentForContactDetails();
            case 10:
                return componentForSearch();
            case 11:
                return componentForPassword();
            case 12:
                return componentForPasswordSecurity();
            case 13:
                return componentForContactSearch();
            case 14:
                return componentForEventDetail();
            case 15:
                return componentForSearchResults();
            case 16:
                return componentForHomeContacts();
            case 17:
                return componentForMenu();
            case 18:
                return componentForComments();
            case 19:
                return componentForNewsFeeds();
            case 20:
                return componentForHomeNews();
            case 21:
                return componentForNotifications();
            case 22:
                return componentForEvtaFen();
            case 23:
                return componentForDocumentsApp();
            case 24:
                return componentForFormApp();
            default:
                // The default branch serves 25, 26 and every unlisted value with the same shared
                // manager.
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Every variant clones the inflater with a FragmentContextWrapper, so views inflated through
     * it resolve the fragment's component rather than only the activity's.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The only branch is the default, so the variant has no effect here. Each call builds a
        // fresh wrapper around the superclass's inflater; it does not reuse the contextWrapper
        // field.
        switch (variant) {
            default:
                // The superclass's inflater is needed first because the clone below is derived
                // from it.
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                // cloneInContext returns a new inflater and leaves the superclass's one untouched.
                // Only inflation done through the returned clone sees the fragment wrapper as its
                // context.
                return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));

        }

    }

    /**
     * The superclass call must run first so the host context exists before the wrapper reads it
     * through super.getContext(); injection then follows. The order per variant is always super, wrapper,
     * inject.
     */
    @Override
    public void onAttach(Context context) {
        // Unlike onAttach(Activity), this path does not compare against an earlier host. Repeating
        // it is harmless work-wise: for variant 5, a second call finds the wrapper already set in
        // initContextWrapperJ and injected already true in inject(), so neither does anything.
        switch (variant) {
            case 0:
                super.onAttach(context);
                initContextWrapperF();
                // inject() reaches generatedComponent(), so running it after the superclass call
                // means the component is requested only once the fragment has a host.
                inject();
                return;
            case 1:
                super.onAttach(context);
                initContextWrapperG();
                inject();
                return;
            case 2:
                super.onAttach(context);
                initContextWrapperH();
                inject();
                return;
            case 3:
                super.onAttach(context);
                initContextWrapperI();
                inject();
                return;
            case 4:
                super.onAttach(context);
                initContextWrapperS();
                inject();
                return;
            case 5:
                super.onAttach(context);
                initContextWrapperJ();
                inject();
                return;
            case 6:
                super.onAttach(context);
                initContextWrapperK();
                inject();
                return;
            case 7:
                super.onAttach(context);
                initContextWrapperT();
                inject();
                return;
            case 8:
                super.onAttach(context);
                initContextWrapperU();
                inject();
                return;
            case 9:
                super.onAttach(context);
                initContextWrapperV();
                inject();
                return;
            case 10:
                super.onAttach(context);
                initContextWrapperL();
                inject();
                return;
            case 11:
                super.onAttach(context);
                initContextWrapperM();
                inject();
                return;
            case 12:
                super.onAttach(context);
                initContextWrapperN();
                inject();
                return;
            case 13:
                super.onAttach(context);
                initContextWrapperW();
                inject();
                return;
            case 14:
                super.onAttach(context);
                initContextWrapperX();
                inject();
                return;
            case 15:
                super.onAttach(context);
                initContextWrapperY();
                inject();
                return;
            case 16:
                super.onAttach(context);
                initContextWrapperZ();
                inject();
                return;
            case 17:
                super.onAttach(context);
                initContextWrapperA();
                inject();
                return;
            case 18:
                super.onAttach(context);
                initContextWrapperB();
                inject();
                return;
            case 19:
                super.onAttach(context);
                initContextWrapperC();
                inject();
                return;
            case 20:
                super.onAttach(context);
                initContextWrapperD();
                inject();
                return;
            case 21:
                super.onAttach(context);
                initContextWrapperE();
                inject();
                return;
            case 22:
                super.onAttach(context);
                initContextWrapperO();
                inject();
                return;
            case 23:
                super.onAttach(context);
                initContextWrapperP();
                inject();
                return;
            case 24:
                super.onAttach(context);
                initContextWrapperQ();
                inject();
                return;
            // Variant 25, 26 and any other unlisted value land here and build their wrapper
            // through initContextWrapperR.
            default:
                super.onAttach(context);
                initContextWrapperR();
                inject();
                return;

        }

    }

    /**
     * The older activity-based attach path. It marks the fragment attached itself instead of
     * calling super, then runs the same wrapper and inject steps as onAttach(Context).
     */
    @Override
    public final void onAttach(Activity activity) {

        switch (variant) {
            case 0:
                super.onAttach(activity);

                // The field is read before initContextWrapperF can fill it, so on a first attach
                // the value is null and the check passes.
                ContextWrapper context = this.contextWrapper;
                // The comparison uses ==, so it tests that the very same activity object is given
                // again, not an equal one.
                Preconditions.checkState(
                        context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                // If the check passed because the wrapper already existed for the same activity,
                // this init call does nothing and the old wrapper stays in place.
                initContextWrapperF();
                // After a repeat attach to the same activity, this finds injected already true and
                // leaves the fields alone.
                inject();
                return;
            case 1:
                // Same sequence as case 0, with initContextWrapperG as the builder; each case
                // keeps its own local only because of the separate case scopes.
                super.onAttach(activity);

                ContextWrapper context3 = this.contextWrapper;
                Preconditions.checkState(
                        context3 == null || FragmentComponentManager.findActivity(context3) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperG();
                inject();
                return;
            case 2:
                super.onAttach(activity);

                ContextWrapper context4 = this.contextWrapper;
                Preconditions.checkState(
                        context4 == null || FragmentComponentManager.findActivity(context4) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperH();
                inject();
                return;
            case 3:
                super.onAttach(activity);

                ContextWrapper context5 = this.contextWrapper;
                Preconditions.checkState(
                        context5 == null || FragmentComponentManager.findActivity(context5) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperI();
                inject();
                return;
            case 4:
                // Variant 4 builds through initContextWrapperS, matching its choice in
                // onAttach(Context) and getContext().
                super.onAttach(activity);

                ContextWrapper context6 = this.contextWrapper;
                Preconditions.checkState(
                        context6 == null || FragmentComponentManager.findActivity(context6) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperS();
                inject();
                return;
            case 5:
                super.onAttach(activity);

                ContextWrapper context7 = this.contextWrapper;
                Preconditions.checkState(
                        context7 == null || FragmentComponentManager.findActivity(context7) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperJ();
                inject();
                return;
            case 6:
                super.onAttach(activity);

                ContextWrapper context8 = this.contextWrapper;
                Preconditions.checkState(
                        context8 == null || FragmentComponentManager.findActivity(context8) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperK();
                inject();
                return;
            case 7:
                super.onAttach(activity);

                ContextWrapper context9 = this.contextWrapper;
                Preconditions.checkState(
                        context9 == null || FragmentComponentManager.findActivity(context9) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperT();
                inject();
                return;
            case 8:
                super.onAttach(activity);

                ContextWrapper context10 = this.contextWrapper;
                Preconditions.checkState(
                        context10 == null || FragmentComponentManager.findActivity(context10) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperU();
                inject();
                return;
            case 9:
                super.onAttach(activity);

                ContextWrapper context11 = this.contextWrapper;
                Preconditions.checkState(
                        context11 == null || FragmentComponentManager.findActivity(context11) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperV();
                inject();
                return;
            case 10:
                super.onAttach(activity);

                ContextWrapper context12 = this.contextWrapper;
                Preconditions.checkState(
                        context12 == null || FragmentComponentManager.findActivity(context12) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperL();
                inject();
                return;
            case 11:
                super.onAttach(activity);

                ContextWrapper context13 = this.contextWrapper;
                Preconditions.checkState(
                        context13 == null || FragmentComponentManager.findActivity(context13) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperM();
                inject();
                return;
            case 12:
                super.onAttach(activity);

                ContextWrapper context14 = this.contextWrapper;
                Preconditions.checkState(
                        context14 == null || FragmentComponentManager.findActivity(context14) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperN();
                inject();
                return;
            case 13:
                super.onAttach(activity);

                ContextWrapper context15 = this.contextWrapper;
                Preconditions.checkState(
                        context15 == null || FragmentComponentManager.findActivity(context15) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperW();
                inject();
                return;
            case 14:
                super.onAttach(activity);

                ContextWrapper context16 = this.contextWrapper;
                Preconditions.checkState(
                        context16 == null || FragmentComponentManager.findActivity(context16) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperX();
                inject();
                return;
            case 15:
                super.onAttach(activity);

                ContextWrapper context17 = this.contextWrapper;
                Preconditions.checkState(
                        context17 == null || FragmentComponentManager.findActivity(context17) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperY();
                inject();
                return;
            case 16:
                super.onAttach(activity);

                ContextWrapper context18 = this.contextWrapper;
                Preconditions.checkState(
                        context18 == null || FragmentComponentManager.findActivity(context18) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperZ();
                inject();
                return;
            case 17:
                super.onAttach(activity);

                ContextWrapper context19 = this.contextWrapper;
                Preconditions.checkState(
                        context19 == null || FragmentComponentManager.findActivity(context19) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperA();
                inject();
                return;
            case 18:
                super.onAttach(activity);

                ContextWrapper context20 = this.contextWrapper;
                Preconditions.checkState(
                        context20 == null || FragmentComponentManager.findActivity(context20) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperB();
                inject();
                return;
            case 19:
                super.onAttach(activity);

                ContextWrapper context21 = this.contextWrapper;
                Preconditions.checkState(
                        context21 == null || FragmentComponentManager.findActivity(context21) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperC();
                inject();
                return;
            case 20:
                super.onAttach(activity);

                ContextWrapper context22 = this.contextWrapper;
                Preconditions.checkState(
                        context22 == null || FragmentComponentManager.findActivity(context22) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperD();
                inject();
                return;
            case 21:
                super.onAttach(activity);

                ContextWrapper context23 = this.contextWrapper;
                Preconditions.checkState(
                        context23 == null || FragmentComponentManager.findActivity(context23) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperE();
                inject();
                return;
            case 22:
                super.onAttach(activity);

                ContextWrapper context24 = this.contextWrapper;
                Preconditions.checkState(
                        context24 == null || FragmentComponentManager.findActivity(context24) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperO();
                inject();
                return;
            case 23:
                super.onAttach(activity);

                ContextWrapper context25 = this.contextWrapper;
                Preconditions.checkState(
                        context25 == null || FragmentComponentManager.findActivity(context25) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperP();
                inject();
                return;
            case 24:
                super.onAttach(activity);

                ContextWrapper context26 = this.contextWrapper;
                Preconditions.checkState(
                        context26 == null || FragmentComponentManager.findActivity(context26) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperQ();
                inject();
                return;
            default:
                // Variant 25, 26 and any other unlisted value take this branch and build through
                // initContextWrapperR.
                super.onAttach(activity);

                ContextWrapper context27 = this.contextWrapper;
                Preconditions.checkState(
                        context27 == null || FragmentComponentManager.findActivity(context27) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperR();
                inject();
                return;

        }

    }

    /**
     * Each case casts the component to an entry point interface and then to FragmentComponentImpl,
     * casts this to the concrete fragment, and assigns fields. Every case sets the three
     * ScopedFragment fields from activityComponent's lazyBinding0, lazyBinding1 and lazyBinding2;
     * some also read appComponent or component providers. A variant paired with the wrong
     * subclass, or a component of another type, fails with ClassCastException on the first call.
     */
    public final void inject() {
        if (!injected) {
            // Set before the switch runs, so generatedComponent() and the provider calls below
            // cannot re-enter the injection.
            injected = true;
            // There is no case 25, so variant 25 reaches the default WikiFragment branch; variant
            // 26 has its own case.
            switch (variant) {
                case 0: {
                    ChangePasswordEntryPoint entryPoint = (ChangePasswordEntryPoint) generatedComponent();
                    ScopedFragment fragment = (ChangePasswordFragment) this;
                    // The entry point is cast again to FragmentComponentImpl to read its
                    // activityComponent field; the interface type is used only for the first cast.
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    // Each get() runs now, at attach time, so the fragment holds whatever the
                    // binding returns at that moment.
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 1: {
                    HiltBaseEntryPoint entryPoint = (HiltBaseEntryPoint) generatedComponent();
                    // Variant 1 assigns onto this without a subclass cast, so any subclass passing
                    // 1 is accepted here.
                    ScopedFragment fragment = this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 2: {
                    WelcomeEntryPoint entryPoint = (WelcomeEntryPoint) generatedComponent();
                    ScopedFragment fragment = (WelcomeFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 3: {
                    AccountAccessorProxy entryPoint = (AccountAccessorProxy) generatedComponent();
                    OnBoardingLoginFragment fragment = (OnBoardingLoginFragment) this;
                    // Kept as a local because variant 3 reads both activityComponent and
                    // appComponent from it.
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    // Variant 3 fills translationsRepository from the same provider that variant
                    // 19 uses for its translationsRepository and variant 7 for adapterFactory.
                    fragment.translationsRepository = appComponent.translationsRepositoryProvider.get();
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    return;
                }
                case 4: {
                    CommentActionsEntryPoint entryPoint = (CommentActionsEntryPoint) generatedComponent();
                    SubCommentsFragment fragment = (SubCommentsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    // The cast to ChatViewModelFactory throws if the provider yields another type.
                    // Variant 18 passes the same provider's value to setAttachmentHelper.
                    fragment.chatViewModelFactory = (ChatViewModelFactory) component.chatViewModelFactoryProvider.get();
                    // lazyBinding10 also feeds setMediaHelper in variant 18, and
                    // uploadModuleProvider on the next line feeds setMentionHelper there.
                    fragment.viewModelFactory = activityComponent.lazyBinding10.get();
                    fragment.uploadModule = activityComponent.uploadModuleProvider.get();
                    // sessionModuleProvider comes from the fragment-level component, not
                    // appComponent, and its value is cast to SessionModule.
                    fragment.sessionModule = (SessionModule) component.sessionModuleProvider.get();
                    // featureFlags is filled through a method call on appComponent rather than
                    // through a provider field.
                    fragment.featureFlags = appComponent.createPreferencesStore();
                    return;
                }
                case 5: {
                    PagesEntryPoint entryPoint = (PagesEntryPoint) generatedComponent();
                    PagesListFragment fragment = (PagesListFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // router takes the value of the component's routerProvider, cast to
                    // StorageModule.
                    fragment.router = (StorageModule) component.routerProvider.get();
                    return;
                }
                case 6: {
                    PageInfoEntryPoint entryPoint = (PageInfoEntryPoint) generatedComponent();
                    // Variants 6, 8, 9, 23 and the default receive only the three ScopedFragment
                    // fields; the concrete cast still has to succeed.
                    ScopedFragment fragment = (PageInfoFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 7: {
                    CommunitiesEntryPoint entryPoint = (CommunitiesEntryPoint) generatedComponent();
                    CommunitiesFragment fragment = (CommunitiesFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    // adapterFactory is filled from translationsRepositoryProvider, the same
                    // provider variant 3 uses for translationsRepository.
                    fragment.adapterFactory = appComponent.translationsRepositoryProvider.get();
                    // feedLiveDataProvider also supplies invalidationTracker for variant 20.
                    fragment.invalidationTracker = appComponent.feedLiveDataProvider.get();
                    return;
                }
                case 8: {
                    CommunityInfoEntryPoint entryPoint = (CommunityInfoEntryPoint) generatedComponent();
                    ScopedFragment fragment = (CommunityInfoFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 9: {
                    ContactDetailsEntryPoint entryPoint = (ContactDetailsEntryPoint) generatedComponent();
                    ScopedFragment fragment = (ContactDetailsFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 10: {
                    SearchEntryPoint entryPoint = (SearchEntryPoint) generatedComponent();
                    SearchFragment fragment = (SearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // viewModelFactory is taken from appComponent's avatarImageLoaderProvider, the
                    // same provider behind imageLoader in variants 7, 13, 16, 17, 20 and 21.
                    fragment.viewModelFactory = component.appComponent.avatarImageLoaderProvider.get();
                    return;
                }
                case 11: {
                    PasswordEntryPoint entryPoint = (PasswordEntryPoint) generatedComponent();
                    PasswordFragment fragment = (PasswordFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // lazyBinding12 is read only by this variant.
                    fragment.mainRouterFactory = activityComponent.lazyBinding12.get();
                    // A new JsonConverter (FirebaseUtils) is created on every injection rather than taken from a
                    // provider; only its Json comes from the component.
                    fragment.firebaseUtils = new JsonConverter(activityComponent.parent.jsonProvider.get());
                    ServiceContainer appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    // tracker comes from sessionTimeoutControllerProvider and ioContext from
                    // coroutineContextProvider; only variant 11 reads these two providers.
                    fragment.tracker = appComponent.sessionTimeoutControllerProvider.get();
                    fragment.ioContext = appComponent.coroutineContextProvider.get();
                    return;
                }
                case 12: {
                    PasswordSecurityEntryPoint entryPoint = (PasswordSecurityEntryPoint) generatedComponent();
                    PasswordSecurityFragment fragment = (PasswordSecurityFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // Apart from the base fields, variant 12 gets only sharedPrefsStorage.
                    fragment.sharedPrefsStorage = component.appComponent.sharedPrefsStorageProvider.get();
                    return;
                }
                case 13: {
                    ContactSearchEntryPoint entryPoint = (ContactSearchEntryPoint) generatedComponent();
                    ContactSearchFragment fragment = (ContactSearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    // colleaguesPagerFactoryProvider is also the source of variant 16's
                    // contactsHelper; both cast its value to ColleaguesPagerFactory.
                    fragment.pagerFactory = (ColleaguesPagerFactory) component.colleaguesPagerFactoryProvider.get();
                    // dataSource is filled from taskSchedulerProvider, and modelSyncer from the
                    // provider variant 16 also uses.
                    fragment.dataSource = appComponent.taskSchedulerProvider.get();
                    fragment.modelSyncer = appComponent.modelSyncerProvider.get();
                    return;
                }
                case 14: {
                    EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
                    EventDetailFragment fragment = (EventDetailFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    // imageLoader here comes from imageLoaderProvider, not the avatar provider;
                    // variants 15 and 24 read the same one, together with urlResolverProvider.
                    fragment.imageLoader = appComponent.imageLoaderProvider.get();
                    fragment.urlResolver = appComponent.urlResolverProvider.get();
                    return;
                }
                case 15: {
                    SearchResultsEntryPoint entryPoint = (SearchResultsEntryPoint) generatedComponent();
                    // Written fully qualified because the simple name SearchFragment is already
                    // imported from the search package for variant 10.
                    app.search2.SearchFragment fragment = (app.search2.SearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // Two different component providers are each cast to SearchResultsAdapter; the
                    // cast throws if either yields another type.
                    fragment.documentFileClickListener = (SearchResultsAdapter) component.searchViewModelFactoryProvider.get();
                    fragment.aboutBinding = (SearchResultsAdapter) component.searchResultsAdapterProvider.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.imageLoader = appComponent.imageLoaderProvider.get();
                    fragment.urlResolver = appComponent.urlResolverProvider.get();
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    // textRenderer comes from markwonProvider, which also fills markwon for
                    // variant 21.
                    fragment.textRenderer = appComponent.markwonProvider.get();
                    return;
                }
                case 16: {
                    HomeContactsEntryPoint entryPoint = (HomeContactsEntryPoint) generatedComponent();
                    HomeContactsFragment fragment = (HomeContactsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    // contactsHelper shares colleaguesPagerFactoryProvider with variant 13's
                    // pagerFactory.
                    fragment.contactsHelper = (ColleaguesPagerFactory) component.colleaguesPagerFactoryProvider.get();
                    fragment.modelSyncer = appComponent.modelSyncerProvider.get();
                    // featureManager takes the result of the createPreferencesStore() method call,
                    // as variant 18's featureManager and variant 4's featureFlags do.
                    fragment.featureManager = appComponent.createPreferencesStore();
                    return;
                }
                case 17: {
                    MenuEntryPoint entryPoint = (MenuEntryPoint) generatedComponent();
                    MenuNavigationFragment fragment = (MenuNavigationFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    AppPreferences sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    return;
                }
                case 18: {
                    NewsCommentsEntryPoint entryPoint = (NewsCommentsEntryPoint) generatedComponent();
                    CommentsFragment fragment = (CommentsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // Variant 18 hands three helpers over through setters instead of field writes,
                    // from the same sources variant 4 uses for viewModelFactory,
                    // chatViewModelFactory and uploadModule.
                    fragment.setMediaHelper(activityComponent.lazyBinding10.get());
                    fragment.setAttachmentHelper((ChatViewModelFactory) component.chatViewModelFactoryProvider.get());
                    fragment.setMentionHelper(activityComponent.uploadModuleProvider.get());
                    ServiceContainer appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    fragment.featureManager = appComponent.createPreferencesStore();
                    return;
                }
                case 19: {
                    FeedAction entryPoint = (FeedAction) generatedComponent();
                    NewsFeedsFragment fragment = (NewsFeedsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    // The AppPreferences, the createPreferencesStore() result and the
                    // AvatarImageLoader below are all obtained but not stored. Only
                    // translationsRepository and json end up on the fragment.
                    AppPreferences sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    appComponent.createPreferencesStore();
                    AvatarImageLoader imageLoader = appComponent.avatarImageLoaderProvider.get();
                    fragment.translationsRepository = appComponent.translationsRepositoryProvider.get();
                    // json is taken from appComponent's jsonProvider, as in variant 24, while
                    // variant 11 reads activityComponent.parent.jsonProvider.
                    fragment.json = appComponent.jsonProvider.get();
                    return;
                }
                case 20: {
                    FeedItemMarkerB entryPoint = (FeedItemMarkerB) generatedComponent();
                    HomeNewsFragment fragment = (HomeNewsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get();
                    // The createPreferencesStore() result is discarded here, unlike variants 16 and 18,
                    // which store it.
                    appComponent.createPreferencesStore();
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    // invalidationTracker shares feedLiveDataProvider with variant 7.
                    fragment.invalidationTracker = appComponent.feedLiveDataProvider.get();
                    return;
                }
                case 21: {
                    NotificationsEntryPoint entryPoint = (NotificationsEntryPoint) generatedComponent();
                    NotificationsFragment fragment = (NotificationsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    fragment.imageLoader = appComponent.avatarImageLoaderProvider.get();
                    // markwon and imageLoader are the only fields beyond the base three for
                    // variant 21.
                    fragment.markwon = appComponent.markwonProvider.get();
                    return;
                }
                case 22: {
                    EvtaFenEntryPoint entryPoint = (EvtaFenEntryPoint) generatedComponent();
                    AllAppsFragment fragment = (AllAppsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    // The component's componentWrapperProvider value is cast to ComponentWrapperH;
                    // only variant 22 reads it.
                    fragment.allAppsAdapterFactory = (ComponentWrapperH) component.componentWrapperProvider.get();
                    return;
                }
                case 23: {
                    DocumentsEntryPoint entryPoint = (DocumentsEntryPoint) generatedComponent();
                    ScopedFragment fragment = (DocumentsAppFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                case 24: {
                    FormBindingEntryPoint entryPoint = (FormBindingEntryPoint) generatedComponent();
                    FormAppFragment fragment = (FormAppFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ScopedComponent activityComponent = component.activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    ServiceContainer appComponent = component.appComponent;
                    // Variant 24 receives urlResolver and imageLoader from the same providers as
                    // variants 14 and 15.
                    fragment.urlResolver = appComponent.urlResolverProvider.get();
                    fragment.imageLoader = appComponent.imageLoaderProvider.get();
                    fragment.json = appComponent.jsonProvider.get();
                    return;
                }
                // No entry point or subclass cast is made here; the component is cast straight to
                // FragmentComponentImpl and the inherited fields of this are assigned, so only
                // that one cast can fail.
                case 26: {
                    // EvtaFenFragment, the generic app screen: the members of ScopedFragment only.
                    ScopedComponent activityComponent = ((FragmentComponentImpl) generatedComponent()).activityComponent;
                    navigatorFactory = activityComponent.lazyBinding0.get();
                    viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
                // Serves variant 25 and every value without a case, such as 27 or a negative
                // number; all of them must be WikiFragment instances or the cast throws.
                default: {
                    WikiEntryPoint entryPoint = (WikiEntryPoint) generatedComponent();
                    ScopedFragment fragment = (WikiFragment) this;
                    ScopedComponent activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = activityComponent.lazyBinding0.get();
                    fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
                    fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
                    return;
                }
            }

        }
    }

    /**
     * Returns null only when there is no host context and readiness was never recorded; otherwise
     * it hands out the wrapper. The wrapper is created on demand, so getContext() can be the first call
     * that builds it.
     */
    @Override
    public final Context getContext() {
        // Worked trace for any variant: before attach the host context is null and contextReady is
        // false, so null is returned and no wrapper is built. After attach the host context
        // exists, the init call finds or builds the wrapper, and it is returned. After detach the
        // host context is null again; null is returned when contextReady is false, and the earlier
        // wrapper when it is true.
        switch (variant) {
            case 0:
                // super.getContext() is called twice on the path that builds the wrapper, once here and
                // once inside initContextWrapper; both read the same host context.
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperF();
                return contextWrapper;
            case 1:
                // Within this class, passing the check with a null host context requires
                // contextReady to be true, which in turn means the wrapper was already built. The
                // init call below then does nothing instead of wrapping a null context.
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperG();
                return contextWrapper;
            case 2:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperH();
                return contextWrapper;
            case 3:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperI();
                return contextWrapper;
            case 4:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                // Variant 4 builds through initContextWrapperS, as in both onAttach methods, so
                // whichever of the three paths runs first creates the single wrapper.
                initContextWrapperS();
                return contextWrapper;
            case 5:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperJ();
                return contextWrapper;
            case 6:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperK();
                return contextWrapper;
            case 7:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperT();
                return contextWrapper;
            case 8:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperU();
                return contextWrapper;
            case 9:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperV();
                return contextWrapper;
            case 10:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperL();
                return contextWrapper;
            case 11:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperM();
                return contextWrapper;
            case 12:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperN();
                return contextWrapper;
            case 13:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperW();
                return contextWrapper;
            case 14:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperX();
                return contextWrapper;
            case 15:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperY();
                return contextWrapper;
            case 16:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperZ();
                return contextWrapper;
            case 17:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperA();
                return contextWrapper;
            case 18:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperB();
                return contextWrapper;
            case 19:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperC();
                return contextWrapper;
            case 20:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperD();
                return contextWrapper;
            case 21:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperE();
                return contextWrapper;
            case 22:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperO();
                return contextWrapper;
            case 23:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperP();
                return contextWrapper;
            case 24:
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperQ();
                return contextWrapper;
            default:
                // Variant 25, 26 and any other unlisted value reach this branch and build through
                // initContextWrapperR.
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                initContextWrapperR();
                return contextWrapper;

        }
    }

    /**
     * Every branch is identical, so the variant has no effect. A new factory is obtained on each
     * call, with the superclass's factory passed to Hilt's
     * DefaultViewModelFactories.getFragmentFactory as the delegate it falls back on.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                // The superclass's factory is read on every call rather than cached, so the result
                // reflects whatever the superclass returns at that time.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

}
