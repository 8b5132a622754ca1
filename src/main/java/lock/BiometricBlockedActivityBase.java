package lock;

import android.app.Activity;
import androidx.lifecycle.ViewModelProvider;
import app.activity.injection.ActivityInjector;
import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of {@link BiometricBlockedActivity}, as onboarding.BaseActivity is for the other screens: its layout,
 * its injector (ActivityInjector target 18), its activity component and the view-model factory that goes through it.
 */
public abstract class BiometricBlockedActivityBase extends base.BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    public BiometricBlockedActivityBase() {
        // The layout that ActionButtonBinding binds.
        super(R.layout.activity_biometric_blocked);
        addOnContextAvailableListener(new ActivityInjector((BiometricBlockedActivity) this, 18));
    }

    /** The activity component, made on first use. */
    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return component;
    }

    /** The blocked-unlock screen belongs to the app lock (its injector sets none of the base members): no idle lock here. */
    @Override
    public boolean isNotMainActivity() {
        return false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
