package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.pelvalix.videodownloader.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the application graph's objects. The debug flag is fixed to false in provideConfig.
 */
public final class AppModule2 {

    private MyApplication application;

    public AppModule2(MyApplication application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    EventBus provideConfig() {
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
        // Opening the database is delegated; DaoFactory builds the DAO on top of it.
        return AppModule.openDatabase(application);
    }

    AppDatabase provideDao(SQLiteDatabase database) {
        return DaoProvider.create(database);
    }

}
