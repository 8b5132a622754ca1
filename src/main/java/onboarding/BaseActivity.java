/*
 * Lets one abstract activity base serve many screens. Each subclass identifies itself by the
 * integer variant it passes to the constructor. From that variant the constructor picks the layout
 * id handed to the superclass, and it registers one context-available listener built around the
 * subclass: an ActivityInjector or a ContentInjector. getComponent lazily builds one
 * ActivityComponentManager per activity object under lock2, and generatedComponent and onCreate
 * both reach it that way. onCreate may store the manager's SavedStateHandleHolder in helper, and
 * onDestroy clears it afterwards, so the expected order is construction, then onCreate, then
 * onDestroy.
 */
package onboarding;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity;
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity;
import com.quaranix.messenger.android.feature.comments.SubCommentActivity;
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity;
import com.quaranix.messenger.android.feature.events.EventDetailsActivity;
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity;
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.home.HomepageActivity;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity;
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;
import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import content.ContentInjector;
import app.activity.injection.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Implementing GeneratedComponentManager<Object> lets code holding this activity ask it for its
 * component through generatedComponent. Subclasses only supply a variant. getComponent,
 * generatedComponent, getDefaultViewModelProviderFactory and onDestroy are final, so a subclass
 * cannot replace how the component is built, exposed or torn down; onCreate is not final.
 */
public abstract class BaseActivity extends base.BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Set only in onCreate, and only when the application is a GeneratedComponentManager;
     * otherwise it keeps its initial null. onDestroy calls clear on it when it is non-null but
     * leaves the field pointing at the cleared holder.
     */
    public SavedStateHandleHolder helper;
    /**
     * Null until the first getComponent call, whether that runs inline or through a named
     * accessor. Volatile so that a thread passing the lock-free null check sees a fully
     * constructed manager. Every creation path writes this one field, and nothing here sets it
     * back to null, so once set it stays the same object for the life of the activity.
     */
    public volatile ActivityComponentManager component;
    // Selects which concrete activity this instance belongs to.
    public final int variant;
    /**
     * Monitor used only by the synchronized blocks that create component; no other state in this
     * class is guarded by it. It is assigned in the constructor, before any lifecycle callback can
     * reach getComponent and lock on it.
     */
    public final Object lock2;
    public boolean injected2;
    
    /**
     * The variant must match the concrete subclass, because the switch below casts this to the
     * class that variant names; a mismatch throws ClassCastException while the object is still
     * being constructed. Worked example: HomepageActivity passes 21, which yields layout
     * activity_homepage, a ContentInjector built with HomepageActivity and 1, and
     * getHomepageComponent as its component accessor.
     */
    public BaseActivity(int variant) {
        // Worked example: variant 14 (AcceptTermsActivity) sends R.layout.activity_terms_of_use to
        // the superclass, a resource whose name does not follow the activity's own name, so look
        // the id up in layoutId rather than guessing it.
        super(layoutId(variant));
        // Assigned only after super(...) returns. Any overridden method that the superclass
        // constructor might call and that reads variant would see the default 0 and take variant
        // 0's branch.
        this.variant = variant;
        // Must be set before getComponent first runs, because synchronizing on a null lock2 would
        // throw NullPointerException.
        lock2 = new Object();
        injected2 = false;
        // Registers exactly one listener per instance. Doing it in the constructor puts the
        // listener in place before onCreate, when the activity's context first becomes available
        // to such listeners.
        switch (variant) {
            case 1:
                // Variants 1 to 19 use ActivityInjector. Each case pairs the cast activity with a
                // fixed integer; variant 1, for instance, passes ChannelAttachmentsActivity and 5.
                addOnContextAvailableListener(new ActivityInjector((ChannelAttachmentsActivity)this, 5));
                break;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((WebLoginActivity)this, 6));
                break;
            case 3:
                addOnContextAvailableListener(new ActivityInjector((SubCommentActivity)this, 7));
                break;
            case 4:
                addOnContextAvailableListener(new ActivityInjector((PageSubscriptionActivity)this, 8));
                break;
            case 5:
                addOnContextAvailableListener(new ActivityInjector((PageSubscriptionDetailActivity)this, 9));
                break;
            case 6:
                addOnContextAvailableListener(new ActivityInjector((CommunitiesListActivity)this, 10));
                break;
            case 7:
                addOnContextAvailableListener(new ActivityInjector((CommunityDetailsActivity)this, 11));
                break;
            case 8:
                addOnContextAvailableListener(new ActivityInjector((PhotoDetailActivity)this, 12));
                break;
            case 9:
                addOnContextAvailableListener(new ActivityInjector((ContactDetailsActivity)this, 13));
                break;
            case 10:
                // The integers do not follow the variants one to one: variant 9 passes 13 but
                // variant 10 passes 15, so each number belongs to its case as written and cannot
                // be computed from the variant.
                addOnContextAvailableListener(new ActivityInjector((SearchActivity)this, 15));
                break;
            case 11:
                addOnContextAvailableListener(new ActivityInjector((LanguageActivity)this, 16));
                break;
            case 12:
                addOnContextAvailableListener(new ActivityInjector((SettingsActivity)this, 17));
                break;
            case 13:
                addOnContextAvailableListener(new ActivityInjector((SecurityActivity)this, 19));
                break;
            case 14:
                // Variant 14 passes 22 while variant 13 passes 19, another jump that shows the
                // numbers are per-screen constants rather than offsets from the variant.
                addOnContextAvailableListener(new ActivityInjector((AcceptTermsActivity)this, 22));
                break;
            case 15:
                addOnContextAvailableListener(new ActivityInjector((GroupNameActivity)this, 23));
                break;
            case 16:
                addOnContextAvailableListener(new ActivityInjector((EventDetailsActivity)this, 25));
                break;
            case 17:
                addOnContextAvailableListener(new ActivityInjector((FeedbackCultureCardsActivity)this, 27));
                break;
            case 18:
                addOnContextAvailableListener(new ActivityInjector((FileDetailsActivity)this, 28));
                break;
            case 19:
                addOnContextAvailableListener(new ActivityInjector((GlobalSearchActivity)this, 29));
                break;
            case 20:
                // Variants 20 to 27 switch to ContentInjector, whose integers restart near 0, so
                // the same number can appear with both injector types; 6 goes with
                // WebLoginActivity (variant 2) and with NotificationsActivity (variant 23).
                addOnContextAvailableListener(new ContentInjector((HomeActivity)this, 0));
                break;
            case 21:
                addOnContextAvailableListener(new ContentInjector((HomepageActivity)this, 1));
                break;
            case 22:
                addOnContextAvailableListener(new ContentInjector((AboutActivity)this, 3));
                break;
            case 23:
                addOnContextAvailableListener(new ContentInjector((NotificationsActivity)this, 6));
                break;
            case 24:
                addOnContextAvailableListener(new ContentInjector((CreateTimelineItemActivity)this, 7));
                break;
            case 25:
                addOnContextAvailableListener(new ContentInjector((OtherAppsActivity)this, 8));
                break;
            case 26:
                addOnContextAvailableListener(new ContentInjector((TimelineDetailsActivity)this, 9));
                break;
            case 27:
                addOnContextAvailableListener(new ContentInjector((DocumentsAppActivity)this, 10));
                break;
            case 28:
                // Variant 28 has its own case here and in layoutId, but generatedComponent,
                // getComponent, onCreate, onDestroy and the view-model factory send it to their
                // default branch. That gives the same outcome, because each of those switches does
                // the same thing in every branch.
                addOnContextAvailableListener(new ContentInjector((ReportItemActivity)this, 11));
                break;
            default:
                // Covers variant 0 and any value outside 1 to 28. The cast succeeds only if the
                // instance is an OnBoardingActivity, so an out-of-range variant from any other
                // subclass fails during construction.
                addOnContextAvailableListener(new ActivityInjector((OnBoardingActivity)this, 2));
                break;
        }
    }
    
    /**
     * Builds the component on first use and then hands back the same one. The fast path reads the
     * volatile field once without the lock. Under the lock it reads again, so two threads racing
     * here still create only one ActivityComponentManager. The same pattern repeats in every accessor
     * below.
     */
    private final ActivityComponentManager getGlobalSearchComponent() {
        // Reached only from getComponent's variant 19 branch, for GlobalSearchActivity.
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    // The manager wraps this particular activity object. A new activity instance,
                    // for example one recreated by the system, starts with a null field and gets
                    // its own manager.
                    component = new ActivityComponentManager((Activity)this);
                    // Written under the lock and only after construction finishes; because the
                    // field is volatile, a reader that sees it non-null on the fast path also sees
                    // the finished manager.
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 20 branch, for HomeActivity.
     */
    private final ActivityComponentManager getHomeComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 21 branch, for HomepageActivity.
     */
    private final ActivityComponentManager getHomepageComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 22 branch, for AboutActivity.
     */
    private final ActivityComponentManager getAboutComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Used for variant 23, NotificationsActivity, whose layout in layoutId is shared with variant
     * 25.
     */
    private final ActivityComponentManager getNotificationsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 24 branch, for CreateTimelineItemActivity.
     */
    private final ActivityComponentManager getCreateTimelineItemComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Used for variant 25, OtherAppsActivity, the second screen that receives
     * coordinator_toolbar_binding from layoutId.
     */
    private final ActivityComponentManager getOtherAppsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 26 branch, for TimelineDetailsActivity.
     */
    private final ActivityComponentManager getTimelineDetailsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Used for variant 27, DocumentsAppActivity, the last variant with a named accessor; variant
     * 28 builds the manager inline in the default branch.
     */
    private final ActivityComponentManager getDocumentsAppComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Used for variant 3, SubCommentActivity. Variants 0, 1 and 2 have no named accessor and
     * create the manager inline in getComponent.
     */
    private final ActivityComponentManager getSubCommentComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 4 branch, for PageSubscriptionActivity.
     */
    private final ActivityComponentManager getPageSubscriptionComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 5 branch, for PageSubscriptionDetailActivity.
     */
    private final ActivityComponentManager getPageSubscriptionDetailComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 6 branch, for CommunitiesListActivity.
     */
    private final ActivityComponentManager getCommunitiesListComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 7 branch, for CommunityDetailsActivity.
     */
    private final ActivityComponentManager getCommunityDetailsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 8 branch, for PhotoDetailActivity.
     */
    private final ActivityComponentManager getPhotoDetailComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 9 branch, for ContactDetailsActivity.
     */
    private final ActivityComponentManager getContactDetailsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 10 branch, for SearchActivity.
     */
    private final ActivityComponentManager getSearchComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 11 branch, for LanguageActivity.
     */
    private final ActivityComponentManager getLanguageComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 12 branch, for SettingsActivity.
     */
    private final ActivityComponentManager getSettingsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 13 branch, for SecurityActivity.
     */
    private final ActivityComponentManager getSecurityComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 14 branch, for AcceptTermsActivity.
     */
    private final ActivityComponentManager getAcceptTermsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 15 branch, for GroupNameActivity.
     */
    private final ActivityComponentManager getGroupNameComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 16 branch, for EventDetailsActivity.
     */
    private final ActivityComponentManager getEventDetailsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 17 branch, for FeedbackCultureCardsActivity.
     */
    private final ActivityComponentManager getFeedbackCultureCardsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Reached only from getComponent's variant 18 branch, for FileDetailsActivity, the last of the
     * named accessors in this class.
     */
    private final ActivityComponentManager getFileDetailsComponent() {
        ActivityComponentManager component;
        if ((component = this.component) == null) {
            synchronized (this.lock2) {
                component = this.component;
                if (component == null) {
                    component = new ActivityComponentManager((Activity)this);
                    this.component = component;
                }
            }
        }
        return component;
    }
    
    /**
     * Each branch asks getComponent for the manager and returns that manager's generatedComponent,
     * so whichever caller comes first also creates the manager. The result depends only on the
     * manager and not on the branch taken. Variant 28 and out-of-range values use the default
     * branch with the same effect.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                return this.getComponent().generatedComponent();
            case 1:
                return this.getComponent().generatedComponent();
            case 2:
                return this.getComponent().generatedComponent();
            case 3:
                return this.getComponent().generatedComponent();
            case 4:
                return this.getComponent().generatedComponent();
            case 5:
                return this.getComponent().generatedComponent();
            case 6:
                return this.getComponent().generatedComponent();
            case 7:
                return this.getComponent().generatedComponent();
            case 8:
                return this.getComponent().generatedComponent();
            case 9:
                return this.getComponent().generatedComponent();
            case 10:
                return this.getComponent().generatedComponent();
            case 11:
                return this.getComponent().generatedComponent();
            case 12:
                return this.getComponent().generatedComponent();
            case 13:
                return this.getComponent().generatedComponent();
            case 14:
                return this.getComponent().generatedComponent();
            case 15:
                return this.getComponent().generatedComponent();
            case 16:
                return this.getComponent().generatedComponent();
            case 17:
                return this.getComponent().generatedComponent();
            case 18:
                return this.getComponent().generatedComponent();
            case 19:
                return this.getComponent().generatedComponent();
            case 20:
                return this.getComponent().generatedComponent();
            case 21:
                return this.getComponent().generatedComponent();
            case 22:
                return this.getComponent().generatedComponent();
            case 23:
                return this.getComponent().generatedComponent();
            case 24:
                return this.getComponent().generatedComponent();
            case 25:
                return this.getComponent().generatedComponent();
            case 26:
                return this.getComponent().generatedComponent();
            case 27:
                return this.getComponent().generatedComponent();
            default:
                return this.getComponent().generatedComponent();
        }
    }
    
    /**
     * ViewModelProvider asks the activity for this factory when no factory is passed to it
     * explicitly. Each call fetches the superclass factory and hands it, together with this
     * activity, to DefaultViewModelFactories.getActivityFactory. Nothing here caches the result,
     * so every call repeats both steps.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory for every variant alike, so view models made through it
        // also pass through the Hilt view-model factory.
        switch (this.variant) {
            case 0:
                // Worked example: for variant 0 (OnBoardingActivity), the superclass factory is
                // fetched first and then passed as the second argument, so it is evaluated before
                // getActivityFactory runs.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 25:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 26:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 27:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                // Variant 28 and any out-of-range value land here, with the same result as every
                // numbered case.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
    
    /** The screen navigator, under the name the home screen's listeners read. */
    public final app.deeplink.ActivityNavigator getNavigator2() {
        // Delegates on every call, so this method and getRouter each return whatever getNavigator
        // returns at that moment; neither keeps a copy of its own.
        return getNavigator();
    }

    /** The same navigator, under the name the onboarding and culture-card handlers read. */
    public final app.deeplink.ActivityNavigator getRouter() {
        // An alias only, so any change to getNavigator's result shows through both names at once.
        return getNavigator();
    }

    /**
     * Hands back the single ActivityComponentManager for this activity and creates it on first call.
     * Variants 0, 1, 2 and the default do the double-checked creation inline. The rest call the
     * named accessor, which does the same thing. Variant 28 takes the default branch.
     */
    public final ActivityComponentManager getComponent() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 read the field directly rather than through a local, so once the
                // manager exists their fast path reads the volatile field twice, once for the test
                // and once for the return.
                if (this.component == null) {
                    synchronized (this.lock2) {
                        if (this.component == null) {
                            // Same rule as the named accessors: one manager per activity object,
                            // wrapping this instance.
                            this.component = new ActivityComponentManager((Activity)this);
                        }
                    }
                }
                // Cannot be null here: either the fast-path test found a manager or the locked
                // block stored one, and nothing in this class ever writes null back.
                return this.component;
            case 1:
                if (this.component == null) {
                    synchronized (this.lock2) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity)this);
                        }
                    }
                }
                return this.component;
            case 2:
                if (this.component == null) {
                    synchronized (this.lock2) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity)this);
                        }
                    }
                }
                return this.component;
            case 3:
                // Variants 3 to 27 delegate to the matching accessor, for example 21 goes to
                // getHomepageComponent and 19 to getGlobalSearchComponent. Every accessor writes
                // the same component field, so the manager is the same object whichever path
                // created it.
                return this.getSubCommentComponent();
            case 4:
                return this.getPageSubscriptionComponent();
            case 5:
                return this.getPageSubscriptionDetailComponent();
            case 6:
                return this.getCommunitiesListComponent();
            case 7:
                return this.getCommunityDetailsComponent();
            case 8:
                return this.getPhotoDetailComponent();
            case 9:
                return this.getContactDetailsComponent();
            case 10:
                return this.getSearchComponent();
            case 11:
                return this.getLanguageComponent();
            case 12:
                return this.getSettingsComponent();
            case 13:
                return this.getSecurityComponent();
            case 14:
                return this.getAcceptTermsComponent();
            case 15:
                return this.getGroupNameComponent();
            case 16:
                return this.getEventDetailsComponent();
            case 17:
                return this.getFeedbackCultureCardsComponent();
            case 18:
                return this.getFileDetailsComponent();
            case 19:
                return this.getGlobalSearchComponent();
            case 20:
                return this.getHomeComponent();
            case 21:
                return this.getHomepageComponent();
            case 22:
                return this.getAboutComponent();
            case 23:
                return this.getNotificationsComponent();
            case 24:
                return this.getCreateTimelineItemComponent();
            case 25:
                return this.getOtherAppsComponent();
            case 26:
                return this.getTimelineDetailsComponent();
            case 27:
                return this.getDocumentsAppComponent();
            // Besides 28, this branch is also taken by any negative variant or any variant above
            // 28.
            default:
                if (this.component == null) {
                    synchronized (this.lock2) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity)this);
                        }
                    }
                }
                return this.component;
        }
    }
    
    /**
     * Every branch does the same two steps in order: superclass creation, then the holder step.
     * Since the method is not final, a subclass override that skips super.onCreate also skips the
     * holder step and leaves helper unset.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        switch (this.variant) {
            case 0:
                // Runs before the holder step, so getComponent below is reached only after the
                // superclass has finished its own creation for this bundle.
                super.onCreate(bundle);
                // The && short-circuits. When the application is not a GeneratedComponentManager,
                // getComponent is not called here and helper keeps its previous value, which is
                // null on a fresh instance. Otherwise helper is assigned first, and isInvalid is
                // then asked of that same holder.
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    // Only an invalid holder receives extras here, and they are taken from
                    // getDefaultViewModelCreationExtras at this moment. A holder that is already
                    // valid is left untouched.
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 1:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 2:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 3:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 4:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 5:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 6:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 7:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 8:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 9:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 10:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 11:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 12:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 13:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 14:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 15:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 16:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 17:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 18:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 19:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 20:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 21:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 22:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 23:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 24:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 25:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 26:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            case 27:
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
            default:
                // Variant 28 and out-of-range variants run exactly the same steps as the numbered
                // cases.
                super.onCreate(bundle);
                if (this.getApplication() instanceof GeneratedComponentManager && (this.helper = this.getComponent().getSavedStateHandleHolder()).isInvalid()) {
                    this.helper.setExtras(this.getDefaultViewModelCreationExtras());
                }
                break;
        }
    }
    
    /**
     * Because it is final, subclasses cannot change the teardown order: superclass destruction
     * first, then clearing the holder.
     */
    @Override
    public final void onDestroy() {
        switch (this.variant) {
            case 0: {
                // Superclass teardown runs first, so anything done inside super.onDestroy still
                // runs while the holder is not yet cleared.
                super.onDestroy();
                // Reading the field once into a local keeps the null check and the clear call on
                // the same object.
                final SavedStateHandleHolder helper = this.helper;
                // helper is null when onCreate never assigned it. That happens when the
                // application isn't a GeneratedComponentManager, or when creation didn't get that
                // far.
                if (helper != null) {
                    // Clearing does not null the field: after onDestroy returns, helper still
                    // refers to the cleared holder.
                    helper.clear();
                }
                break;
            }
            case 1: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 2: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 3: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 4: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 5: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 6: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 7: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 8: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 9: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 10: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 11: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 12: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 13: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 14: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 15: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 16: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 17: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 18: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 19: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 20: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 21: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 22: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 23: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 24: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 25: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 26: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            case 27: {
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
            default: {
                // Variant 28 and out-of-range variants clear the holder in the same way.
                super.onDestroy();
                final SavedStateHandleHolder helper = this.helper;
                if (helper != null) {
                    helper.clear();
                }
                break;
            }
        }
    }
    
    // Layout resource handed to the superclass for each variant.
    private static int layoutId(final int n) {
        // Called from the constructor's super(...) argument, before this.variant is assigned,
        // which is why the method is static and takes the variant as a parameter instead of
        // reading the field.
        switch (n) {
            case 1: {
                return R.layout.activity_channel_attachments;
            }
            case 2: {
                return R.layout.activity_web_login;
            }
            case 3: {
                return R.layout.activity_sub_comment;
            }
            case 4: {
                return R.layout.activity_page_subscription;
            }
            case 5: {
                return R.layout.activity_page_subscription_detail;
            }
            case 6: {
                return R.layout.activity_communities_list;
            }
            case 7: {
                return R.layout.activity_community_details;
            }
            case 8: {
                return R.layout.activity_photo_detail;
            }
            case 9: {
                return R.layout.activity_contact_details;
            }
            case 10: {
                return R.layout.activity_search;
            }
            case 11: {
                return R.layout.activity_language;
            }
            case 12: {
                return R.layout.activity_settings;
            }
            case 13: {
                return R.layout.activity_security;
            }
            case 14: {
                return R.layout.activity_terms_of_use;
            }
            case 15: {
                return R.layout.activity_group_name;
            }
            case 16: {
                return R.layout.activity_event_details;
            }
            case 17: {
                return R.layout.activity_feedback_culture_cards;
            }
            case 18: {
                return R.layout.activity_file_details;
            }
            case 19: {
                return R.layout.activity_global_search;
            }
            case 20: {
                return R.layout.activity_home;
            }
            case 21: {
                return R.layout.activity_homepage;
            }
            case 22: {
                return R.layout.activity_about;
            }
            case 23: {
                // Variants 23 and 25 both return coordinator_toolbar_binding, so
                // NotificationsActivity and OtherAppsActivity pass the same layout resource to the
                // superclass.
                return R.layout.coordinator_toolbar_binding;
            }
            case 24: {
                return R.layout.activity_create_timeline_item;
            }
            case 25: {
                return R.layout.coordinator_toolbar_binding;
            }
            case 26: {
                return R.layout.activity_timeline_details;
            }
            case 27: {
                // Unlike the other cases, this id is written as an integer literal rather than an
                // R.layout reference; it is passed to the superclass unchanged.
                return 2131558444;
            }
            case 28: {
                // 28 is the highest variant with its own case; any larger value falls through to
                // the default below.
                return R.layout.activity_report_item;
            }
            default: {
                // Variant 0 and every unmatched value get activity_on_boarding, in step with the
                // constructor's default branch, which registers the OnBoardingActivity injector.
                return R.layout.activity_on_boarding;
            }
        }
    }
}
