/*
 * Supplies the app-wide objects, all rooted in one MyApplication. The providers chain: the
 * application gives the default shared preferences, which SettingsStore wraps, and the opened
 * database, which DaoProvider wraps as the DAO; callers pass each result on to the next provider.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.pelvalix.videodownloader.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the application graph's objects. The event bus logs nothing for events no one receives.
 */
public final class AppModule {

    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * Each call builds a separate bus, so posters and subscribers only meet when they share one
     * instance.
     */
    EventBus provideEventBus() {
        return EventBus.builder()
                .logNoSubscriberMessages(false)
                .build();
    }

    SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    SettingsStore provideSettings(SharedPreferences preferences) {
        return new SettingsStore(preferences);
    }



    SQLiteDatabase provideDatabase(Application application) {
        return AppDatabaseHelper.openDatabase(application);
    }

    AppDatabase provideDao(SQLiteDatabase database) {
        return DaoProvider.create(database);
    }

}
