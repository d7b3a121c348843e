/*
 * Dagger members injector for PrivateWebView: on each injectMembers call it assigns the view's
 * helper field from the SettingsStore provider it was built with.
 */
package unnamed;

import com.pelvalix.videodownloader.view.customview.PrivateWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateWebViewInjector implements MembersInjector<PrivateWebView> {
    private final Provider<SettingsStore> provider;

    public PrivateWebViewInjector(Provider<SettingsStore> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PrivateWebView> create(Provider<SettingsStore> provider) {
        return new PrivateWebViewInjector(provider);
    }

    @Override
    public void injectMembers(PrivateWebView view) {
        if(view == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is asked once per injection, so whether views share one SettingsStore
        // depends on the provider's scope.
        view.helper = this.provider.get();
    }
}
