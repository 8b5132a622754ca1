package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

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
import di.ActivityComponentImpl;
import app.di.AppComponentImpl;
import app.di.ChatViewModelFactory;
import app.di.ColleaguesPagerFactory;
import di.ComponentWrapper;
import di.FragmentComponentImpl;
import di.MainRouterFactory;
import di.NavigatorFactory;
import di.Router;
import app.di.SessionModule;
import app.di.UploadModule;
import di.UrlNavigatorFactory;
import di.ViewModelErrorConsumerFactory;
import app.di.ViewModelFactory;
import app.documents.DocumentsAppFragment;
import documents.DocumentsEntryPoint;
import eventdetails.EventDetailEntryPoint;
import app.event.details.EventDetailFragment;
import firebase.FirebaseUtils;
import formbinding.FormBindingEntryPoint;
import app.images.AvatarImageLoader;
import injection.ComponentContextWrapper;
import injection.ComponentManager;
import markdown.MarkdownRenderer;
import media.MediaImageLoader;
import menu.MenuEntryPoint;
import app.menu.MenuNavigationFragment;
import app.news.FeedAction;
import app.news.FeedItemMarkerB;
import app.news.HomeNewsFragment;
import news.NewsCommentsEntryPoint;
import evtafen.EvtaFenEntryPoint;
import evtafen.EvtaFenFragment;
import notification.NotificationsEntryPoint;
import app.notification.NotificationsFragment;
import pageitem.PageInfoEntryPoint;
import app.pageitem.PageInfoFragment;
import pages.PagesEntryPoint;
import app.pages.PagesListFragment;
import password.PasswordEntryPoint;
import password.PasswordSecurityEntryPoint;
import app.lock.password.PasswordSecurityFragment;
import analytics.FeedLiveData;
import repository.TranslationsRepository;
import scheduling.TaskScheduler;
import search.SearchEntryPoint;
import search.SearchFragment;
import app.search2.SearchResultsAdapter;
import search2.SearchResultsEntryPoint;
import search2.SearchViewModelFactory;
import app.chat.AppPreferences;
import app.sync.ModelSyncer;
import tasks.ContactSearchEntryPoint;
import app.messenger.tasks.ContactSearchFragment;
import tracking.Tracker;
import app.lifecycle2.UrlResolver;
import util.ContextUtils;
import viewmodel.ViewModelFactories;
import wiki.WikiEntryPoint;
import app.wiki.WikiFragment;

import kotlin.coroutines.CoroutineContext;

import kotlinx.serialization.json.Json;

// Shared Hilt base for several fragments; {@code variant} selects the layout and what gets injected.
public abstract class HiltBaseFragment extends ScopedFragment implements GeneratedComponentHost {

    /**
     * Wraps the attach context so lookups through this fragment reach its generated component;
     * built lazily by the initContextWrapper methods and kept for the life of the fragment, never
     * reset here.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Captured once, together with contextWrapper, from ContextUtils.isReady on the host context.
     * Y() reads it so that the wrapper can still be handed out after the host context has gone
     * null, but only if readiness was recorded while it was set.
     */
    public boolean contextReady;
    /**
     * Volatile because generatedComponent() reads it outside the lock in a double-checked pattern;
     * without volatile another thread could see a partly built ComponentManager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Fixed at construction. It picks the layout in layoutFor, which initContextWrapper method
     * runs, which component accessor is used, and which injection block fills the fields. Each
     * switch in this class must keep the same numbering, so a new variant needs a case added to
     * every one of them.
     */
    public final int variant;
    /**
     * Private monitor for the lazy creation of componentManager, so locking does not depend on the
     * fragment's own monitor.
     */
    public final Object lock;
    /**
     * Guards inject() so fields are filled at most once, even though both attach callbacks call
     * it.
     */
    public boolean injected;

    /**
     * The variant must be known before the superclass constructor runs, because the layout id is
     * passed up from it. That is why layoutFor is static and takes the argument rather than
     * reading the field.
     */
    public HiltBaseFragment(int variant) {
        // The layout id goes to the superclass; a 0 here, as for variant 13, means no layout id is
        // supplied.
        super(layoutFor(variant));
        this.variant = variant;
        lock = new Object();
        // Starts uninjected; the first attach callback performs the injection.
        injected = false;
    }

    // Layout resource of each fragment variant.
    private static int layoutFor(int variant) {
        // Variant 0 has no case of its own and shares the default layout with every number above
        // 25. Variant 13 returns 0 and so gets no layout id.
        switch (variant) {
            case 1:
                return 2131558617;
            case 2:
                return 2131558619;
            case 3:
                return 2131558618;
            case 4:
                return 2131558625;
            case 5:
                return 2131558620;
            case 6:
                return 2131558736;
            case 7:
                return 2131558597;
            case 8:
                return 2131558598;
            case 9:
                return 2131558600;
            case 10:
                return 2131558622;
            case 11:
                return 2131558621;
            case 12:
                return 2131558624;
            case 13:
                return 0;
            case 14:
                return 2131558604;
            case 15:
                return 2131558607;
            case 16:
                return 2131558609;
            case 17:
                return 2131558614;
            case 18:
                return 2131558596;
            case 19:
                return 2131558610;
            case 20:
                return 2131558611;
            case 21:
                return 2131558612;
            case 22:
                return 2131558594;
            case 23:
                return 2131558603;
            case 24:
                return 2131558606;
            case 25:
                return 2131558633;
            default:
                return 2131558616;
        }
    }

    /**
     * Creates the wrapper only on first use, so calling this again on an attached fragment changes
     * nothing. The S through R methods are identical; each variant is routed to one of them by the
     * switches in n0, m0 and Y.
     */
    public void initContextWrapperS() {
        if (contextWrapper == null) {
            // super.Y() is the plain host context, read before this class's own Y() override is
            // involved, so building the wrapper does not recurse into itself.
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            // Readiness is sampled only when the wrapper is first built and is not refreshed
            // later.
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperT() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperU() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperV() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperW() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperX() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperY() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperZ() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperA() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperB() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperC() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperD() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperE() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperF() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperG() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperH() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperI() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperJ() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperK() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperL() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperM() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperN() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperO() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperP() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperQ() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    public void initContextWrapperR() {
        if (contextWrapper == null) {
            Context context = super.Y();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextReady = ContextUtils.isReady(super.Y());
        }
    }

    /**
     * Same double-checked lazy creation as in generatedComponent(). Only one ComponentManager is
     * ever created per fragment, however many accessors or threads ask for it.
     */
    private final Object componentForOnBoardingLogin() {
        // First check without the lock keeps the common path, once the manager exists, free of
        // synchronization.
        if (componentManager == null) {
            synchronized (lock) {
                // Second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // Reads the volatile field again after the lock, so the instance returned is the one that
        // was published.
        return componentManager.generatedComponent();
    }

    private final Object componentForSubComments() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForPagesList() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForPageInfo() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForCommunities() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForCommunityInfo() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForContactDetails() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForSearch() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForPassword() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForPasswordSecurity() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForContactSearch() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForEventDetail() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForSearchResults() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForHomeContacts() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForMenu() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForComments() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForNewsFeeds() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForHomeNews() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForNotifications() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForEvtaFen() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForDocumentsApp() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object componentForFormApp() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Every branch returns the component from the one shared componentManager. The variant changes
     * only which accessor method runs, not which manager is used. inject() casts the result to a
     * per-variant entry point and then to FragmentComponentImpl, so the component returned must
     * implement both.
     */
    @Override
    public final Object generatedComponent() {
        // Variants 0 to 2 and the default build the manager inline; 3 to 24 call the same logic
        // through named accessors.
        switch (variant) {
            case 0:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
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
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Every variant clones the inflater with a ComponentContextWrapper, so views inflated through
     * it resolve the fragment's component rather than only the activity's.
     */
    @Override
    public final LayoutInflater u0(Bundle bundle) {
        switch (variant) {
            default:
                LayoutInflater onGetLayoutInflater2 = super.u0(bundle);
                // A fresh wrapper is made on every call, separate from the contextWrapper field.
                return onGetLayoutInflater2.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater2, this));

        }

    }

    /**
     * The superclass call must run first so the host context exists before the wrapper reads it
     * through super.Y(); injection then follows. The order per variant is always super, wrapper,
     * inject.
     */
    @Override
    public void n0(Context context) {
        switch (variant) {
            case 0:
                super.n0(context);
                initContextWrapperF();
                inject();
                return;
            case 1:
                super.n0(context);
                initContextWrapperG();
                inject();
                return;
            case 2:
                super.n0(context);
                initContextWrapperH();
                inject();
                return;
            case 3:
                super.n0(context);
                initContextWrapperI();
                inject();
                return;
            case 4:
                super.n0(context);
                initContextWrapperS();
                inject();
                return;
            case 5:
                super.n0(context);
                initContextWrapperJ();
                inject();
                return;
            case 6:
                super.n0(context);
                initContextWrapperK();
                inject();
                return;
            case 7:
                super.n0(context);
                initContextWrapperT();
                inject();
                return;
            case 8:
                super.n0(context);
                initContextWrapperU();
                inject();
                return;
            case 9:
                super.n0(context);
                initContextWrapperV();
                inject();
                return;
            case 10:
                super.n0(context);
                initContextWrapperL();
                inject();
                return;
            case 11:
                super.n0(context);
                initContextWrapperM();
                inject();
                return;
            case 12:
                super.n0(context);
                initContextWrapperN();
                inject();
                return;
            case 13:
                super.n0(context);
                initContextWrapperW();
                inject();
                return;
            case 14:
                super.n0(context);
                initContextWrapperX();
                inject();
                return;
            case 15:
                super.n0(context);
                initContextWrapperY();
                inject();
                return;
            case 16:
                super.n0(context);
                initContextWrapperZ();
                inject();
                return;
            case 17:
                super.n0(context);
                initContextWrapperA();
                inject();
                return;
            case 18:
                super.n0(context);
                initContextWrapperB();
                inject();
                return;
            case 19:
                super.n0(context);
                initContextWrapperC();
                inject();
                return;
            case 20:
                super.n0(context);
                initContextWrapperD();
                inject();
                return;
            case 21:
                super.n0(context);
                initContextWrapperE();
                inject();
                return;
            case 22:
                super.n0(context);
                initContextWrapperO();
                inject();
                return;
            case 23:
                super.n0(context);
                initContextWrapperP();
                inject();
                return;
            case 24:
                super.n0(context);
                initContextWrapperQ();
                inject();
                return;
            default:
                super.n0(context);
                initContextWrapperR();
                inject();
                return;

        }

    }

    /**
     * The older activity-based attach path. It marks the fragment attached itself instead of
     * calling super, then runs the same wrapper and inject steps as n0.
     */
    @Override
    public final void m0(Activity activity) {

        switch (variant) {
            case 0:
                // Set before the check so the fragment counts as attached even if the check
                // throws.
                I0 = true;

                ComponentContextWrapper context = this.contextWrapper;
                // A retained fragment that re-attaches to a different activity would keep a
                // wrapper and injected objects bound to the old one. The check fails in that case.
                // A null wrapper means this is the first attach and always passes.
                T4.a_2.o(
                        context == null || ComponentManager.getActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                // On a repeat attach to the same activity the wrapper already exists, so this does
                // nothing and inject() returns early.
                initContextWrapperF();
                inject();
                return;
            case 1:
                I0 = true;

                ComponentContextWrapper context3 = this.contextWrapper;
                T4.a_2.o(
                        context3 == null || ComponentManager.getActivity(context3) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperG();
                inject();
                return;
            case 2:
                I0 = true;

                ComponentContextWrapper context4 = this.contextWrapper;
                T4.a_2.o(
                        context4 == null || ComponentManager.getActivity(context4) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperH();
                inject();
                return;
            case 3:
                I0 = true;

                ComponentContextWrapper context5 = this.contextWrapper;
                T4.a_2.o(
                        context5 == null || ComponentManager.getActivity(context5) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperI();
                inject();
                return;
            case 4:
                I0 = true;

                ComponentContextWrapper context6 = this.contextWrapper;
                T4.a_2.o(
                        context6 == null || ComponentManager.getActivity(context6) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperS();
                inject();
                return;
            case 5:
                I0 = true;

                ComponentContextWrapper context7 = this.contextWrapper;
                T4.a_2.o(
                        context7 == null || ComponentManager.getActivity(context7) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperJ();
                inject();
                return;
            case 6:
                I0 = true;

                ComponentContextWrapper context8 = this.contextWrapper;
                T4.a_2.o(
                        context8 == null || ComponentManager.getActivity(context8) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperK();
                inject();
                return;
            case 7:
                I0 = true;

                ComponentContextWrapper context9 = this.contextWrapper;
                T4.a_2.o(
                        context9 == null || ComponentManager.getActivity(context9) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperT();
                inject();
                return;
            case 8:
                I0 = true;

                ComponentContextWrapper context10 = this.contextWrapper;
                T4.a_2.o(
                        context10 == null || ComponentManager.getActivity(context10) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperU();
                inject();
                return;
            case 9:
                I0 = true;

                ComponentContextWrapper context11 = this.contextWrapper;
                T4.a_2.o(
                        context11 == null || ComponentManager.getActivity(context11) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperV();
                inject();
                return;
            case 10:
                I0 = true;

                ComponentContextWrapper context12 = this.contextWrapper;
                T4.a_2.o(
                        context12 == null || ComponentManager.getActivity(context12) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperL();
                inject();
                return;
            case 11:
                I0 = true;

                ComponentContextWrapper context13 = this.contextWrapper;
                T4.a_2.o(
                        context13 == null || ComponentManager.getActivity(context13) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperM();
                inject();
                return;
            case 12:
                I0 = true;

                ComponentContextWrapper context14 = this.contextWrapper;
                T4.a_2.o(
                        context14 == null || ComponentManager.getActivity(context14) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperN();
                inject();
                return;
            case 13:
                I0 = true;

                ComponentContextWrapper context15 = this.contextWrapper;
                T4.a_2.o(
                        context15 == null || ComponentManager.getActivity(context15) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperW();
                inject();
                return;
            case 14:
                I0 = true;

                ComponentContextWrapper context16 = this.contextWrapper;
                T4.a_2.o(
                        context16 == null || ComponentManager.getActivity(context16) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperX();
                inject();
                return;
            case 15:
                I0 = true;

                ComponentContextWrapper context17 = this.contextWrapper;
                T4.a_2.o(
                        context17 == null || ComponentManager.getActivity(context17) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperY();
                inject();
                return;
            case 16:
                I0 = true;

                ComponentContextWrapper context18 = this.contextWrapper;
                T4.a_2.o(
                        context18 == null || ComponentManager.getActivity(context18) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperZ();
                inject();
                return;
            case 17:
                I0 = true;

                ComponentContextWrapper context19 = this.contextWrapper;
                T4.a_2.o(
                        context19 == null || ComponentManager.getActivity(context19) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperA();
                inject();
                return;
            case 18:
                I0 = true;

                ComponentContextWrapper context20 = this.contextWrapper;
                T4.a_2.o(
                        context20 == null || ComponentManager.getActivity(context20) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperB();
                inject();
                return;
            case 19:
                I0 = true;

                ComponentContextWrapper context21 = this.contextWrapper;
                T4.a_2.o(
                        context21 == null || ComponentManager.getActivity(context21) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperC();
                inject();
                return;
            case 20:
                I0 = true;

                ComponentContextWrapper context22 = this.contextWrapper;
                T4.a_2.o(
                        context22 == null || ComponentManager.getActivity(context22) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperD();
                inject();
                return;
            case 21:
                I0 = true;

                ComponentContextWrapper context23 = this.contextWrapper;
                T4.a_2.o(
                        context23 == null || ComponentManager.getActivity(context23) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperE();
                inject();
                return;
            case 22:
                I0 = true;

                ComponentContextWrapper context24 = this.contextWrapper;
                T4.a_2.o(
                        context24 == null || ComponentManager.getActivity(context24) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperO();
                inject();
                return;
            case 23:
                I0 = true;

                ComponentContextWrapper context25 = this.contextWrapper;
                T4.a_2.o(
                        context25 == null || ComponentManager.getActivity(context25) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperP();
                inject();
                return;
            case 24:
                I0 = true;

                ComponentContextWrapper context26 = this.contextWrapper;
                T4.a_2.o(
                        context26 == null || ComponentManager.getActivity(context26) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperQ();
                inject();
                return;
            default:
                I0 = true;

                ComponentContextWrapper context27 = this.contextWrapper;
                T4.a_2.o(
                        context27 == null || ComponentManager.getActivity(context27) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

                initContextWrapperR();
                inject();
                return;

        }

    }

    /**
     * Runs once per instance. The flag is set before any fields are filled, so an exception
     * partway through leaves the flag true and the injection is not retried.
     */
    public final void inject() {
        if (!injected) {
            // Neither the check nor the write is locked. Both attach callbacks call this on the
            // main thread, which the single flag relies on.
            injected = true;
            // Each case casts this to the concrete fragment of that variant. Creating a subclass
            // with a variant number that does not match its own type fails here with a
            // ClassCastException.
            switch (variant) {
                case 0: {
                    // Casting to the entry-point type and then to FragmentComponentImpl requires
                    // the generated component to implement both.
                    FileDao entryPoint = (FileDao) generatedComponent();
                    // Every variant receives the same three activity-scoped factories first; the
                    // cases differ only in the extra fields that follow.
                    ScopedFragment fragment = (OnDocumentFileClickListener) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 1: {
                    ChannelActivity entryPoint = (ChannelActivity) generatedComponent();
                    ScopedFragment fragment = (ChannelRepository2) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 2: {
                    WelcomeEntryPoint entryPoint = (WelcomeEntryPoint) generatedComponent();
                    ScopedFragment fragment = (WelcomeFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 3: {
                    AccountAccessorProxy entryPoint = (AccountAccessorProxy) generatedComponent();
                    OnBoardingLoginFragment fragment = (OnBoardingLoginFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    // Values taken from appComponent are application-wide; those from
                    // activityComponent or component are narrower in scope. Which scope a field
                    // comes from decides how long its object is shared.
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    return;
                }
                case 4: {
                    CommentActionsEntryPoint entryPoint = (CommentActionsEntryPoint) generatedComponent();
                    SubCommentsFragment fragment = (SubCommentsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    // chatViewModelFactory and sessionModule come from the fragment component,
                    // unlike the activity-scoped viewModelFactory and uploadModule next to them.
                    fragment.chatViewModelFactory = (ChatViewModelFactory) component.chatViewModelFactoryProvider.get();
                    fragment.viewModelFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    fragment.uploadModule = (UploadModule) activityComponent.uploadModuleProvider.get();
                    fragment.sessionModule = (SessionModule) component.sessionModuleProvider.get();
                    // preferencesStore is filled through a method call on appComponent rather than
                    // through a provider field.
                    fragment.preferencesStore = appComponent.featureManager();
                    return;
                }
                case 5: {
                    PagesEntryPoint entryPoint = (PagesEntryPoint) generatedComponent();
                    PagesListFragment fragment = (PagesListFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.router = (Router) component.routerProvider.get();
                    return;
                }
                case 6: {
                    PageInfoEntryPoint entryPoint = (PageInfoEntryPoint) generatedComponent();
                    ScopedFragment fragment = (PageInfoFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 7: {
                    CommunitiesEntryPoint entryPoint = (CommunitiesEntryPoint) generatedComponent();
                    CommunitiesFragment fragment = (CommunitiesFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    // Field names and the types assigned to them do not match here. The casts are
                    // what decide the value, so renaming a field does not change what it holds.
                    fragment.viewModelFactory = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.adapterFactory = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    fragment.invalidationTracker = (FeedLiveData) appComponent.feedLiveDataProvider.get();
                    return;
                }
                case 8: {
                    CommunityInfoEntryPoint entryPoint = (CommunityInfoEntryPoint) generatedComponent();
                    ScopedFragment fragment = (CommunityInfoFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 9: {
                    ContactDetailsEntryPoint entryPoint = (ContactDetailsEntryPoint) generatedComponent();
                    ScopedFragment fragment = (ContactDetailsFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 10: {
                    SearchEntryPoint entryPoint = (SearchEntryPoint) generatedComponent();
                    SearchFragment fragment = (SearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.viewModelFactory = (AvatarImageLoader) component.appComponent.avatarImageLoaderProvider.get();
                    return;
                }
                case 11: {
                    PasswordEntryPoint entryPoint = (PasswordEntryPoint) generatedComponent();
                    PasswordFragment fragment = (PasswordFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.mainRouterFactory = (MainRouterFactory) activityComponent.mainRouterFactoryProvider.get();
                    // A new FirebaseUtils is created on every injection rather than taken from a
                    // provider; only its Json comes from the component.
                    fragment.firebaseUtils = new FirebaseUtils((Json) activityComponent.appComponent.jsonProvider.get());
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    fragment.tracker = (Tracker) appComponent.trackerProvider.get();
                    fragment.coroutineContext = (CoroutineContext) appComponent.coroutineContextProvider.get();
                    return;
                }
                case 12: {
                    PasswordSecurityEntryPoint entryPoint = (PasswordSecurityEntryPoint) generatedComponent();
                    PasswordSecurityFragment fragment = (PasswordSecurityFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.sharedPrefsStorage = (AppPreferences) component.appComponent.sharedPrefsStorageProvider.get();
                    return;
                }
                case 13: {
                    ContactSearchEntryPoint entryPoint = (ContactSearchEntryPoint) generatedComponent();
                    ContactSearchFragment fragment = (ContactSearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.recyclerAdapter = (ColleaguesPagerFactory) component.colleaguesPagerFactoryProvider.get();
                    fragment.dataSource = (TaskScheduler) appComponent.taskSchedulerProvider.get();
                    fragment.modelSyncer = (ModelSyncer) appComponent.modelSyncerProvider.get();
                    return;
                }
                case 14: {
                    EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
                    EventDetailFragment fragment = (EventDetailFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.imageLoader = (MediaImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.urlResolver = (UrlResolver) appComponent.urlResolverProvider.get();
                    return;
                }
                case 15: {
                    SearchResultsEntryPoint entryPoint = (SearchResultsEntryPoint) generatedComponent();
                    search2.SearchFragment fragment = (search2.SearchFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.viewModelFactory = (SearchViewModelFactory) component.searchViewModelFactoryProvider.get();
                    fragment.analyticsHelper = (SearchResultsAdapter) component.searchResultsAdapterProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.navigator = (MediaImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.resourceProvider = (UrlResolver) appComponent.urlResolverProvider.get();
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    fragment.bindingHelper = (MarkdownRenderer) appComponent.markdownRendererProvider.get();
                    return;
                }
                case 16: {
                    HomeContactsEntryPoint entryPoint = (HomeContactsEntryPoint) generatedComponent();
                    HomeContactsFragment fragment = (HomeContactsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.contactsHelper = (ColleaguesPagerFactory) component.colleaguesPagerFactoryProvider.get();
                    fragment.modelSyncer = (ModelSyncer) appComponent.modelSyncerProvider.get();
                    fragment.featureManager = appComponent.featureManager();
                    return;
                }
                case 17: {
                    MenuEntryPoint entryPoint = (MenuEntryPoint) generatedComponent();
                    MenuNavigationFragment fragment = (MenuNavigationFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    // This local receives a value that is never stored in a field, so obtaining it
                    // from the provider has no effect on the fragment.
                    AppPreferences sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    fragment.imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    return;
                }
                case 18: {
                    NewsCommentsEntryPoint entryPoint = (NewsCommentsEntryPoint) generatedComponent();
                    CommentsFragment fragment = (CommentsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.mediaHelper = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
                    fragment.attachmentHelper = (ChatViewModelFactory) component.chatViewModelFactoryProvider.get();
                    fragment.mentionHelper = (UploadModule) activityComponent.uploadModuleProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    fragment.featureManager = appComponent.featureManager();
                    return;
                }
                case 19: {
                    FeedAction entryPoint = (FeedAction) generatedComponent();
                    NewsFeedsFragment fragment = (NewsFeedsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    // The AppPreferences, the featureManager() result and the
                    // AvatarImageLoader below are all obtained but not stored. Only
                    // translationsRepository and json end up on the fragment.
                    AppPreferences sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    appComponent.featureManager();
                    AvatarImageLoader imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    fragment.json = (Json) appComponent.jsonProvider.get();
                    return;
                }
                case 20: {
                    FeedItemMarkerB entryPoint = (FeedItemMarkerB) generatedComponent();
                    HomeNewsFragment fragment = (HomeNewsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.sharedPrefsStorage = (AppPreferences) appComponent.sharedPrefsStorageProvider.get();
                    // The featureManager() result is discarded here, unlike variants 16 and 18,
                    // which store it.
                    appComponent.featureManager();
                    fragment.imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.invalidationTracker = (FeedLiveData) appComponent.feedLiveDataProvider.get();
                    return;
                }
                case 21: {
                    NotificationsEntryPoint entryPoint = (NotificationsEntryPoint) generatedComponent();
                    NotificationsFragment fragment = (NotificationsFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.imageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
                    fragment.markwon = (MarkdownRenderer) appComponent.markdownRendererProvider.get();
                    return;
                }
                case 22: {
                    EvtaFenEntryPoint entryPoint = (EvtaFenEntryPoint) generatedComponent();
                    EvtaFenFragment fragment = (EvtaFenFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    fragment.componentWrapper = (ComponentWrapper) component.componentWrapperProvider.get();
                    return;
                }
                case 23: {
                    DocumentsEntryPoint entryPoint = (DocumentsEntryPoint) generatedComponent();
                    ScopedFragment fragment = (DocumentsAppFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
                case 24: {
                    FormBindingEntryPoint entryPoint = (FormBindingEntryPoint) generatedComponent();
                    FormAppFragment fragment = (FormAppFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
                    ActivityComponentImpl activityComponent = component.activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.formAppNavigator = (UrlResolver) appComponent.urlResolverProvider.get();
                    fragment.jsonParser = (MediaImageLoader) appComponent.imageLoaderProvider.get();
                    fragment.json = (Json) appComponent.jsonProvider.get();
                    return;
                }
                // Any variant number without a case, including values above 24, injects as
                // WikiFragment. That cast fails for any other fragment type.
                default: {
                    WikiEntryPoint entryPoint = (WikiEntryPoint) generatedComponent();
                    ScopedFragment fragment = (WikiFragment) this;
                    ActivityComponentImpl activityComponent = ((FragmentComponentImpl) entryPoint).activityComponent;
                    fragment.navigatorFactory = (NavigatorFactory) activityComponent.navigatorFactoryProvider.get();
                    fragment.viewModelErrorConsumerFactory = (ViewModelErrorConsumerFactory) activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    fragment.urlNavigatorFactory = (UrlNavigatorFactory) activityComponent.urlNavigatorFactoryProvider.get();
                    return;
                }
            }

        }
    }

    /**
     * Returns null only when there is no host context and readiness was never recorded; otherwise
     * it hands out the wrapper. The wrapper is created on demand, so Y() can be the first call
     * that builds it.
     */
    @Override
    public final Context Y() {
        switch (variant) {
            case 0:
                // super.Y() is called twice on the path that builds the wrapper, once here and
                // once inside initContextWrapper; both read the same host context.
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperF();
                return contextWrapper;
            case 1:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperG();
                return contextWrapper;
            case 2:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperH();
                return contextWrapper;
            case 3:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperI();
                return contextWrapper;
            case 4:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperS();
                return contextWrapper;
            case 5:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperJ();
                return contextWrapper;
            case 6:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperK();
                return contextWrapper;
            case 7:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperT();
                return contextWrapper;
            case 8:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperU();
                return contextWrapper;
            case 9:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperV();
                return contextWrapper;
            case 10:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperL();
                return contextWrapper;
            case 11:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperM();
                return contextWrapper;
            case 12:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperN();
                return contextWrapper;
            case 13:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperW();
                return contextWrapper;
            case 14:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperX();
                return contextWrapper;
            case 15:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperY();
                return contextWrapper;
            case 16:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperZ();
                return contextWrapper;
            case 17:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperA();
                return contextWrapper;
            case 18:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperB();
                return contextWrapper;
            case 19:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperC();
                return contextWrapper;
            case 20:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperD();
                return contextWrapper;
            case 21:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperE();
                return contextWrapper;
            case 22:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperO();
                return contextWrapper;
            case 23:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperP();
                return contextWrapper;
            case 24:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperQ();
                return contextWrapper;
            default:
                if (super.Y() == null && !contextReady) {
                    return null;
                }
                initContextWrapperR();
                return contextWrapper;

        }
    }

    /**
     * Every variant wraps the default ViewModel factory the same way, so the switch never changes
     * the result. Getting the base factory from super and then wrapping it lets ViewModels
     * requested through this fragment be built by the Hilt factory.
     */
    @Override
    public final w0_2 F() {
        switch (variant) {
            case 0:
                return ViewModelFactories.forFragment(this, super.F());
            case 1:
                return ViewModelFactories.forFragment(this, super.F());
            case 2:
                return ViewModelFactories.forFragment(this, super.F());
            case 3:
                return ViewModelFactories.forFragment(this, super.F());
            case 4:
                return ViewModelFactories.forFragment(this, super.F());
            case 5:
                return ViewModelFactories.forFragment(this, super.F());
            case 6:
                return ViewModelFactories.forFragment(this, super.F());
            case 7:
                return ViewModelFactories.forFragment(this, super.F());
            case 8:
                return ViewModelFactories.forFragment(this, super.F());
            case 9:
                return ViewModelFactories.forFragment(this, super.F());
            case 10:
                return ViewModelFactories.forFragment(this, super.F());
            case 11:
                return ViewModelFactories.forFragment(this, super.F());
            case 12:
                return ViewModelFactories.forFragment(this, super.F());
            case 13:
                return ViewModelFactories.forFragment(this, super.F());
            case 14:
                return ViewModelFactories.forFragment(this, super.F());
            case 15:
                return ViewModelFactories.forFragment(this, super.F());
            case 16:
                return ViewModelFactories.forFragment(this, super.F());
            case 17:
                return ViewModelFactories.forFragment(this, super.F());
            case 18:
                return ViewModelFactories.forFragment(this, super.F());
            case 19:
                return ViewModelFactories.forFragment(this, super.F());
            case 20:
                return ViewModelFactories.forFragment(this, super.F());
            case 21:
                return ViewModelFactories.forFragment(this, super.F());
            case 22:
                return ViewModelFactories.forFragment(this, super.F());
            case 23:
                return ViewModelFactories.forFragment(this, super.F());
            case 24:
                return ViewModelFactories.forFragment(this, super.F());
            default:
                return ViewModelFactories.forFragment(this, super.F());
        }
    }

}
