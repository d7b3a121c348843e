/*
 * Declares the classes that receive injected fields from the app's component; DaggerAppComponent
 * implements each method by running that class's members injector.
 */
package unnamed;

import android.app.Application;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.fragments.BrowserFragment;
import com.pelvalix.videodownloader.service.DownloadService;
import com.pelvalix.videodownloader.view.customview.DownloadView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

public interface AppComponent {
    /**
     * DaggerAppComponent runs a no-op injector here, so the Application receives no fields.
     */
    void inject(Application application);

    void inject(HomeActivity homeActivity);

    void inject(BrowserFragment browserFragment);


    void inject(DownloadService downloadService);


    void inject(DownloadView downloadView);


    void inject(PrivateWebView privateWebView);

}
