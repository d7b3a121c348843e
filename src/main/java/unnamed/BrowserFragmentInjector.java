/*
 * Assigns a fresh DAO from the provider to BrowserFragment's bookmarkStore each time injectMembers
 * runs.
 */
package unnamed;

import com.pelvalix.videodownloader.fragments.BrowserFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets BrowserFragment's DAO from the provider on each injection.
 */
public final class BrowserFragmentInjector implements MembersInjector<BrowserFragment> {
  private final Provider<AppDatabase> daoProvider;

  public BrowserFragmentInjector(Provider<AppDatabase> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<BrowserFragment> create(Provider<AppDatabase> daoProvider) {
    return new BrowserFragmentInjector(daoProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // A null fragment is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider. Whether the same instance comes back depends on the
    // provider's scope.
    instance.bookmarkStore = daoProvider.get();
  }
}
