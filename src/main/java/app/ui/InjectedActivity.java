package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.w0_2;

import base.BaseActivity;
import app.content.ContextListener;
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;
import i0.e_2;
import p1.c_2;

/**
 * Base activity with a lazily created component manager.
 */
public abstract class InjectedActivity extends BaseActivity implements kc.b_2 {

	public volatile ic.b_2 componentManager;

	public e_2 componentStore;

	public final Object lock;

	public boolean injected;

	public final int variant;

	public InjectedActivity(int variant) {
		// Variant 1 passes layout 0; every other variant passes the fixed layout resource.
		super(variant != 1 ? 2131558462 : 0);
		this.variant = variant;
		lock = new Object();
		injected = false;
		// The cast must match the variant: variant 1 only for ContactSelectorActivity, any other
		// value only for SavedBookmarkActivity, or it throws ClassCastException.
		if (variant == 1) {
			s(new ContextListener((ContactSelectorActivity) this, 13));
		} else {
			s(new ContextListener((SavedBookmarkActivity) this, 16));
		}
	}

	@Override
	public final Object A() {
		switch (variant) {
			case 0:
				return getComponentManager().A();
			default:
				return getComponentManager().A();
		}
	}

	@Override
	public final w0_2 F() {
		switch (variant) {
			case 0:
				return c_2.x(this, super.F());
			default:
				return c_2.x(this, super.F());
		}
	}

	/**
	 * Double-checked locking: the volatile field plus lock ensure that only one manager is created
	 * even under concurrent first calls.
	 */
	public final ic.b_2 getComponentManager() {
		switch (variant) {
			case 0:
				if (this.componentManager == null) {
					synchronized (this.lock) {
						if (this.componentManager == null) {
							this.componentManager = new ic.b_2((Activity) this);
						}
					}
				}
				return this.componentManager;
			default:
				if (this.componentManager == null) {
					synchronized (this.lock) {
						if (this.componentManager == null) {
							this.componentManager = new ic.b_2((Activity) this);
						}
					}
				}
				return this.componentManager;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		switch (variant) {
			case 0:
				super.onCreate(bundle);
				// The store is set up only when the application implements kc.b_2; otherwise
				// componentStore stays null, which onDestroy tolerates.
				if (getApplication() instanceof kc.b_2) {
					e_2 store = getComponentManager().b();
					this.componentStore = store;
					// G() is attached only when c() reports the store as fresh.
					if (store.c()) {
						this.componentStore.i = G();
					}
				}
				break;
			default:
				super.onCreate(bundle);
				if (getApplication() instanceof kc.b_2) {
					e_2 store = getComponentManager().b();
					this.componentStore = store;
					if (store.c()) {
						this.componentStore.i = G();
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
				e_2 store = this.componentStore;
				if (store != null) {
					// Clearing i drops what onCreate attached once the activity is gone.
					store.i = null;
					break;
				}
				break;
			}
			default: {
				super.onDestroy();
				e_2 store = this.componentStore;
				if (store != null) {
					store.i = null;
					break;
				}
				break;
			}
		}
	}
}
