package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.module.AppModule;
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList;
import com.torretia.whocalledme.number.announcer.data.model.LanguageUI;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import contacts.AnalyticsService;
import dao.BlackListDao;
import dao.LanguageDao;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The singleton graph hands out one database whose DAOs write and read both tables. */
@RunWith(RobolectricTestRunner.class)
public class SingletonComponentImplTest {
    private final SingletonComponentImpl component = new SingletonComponentImpl(
            new AppModule(), new ApplicationContextModule(RuntimeEnvironment.getApplication()));

    @Test
    public void daosFromTheGraphWriteAndReadTheirTables() {
        LanguageDao languageDao = (LanguageDao) component.multiLangProvider.get();
        languageDao.insertAll(Collections.singletonList(new LanguageUI(0, "English", "en", true)));
        List<LanguageUI> languages = languageDao.getAll();
        assertEquals(1, languages.size());
        assertEquals("en", languages.get(0).getCode());

        BlackListDao blackListDao = (BlackListDao) component.blackListProvider.get();
        assertSame(blackListDao, component.blackListProvider.get());
        long id = blackListDao.insert(new ItemBlackList(0, "0123456789"));
        assertEquals(Collections.singletonList(new ItemBlackList(id, "0123456789")),
                new AnalyticsService(blackListDao).getBlackList());
        assertEquals(1, blackListDao.delete("0123456789"));
        assertEquals(0, new AnalyticsService(blackListDao).getBlackList().size());
    }
}
