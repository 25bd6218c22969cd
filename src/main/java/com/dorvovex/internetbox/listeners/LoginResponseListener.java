/*
 * Turns the outcome of an admin login request into callbacks on a LoginResponseInterface. The
 * caller sets the admin password and the interface before the response arrives. onSuccess checks
 * the HTTP status and the parsed AuthenticationResult, and onError sorts Retrofit errors by kind.
 * On an authenticated 200, the app holder records the admin authorization with the stored
 * password, then proceedWithMode runs. Each callback is skipped while no interface is set.
 */
package com.dorvovex.internetbox.listeners;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.homeapi.RetrofitResponseListener;

import retrofit2.Response;

public class LoginResponseListener extends RetrofitResponseListener<Response<LoginResponse>> {

    /**
     * Handed to the app holder on a successful login; it stays null unless setAdminPassword was
     * called first.
     */
    private String adminPassword;
    private LoginResponseInterface loginResponseInterface;

    public LoginResponseListener() {
        super(null);
    }

    @Override
    public void onSuccess(Response<LoginResponse> data) {
        // A 200 whose body does not give a successfully authenticated result falls through to
        // loginFailed, as does any status other than 200 or 401.
        if (data.code() == HttpStatus.OK.code()) {
            AuthenticationResult result = AuthenticationResult.build(data);
            if (result != null && result.successfullyAuthenticated()) {
                // Runs before proceedWithMode, so the app holder already has the result when the
                // callback fires.
                IBAppHolder.getApp().handleAdminAuthorizationSuccess(result, adminPassword);
                proceedWithMode();
                return;
            }
        } else if (data.code() == HttpStatus.UNAUTHORIZED.code()) {
            loginFailedWithNotCorrectPassword();
            return;
        }
        loginFailed();
    }

    @Override
    public void onError(Throwable throwable) {
        // Not-found responses and throwables that are not RetrofitException end in loginFailed,
        // and unauthorized ends in the wrong-password path. Any other Retrofit error is reported
        // as the ACTION_ERROR result code.
        if (throwable instanceof RetrofitException) {
            final RetrofitException exception = (RetrofitException) throwable;

            if (exception.isResponseNotFound()) {
                loginFailed();
            } else if (exception.isResponseUnauthorized()) {
                loginFailedWithNotCorrectPassword();
            } else {
                sendResultCode(SettingsLauncher.ResultCode.ACTION_ERROR);
            }
        } else {
            loginFailed();
        }
    }

    public void setAdminPassword(final String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setLoginResponseInterface(final LoginResponseInterface loginResponseInterface) {
        this.loginResponseInterface = loginResponseInterface;
    }


    /**
     * Each forwarding helper does nothing while no interface is set, so outcomes that arrive
     * before setLoginResponseInterface are dropped.
     */
    private void loginFailed() {
       if (loginResponseInterface != null) {
           loginResponseInterface.loginFailed();
       }
    }

    private void loginFailedWithNotCorrectPassword() {
        if (loginResponseInterface != null) {
            loginResponseInterface.loginFailedWithNotCorrectPassword();
        }
    }

    private void proceedWithMode() {
        if (loginResponseInterface != null) {
            loginResponseInterface.proceedWithMode();
        }
    }

    private void sendResultCode(SettingsLauncher.ResultCode resultCode) {
        if (loginResponseInterface != null) {
            loginResponseInterface.sendResultCode(resultCode);
        }
    }



    /**
     * Only proceedWithMode must be implemented. The three failure callbacks default to empty
     * bodies, so an implementer that overrides none of them gets no failure notice.
     */
    public interface LoginResponseInterface {
        void proceedWithMode();

        default void loginFailed() {};
        default void loginFailedWithNotCorrectPassword() {};
        default void sendResultCode(SettingsLauncher.ResultCode resultCode) {};
    }
}
