package unnamed;

import android.app.Application;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.fragments.BrowserFragment;
import com.pelvalix.videodownloader.service.DownloadService;
import com.pelvalix.videodownloader.view.customview.DownloadView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

public interface AppComponent {
    /**
     * Each method fills the injected fields of the given object from the shared application graph.
     */
    void injectApplication(Application applog);

    void injectHomeActivity(HomeActivity homeActivity);

    void injectBrowserFragment(BrowserFragment tabManage);


    void injectDownloadService(DownloadService downloadService);


    void injectDownloadView(DownloadView downloadView);


    void injectPrivateWebView(PrivateWebView privateWebView);

}
