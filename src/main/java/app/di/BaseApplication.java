package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.talberix.airpodsking.MyApplication;

public abstract class BaseApplication extends Application implements ib.b {
    public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {});

    public boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // The flag makes injection happen at most once even if onCreate runs again, and it runs
        // before super.onCreate so the fields are set first.
        if (!injected) {
            injected = true;
            ((MyApplicationInjector) d()).injectApplication((MyApplication) this);
        }
        super.onCreate();
    }

    @Override
    public final Object d() {
        return componentManager.d();
    }
}
