package unnamed;

import com.pelvalix.videodownloader.view.customview.PrivateWebView;

/**
 * Sets the helper field of a PrivateWebView from the SettingsStore provider on each injection.
 */
public final class PrivateWebViewInjector implements cnv<PrivateWebView> {
    private static final boolean $assertionsOff = true;
    private final con<SettingsStore> provider;

    public PrivateWebViewInjector(con<SettingsStore> provider) {
        super();
        if(!$assertionsOff && provider == null) {
            throw new AssertionError();
        }

        this.provider = provider;
    }

    public static cnv<PrivateWebView> create(con<SettingsStore> provider) {
        return new PrivateWebViewInjector(provider);
    }

    @Override
    public void a(PrivateWebView view) {
        if(view == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each injection fetches the value from the provider again instead of caching it.
        view.helper = this.provider.b();
    }
}
