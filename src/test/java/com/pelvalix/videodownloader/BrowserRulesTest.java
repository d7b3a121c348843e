/*
 * Robolectric tests on the shared application that check the rules beneath the browser screens.
 * They cover how AppPreferences turns a chosen engine name, or a stored override, into home and
 * search URLs, and how AdBlockFilter matches only the host of a URL. They also check how
 * SuggestionBookmarkDatabase refuses duplicates and caps matches, and how TabDatabase updates and
 * deletes by row id. Each test opens its own store on the application and checks it only through
 * that store's public methods.
 */
package com.pelvalix.videodownloader;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AdBlockFilter;
import unnamed.AppPreferences;
import unnamed.SearchSuggestion;
import unnamed.SuggestionBookmarkDatabase;
import unnamed.Tab;
import unnamed.TabDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the browser rests on: engine addresses, ad host matching, stored suggestions and tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void engineGivesHomeAndSearchUrlUnlessOverridden() {
        // With no engine chosen, both URLs fall back to the Google home and search addresses.
        assertEquals("http://www.google.com", AppPreferences.getHomePage(app));
        assertEquals("http://www.google.com/search?q=", AppPreferences.getSearchUrl(app));
        String[][] engines = {
                {"DuckDuckGo", "https://duckduckgo.com", "https://duckduckgo.com/?q="},
                {"Yahoo", "https://search.yahoo.com", "https://search.yahoo.com/search?p="},
                {"Yandex", "https://yandex.ru", "https://yandex.ru/yandsearch?text="}};
        // Each engine name given to setSearchEngine must switch the home page and the search
        // prefix together.
        for (String[] engine : engines) {
            AppPreferences.setSearchEngine(app, engine[0]);
            assertEquals(engine[1], AppPreferences.getHomePage(app));
            assertEquals(engine[2], AppPreferences.getSearchUrl(app));
        }
        // The raw keys "prefs_default_web_page" and "prefs_search_engine" take precedence over the
        // engine choice; commit writes at once, so the reads below already see them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("prefs_default_web_page", "http://127.0.0.1/start")
                .putString("prefs_search_engine", "http://127.0.0.1/find?q=").commit();
        assertEquals("http://127.0.0.1/start", AppPreferences.getHomePage(app));
        assertEquals("http://127.0.0.1/find?q=", AppPreferences.getSearchUrl(app));
    }

    @Test
    public void adHostMatchesTheHostOnly() throws Exception {
        // The polling loop asks about a host from the list every 10 ms for up to five seconds; if
        // the list never loads, the asserts below fail instead of hanging.
        AdBlockFilter filter = new AdBlockFilter(app);
        // ad_list.txt is read on a thread of its own
        for (long end = System.currentTimeMillis() + 5000; !filter.isAdHost("http://ads.example.com/")
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
        }
        // A match ignores letter case, scheme, port, path and query, and also accepts an address
        // given without a scheme.
        assertTrue(filter.isAdHost("https://WWW.Ads.Example.com/banner.js"));
        assertTrue(filter.isAdHost("http://ads.example.com:8080/x?y=1"));
        assertTrue(filter.isAdHost("ads.example.com/banner.js"));
        // The host itself must match: the name appearing in a path, a longer host that ends with
        // it, or a host containing a space does not count.
        assertFalse(filter.isAdHost("http://127.0.0.1/ads.example.com"));
        assertFalse(filter.isAdHost("http://notads.example.com/"));
        assertFalse(filter.isAdHost("http://ads example.com/"));
    }

    @Test
    public void suggestionsAreStoredOnceAndOfferedTwoAtMost() {
        SuggestionBookmarkDatabase store = new SuggestionBookmarkDatabase(app);
        // addSuggestion returns false when the same name is already stored.
        assertTrue(store.addSuggestion(new SearchSuggestion("cats")));
        assertFalse(store.addSuggestion(new SearchSuggestion("cats")));
        store.addSuggestion(new SearchSuggestion("cat videos"));
        store.addSuggestion(new SearchSuggestion("black cat"));
        store.addSuggestion(new SearchSuggestion("dogs"));

        // "cat" matches three stored names by substring and "dogs" not at all, yet the test
        // expects only two results, "black cat" before "cat videos".
        SearchSuggestion[] found = store.searchSuggestions("cat");
        assertEquals(2, found.length);
        assertEquals("black cat", found[0].name);
        assertEquals("cat videos", found[1].name);
        assertEquals(0, store.searchSuggestions("bird").length);
    }

    @Test
    public void tabUpdateAndRemoveTouchOnlyTheirRow() {
        TabDatabase tabs = new TabDatabase(app);
        tabs.addTab(new Tab("http://127.0.0.1/a", "A"));
        tabs.addTab(new Tab("http://127.0.0.1/b", "B"));
        tabs.addTab(new Tab("http://127.0.0.1/c", "C"));
        List<Tab> stored = tabs.getTabs();

        // Ids are read back through getTabs because new Tab(url, title) leaves the id unset; index
        // 1 is expected to be B, as rows come back in insertion order.
        tabs.updateTab(stored.get(1).getId(), "http://127.0.0.1/b2", "B2");
        tabs.removeTab(stored.get(0).getId());
        stored = tabs.getTabs();
        // After A is removed and B updated, two rows remain and C is unchanged, so each call
        // touched only the row with the given id.
        assertEquals(2, stored.size());
        assertEquals("http://127.0.0.1/b2", stored.get(0).getUrl());
        assertEquals("B2", stored.get(0).getTitle());
        assertEquals("http://127.0.0.1/c", stored.get(1).getUrl());
        assertEquals("C", stored.get(1).getTitle());
    }
}
