/*
 * Dagger members injector for UserInfoImpl: it places a UserRepository from its Provider into the
 * instance's package-private field, using injectMembers or the static helper.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.other.respository.UserRepository;

public final class UserInfoImpl_MembersInjector implements MembersInjector<UserInfoImpl> {
  private final Provider<UserRepository> mUserInfoRepositoryProvider;

  public UserInfoImpl_MembersInjector(Provider<UserRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<UserInfoImpl> create(Provider<UserRepository> mUserInfoRepositoryProvider) {
    return new UserInfoImpl_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoImpl instance) {
    // Stops a null target early with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Static form for callers with only a Provider; without the null check a null instance throws at
   * the field write.
   */
  public static void injectMUserInfoRepository(UserInfoImpl instance, Provider<UserRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
