/*
 * Writes an OtherRespository from the held Provider into an existing NewsMessageImpl, asking the
 * Provider on every injection, so whether instances share a repository follows the Provider's own
 * rules.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.OtherRespository;

public final class NewsMessageImpl_MembersInjector implements MembersInjector<NewsMessageImpl> {
  private final Provider<OtherRespository> otherRespositoryProvider;

  public NewsMessageImpl_MembersInjector(Provider<OtherRespository> otherRespositoryProvider) {
    this.otherRespositoryProvider = otherRespositoryProvider;
  }

  public static MembersInjector<NewsMessageImpl> create(
      Provider<OtherRespository> otherRespositoryProvider) {
    return new NewsMessageImpl_MembersInjector(otherRespositoryProvider);
  }

  @Override
  public void injectMembers(NewsMessageImpl instance) {
    // Guards against a null target with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.otherRespository = otherRespositoryProvider.get();
  }

  /**
   * Makes the same write without the guard, so null input throws a plain NullPointerException.
   */
  public static void injectOtherRespository(
      NewsMessageImpl instance, Provider<OtherRespository> otherRespositoryProvider) {
    instance.otherRespository = otherRespositoryProvider.get();
  }
}
