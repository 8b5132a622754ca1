package di;

import androidx.fragment.app.Fragment;

import app.di.ScopedComponent;
import app.di.ServiceContainer;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import commentactions.CommentActionsEntryPoint;
import communities.CommunitiesEntryPoint;
import communities.CommunityInfoEntryPoint;
import contactdetails.ContactDetailsEntryPoint;
import contacts.HomeContactsEntryPoint;
import documents.DocumentsEntryPoint;
import eventdetails.EventDetailEntryPoint;
import formbinding.FormBindingEntryPoint;
import menu.MenuEntryPoint;
import news.NewsCommentsEntryPoint;
import evtafen.EvtaFenEntryPoint;
import notification.NotificationsEntryPoint;
import pageitem.PageInfoEntryPoint;
import pages.PagesEntryPoint;
import password.PasswordEntryPoint;
import password.PasswordSecurityEntryPoint;
import search.SearchEntryPoint;
import search2.SearchResultsEntryPoint;
import tasks.ContactSearchEntryPoint;
import wiki.WikiEntryPoint;
import app.onboarding.WelcomeEntryPoint;
import app.onboarding.AccountAccessorProxy;
import app.onboarding.ChangePasswordEntryPoint;
import app.onboarding.HiltBaseEntryPoint;
import app.news.FeedAction;
import app.news.FeedItemMarkerB;

/**
 * The fragment component: one per fragment of the Hilt bases (app.onboarding.HiltBaseFragment), a child
 * of its activity's component (app.di.ScopedComponent), which builds it through {@link Builder}. It
 * implements the fragments' entry points; the bases read the bindings of the two parents through it.
 */
public final class FragmentComponentImpl implements FragmentComponent,
        CommentActionsEntryPoint,
        CommunitiesEntryPoint,
        CommunityInfoEntryPoint,
        ContactDetailsEntryPoint,
        HomeContactsEntryPoint,
        DocumentsEntryPoint,
        EventDetailEntryPoint,
        FormBindingEntryPoint,
        MenuEntryPoint,
        NewsCommentsEntryPoint,
        EvtaFenEntryPoint,
        NotificationsEntryPoint,
        PageInfoEntryPoint,
        PagesEntryPoint,
        PasswordEntryPoint,
        PasswordSecurityEntryPoint,
        SearchEntryPoint,
        SearchResultsEntryPoint,
        ContactSearchEntryPoint,
        WikiEntryPoint,
        WelcomeEntryPoint,
        AccountAccessorProxy,
        ChangePasswordEntryPoint,
        HiltBaseEntryPoint,
        FeedAction,
        FeedItemMarkerB {

    public final ServiceContainer appComponent;

    public final ScopedComponent activityComponent;

    public final Fragment fragment;

    public FragmentComponentImpl(ServiceContainer appComponent, ScopedComponent activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /** What Hilt's FragmentComponentManager asks the activity component for. */
    public static final class Builder implements FragmentComponentBuilder {
        private final ScopedComponent activityComponent;
        private Fragment fragment;

        public Builder(ScopedComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(activityComponent.parent, activityComponent, fragment);
        }
    }
}
