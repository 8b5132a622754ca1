package app.common;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import app.di.ServiceContainer;
import app.di.ServiceModule2;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The builder of the view-model component that Hilt's view-model factory asks for (one component per
 * view model, a child of the activity-retained component). The id is the binding id it was created for.
 */
public final class PreferenceEditor implements ViewModelComponentBuilder {

    public final int id;
    public final ServiceContainer container;
    public final ServiceModule2 retainedComponent;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public PreferenceEditor(int id, ServiceContainer container, ServiceModule2 retainedComponent) {
        this.id = id;
        this.container = container;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new Component(container, retainedComponent, savedStateHandle, viewModelLifecycle);
    }

    /**
     * The view-model component. Its map holds a provider for each view model keyed in
     * app.di.ScopedComponent.createViewModelRegistry; a class that is not keyed there is built by the
     * activity's or fragment's default factory instead, so no key may stand without its provider here.
     */
    public static final class Component implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        public final ServiceContainer container;
        public final ServiceModule2 retainedComponent;
        public final SavedStateHandle savedStateHandle;
        public final ViewModelLifecycle viewModelLifecycle;

        Component(ServiceContainer container, ServiceModule2 retainedComponent, SavedStateHandle savedStateHandle,
                ViewModelLifecycle viewModelLifecycle) {
            this.container = container;
            this.retainedComponent = retainedComponent;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return HiltViewModelMapKt.hiltViewModelMap(container, savedStateHandle);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
