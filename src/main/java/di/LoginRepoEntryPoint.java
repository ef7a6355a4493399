/*
 * Declares a Hilt entry point on the singleton component, through which code built outside
 * injection gets the application-wide LoginRepo.
 */
package di;

import com.welretro.jointdist.login.repo.LoginRepo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Lets code outside injection (the token refresh) reach the login repository.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LoginRepoEntryPoint {
    LoginRepo getLoginRepo();
}
