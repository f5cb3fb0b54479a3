package com.elnodor;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when the context becomes available, which is before a subclass's code
        // after super.onCreate.
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        w9.c_2 hiltInternalFactoryFactory = ((w9.a_2) af.g_2.q(w9.a_2.class, this)).getHiltInternalFactoryFactory();
        // Wraps the default factory; requireNonNull fails fast if super returns null.
        return new w9.i_2(hiltInternalFactoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), hiltInternalFactoryFactory.b);
    }

    public void inject() {
        // Guards against a second injection; the flag is not synchronized.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the field is volatile so a manager built under the lock is seen
        // fully by other threads.
        if (componentManager == null) {
            Object componentManagerLock;
            componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Both constructors must register the listener, or this path never injects.
        _initHiltInternal();
    }
}
