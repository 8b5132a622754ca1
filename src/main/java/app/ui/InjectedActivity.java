/*
 * Activity base that creates one ActivityComponentManager per instance on first need. That manager
 * serves as the generated component, supplies the SavedStateHandleHolder that onCreate stores and
 * onDestroy clears, and backs the default ViewModel factory through Hilt's
 * DefaultViewModelFactories. Variant only matters in the constructor. Variant 1 gives the base
 * class layout 0 and casts this to ContactSelectorActivity for its listener. Any other variant
 * uses R.layout.injected_activity and casts to SavedBookmarkActivity, so a subclass of the wrong
 * type fails there with ClassCastException. Every other switch runs identical code in both arms.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.content.ContextListener;
import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity with a lazily created component manager.
 */
public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager<Object> {

	/**
	 * Volatile so the double-checked creation in getComponentManager publishes the fully built
	 * manager to threads that read it without the lock.
	 */
	public volatile ActivityComponentManager componentManager;

	public SavedStateHandleHolder componentStore;

	/**
	 * Final monitor, so every caller of getComponentManager synchronizes on the same object.
	 */
	public final Object lock;

	public boolean injected;

	public final int variant;

	public InjectedActivity(int variant) {
		super(variant != 1 ? R.layout.injected_activity : 0);
		this.variant = variant;
		lock = new Object();
		injected = false;
		if (variant == 1) {
			addOnContextAvailableListener(new ContextListener((ContactSelectorActivity) this, 13));
		} else {
			addOnContextAvailableListener(new ContextListener((SavedBookmarkActivity) this, 16));
		}
	}

	@Override
	public final Object generatedComponent() {
		switch (variant) {
			case 0:
				return getComponentManager().generatedComponent();
			default:
				return getComponentManager().generatedComponent();
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		switch (variant) {
			case 0:
				// The superclass factory is passed as the delegate that Hilt's activity factory
				// wraps.
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
			default:
				return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}
	}

	public final ActivityComponentManager getComponentManager() {
		switch (variant) {
			case 0:
				// The unlocked check skips synchronization once the manager exists; the check
				// inside the lock stops two threads that both saw null from creating two managers.
				if (this.componentManager == null) {
					synchronized (this.lock) {
						if (this.componentManager == null) {
							this.componentManager = new ActivityComponentManager((Activity) this);
						}
					}
				}
				return this.componentManager;
			default:
				if (this.componentManager == null) {
					synchronized (this.lock) {
						if (this.componentManager == null) {
							this.componentManager = new ActivityComponentManager((Activity) this);
						}
					}
				}
				return this.componentManager;
		}
	}

	/** The screen navigator, under the name the bookmarks screen reads. */
	public final app.deeplink.ActivityNavigator getNavigator2() {
		return getNavigator();
	}

	/** The deep link router, under the name the bookmarks screen reads. */
	public final app.deeplink.DeepLinkRouter getUrlNavigator2() {
		return getDeepLinkRouter();
	}

	@Override
	public void onCreate(Bundle bundle) {
		switch (variant) {
			case 0:
				super.onCreate(bundle);
				// The store is set up only when the application implements GeneratedComponentManager; otherwise
				// componentStore stays null, which onDestroy tolerates.
				if (getApplication() instanceof GeneratedComponentManager) {
					// getComponentManager creates the manager here if nothing requested it
					// earlier.
					SavedStateHandleHolder store = getComponentManager().getSavedStateHandleHolder();
					this.componentStore = store;
					// The creation extras are attached only when isInvalid() reports the holder as fresh.
					if (store.isInvalid()) {
						this.componentStore.setExtras(getDefaultViewModelCreationExtras());
					}
				}
				break;
			default:
				super.onCreate(bundle);
				if (getApplication() instanceof GeneratedComponentManager) {
					SavedStateHandleHolder store = getComponentManager().getSavedStateHandleHolder();
					this.componentStore = store;
					if (store.isInvalid()) {
						this.componentStore.setExtras(getDefaultViewModelCreationExtras());
						break;
					}
				}
				break;
		}
	}

	@Override
	public final void onDestroy() {
		switch (variant) {
			case 0: {
				super.onDestroy();
				// Read once into a local so the null check and clear use the same reference.
				SavedStateHandleHolder store = this.componentStore;
				if (store != null) {
					// Clearing the holder drops what onCreate attached once the activity is gone.
					store.clear();
					break;
				}
				break;
			}
			default: {
				super.onDestroy();
				SavedStateHandleHolder store = this.componentStore;
				if (store != null) {
					store.clear();
					break;
				}
				break;
			}
		}
	}
}
