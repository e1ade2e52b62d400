/*
 * Dagger members injector for AuthenticationImpl: it copies a UserRepository from its Provider
 * into the instance's package-private field, through injectMembers or through the static helper.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.other.respository.UserRepository;

public final class AuthenticationImpl_MembersInjector implements MembersInjector<AuthenticationImpl> {
  private final Provider<UserRepository> mUserInfoRepositoryProvider;

  public AuthenticationImpl_MembersInjector(Provider<UserRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<AuthenticationImpl> create(Provider<UserRepository> mUserInfoRepositoryProvider) {
    return new AuthenticationImpl_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationImpl instance) {
    // Rejects a null target up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called once per injection; whether the same repository comes back each time
    // depends on how that Provider is bound.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Static form taking the Provider directly; it skips the null check, so a null instance fails
   * only at the assignment.
   */
  public static void injectMUserInfoRepository(AuthenticationImpl instance, Provider<UserRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
