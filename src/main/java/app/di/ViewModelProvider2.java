/*
 * Builds one of four view models, chosen by a fixed integer index, and pulls dependencies from the
 * singleton component. Each get constructs a new view model. The singleton providers it reads are
 * memoized, so the objects cast to BlackListDao, LanguageDao and RemoteConfigService are shared
 * across view models.
 */
package app.di;

import dao.BlackListDao;
import dao.LanguageDao;
import javax.inject.Provider;
import app.speech.RemoteConfigService;
import app.util2.LanguageRepository;

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM;
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM;
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM;
import com.torretia.whocalledme.number.announcer.ui.splash.SplashVM;

import contacts.AnalyticsService;

public final class ViewModelProvider2 implements Provider {
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelCacheImpl viewModelComponent;
    public final int id;

    public ViewModelProvider2(SingletonComponentImpl singletonComponent,
            ViewModelCacheImpl viewModelComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
        case 0: // com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM 
        // Wraps the black-list provider's object, cast to BlackListDao, in a new AnalyticsService.
        // A differently typed object would throw ClassCastException.
        return new BlackListVM(new AnalyticsService((BlackListDao) singletonComponent.blackListProvider.get()));

        case 1: // com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM 
        // Reaches the singleton component through the cache's field. Both paths lead to the
        // instance passed to the cache's constructor.
        return new MultiLangVM(new LanguageRepository((LanguageDao) viewModelComponent.singletonComponent.multiLangProvider.get()));

        case 2: // com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM 
        // Takes no dependencies.
        return new SoundNoticeVM();

        case 3: // com.torretia.whocalledme.number.announcer.ui.splash.SplashVM 
        return new SplashVM((RemoteConfigService) singletonComponent.splashProvider.get());

        // Any index outside 0 to 3, for example 4, throws an AssertionError carrying that index.
        default: throw new AssertionError(id);
        }
    }
}
