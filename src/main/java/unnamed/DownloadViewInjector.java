/*
 * Dagger members injector for DownloadView: on each injectMembers call it assigns the view's
 * eventBus field from the EventBus provider it was built with.
 */
package unnamed;

import com.pelvalix.videodownloader.view.customview.DownloadView;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DownloadViewInjector implements MembersInjector<DownloadView> {
    private final Provider<EventBus> provider;

    public DownloadViewInjector(Provider<EventBus> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<DownloadView> create(Provider<EventBus> provider) {
        return new DownloadViewInjector(provider);
    }

    @Override
    public void injectMembers(DownloadView view) {
        // A null view fails at once with an explicit message instead of failing later on the field
        // write.
        if(view == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is asked on every injection, so whether views share one bus depends on how
        // the provider is scoped.
        view.eventBus = this.provider.get();
    }
}
