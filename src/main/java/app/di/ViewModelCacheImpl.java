/*
 * View-model registry that maps four fully qualified view-model class names to providers that
 * construct them. The constructor creates four ViewModelProvider2 instances with indices 0 to 3,
 * each holding the singleton component and this object. getHiltViewModelMap returns a new map on
 * every call, pointing at those same provider objects. The providers are not memoized, so each get
 * builds a new view model.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelCacheImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent  {
    public final SingletonComponentImpl singletonComponent;

    public ViewModelProvider2 blackListVMProvider;

    public ViewModelProvider2 multiLangVMProvider;

    public ViewModelProvider2 soundNoticeVMProvider;

    public ViewModelProvider2 splashVMProvider;

    public ViewModelCacheImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        initialize(singletonComponent, activityRetainedComponent);
    }

    private void initialize(final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent) {
        // Each index must match the case in ViewModelProvider2.get for the class name it is
        // registered under below; a mismatch would build the wrong view model for that key.
        this.blackListVMProvider = new ViewModelProvider2(singletonComponent, this, 0);
        this.multiLangVMProvider = new ViewModelProvider2(singletonComponent, this, 1);
        this.soundNoticeVMProvider = new ViewModelProvider2(singletonComponent, this, 2);
        this.splashVMProvider = new ViewModelProvider2(singletonComponent, this, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>(4);
        // Raw casts bridge ViewModelProvider2, a raw Provider, to the typed map.
        map.put("com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM", (Provider) blackListVMProvider);
        map.put("com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM", (Provider) multiLangVMProvider);
        map.put("com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM", (Provider) soundNoticeVMProvider);
        map.put("com.torretia.whocalledme.number.announcer.ui.splash.SplashVM", (Provider) splashVMProvider);
        return map;
    }
}
