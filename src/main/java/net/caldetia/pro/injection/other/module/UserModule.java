/*
 * Binds the service interfaces to their implementations. Each method returns the injected
 * implementation unchanged, so a request for UserInfoServer or AuthenticationServer yields a
 * UserInfoImpl or an AuthenticationImpl.
 */
package net.caldetia.pro.injection.other.module;

import dagger.Provides;

import net.caldetia.pro.service.other.AuthenticationServer;
import net.caldetia.pro.service.other.UserInfoServer;
import net.caldetia.pro.service.other.imp.AuthenticationImpl;
import net.caldetia.pro.service.other.imp.UserInfoImpl;

@dagger.Module
public class UserModule {

    @Provides
    public UserInfoServer provideUserInfoServer(UserInfoImpl userInfoServer) {
        return userInfoServer;
    }

    @Provides
    public AuthenticationServer provideAuthenticationServer(AuthenticationImpl authenticationServer) {
        return authenticationServer;
    }
}
