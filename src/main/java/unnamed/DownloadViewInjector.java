package unnamed;

import com.pelvalix.videodownloader.view.customview.DownloadView;

/**
 * Sets the event bus on a DownloadView from the provider each time it is injected.
 */
public final class DownloadViewInjector implements cnv<DownloadView> {
    private static final boolean $assertionsOff = true;
    private final con<AppConfig> provider;

    public DownloadViewInjector(con<AppConfig> provider) {
        super();
        if(!$assertionsOff && provider == null) {
            throw new AssertionError();
        }

        this.provider = provider;
    }

    public static cnv<DownloadView> create(con<AppConfig> provider) {
        return new DownloadViewInjector(provider);
    }

    @Override
    public void a(DownloadView view) {
        if(view == null) {
            // A null view is rejected up front so the failure names the injection, not the field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        view.eventBus = this.provider.b();
    }
}
