/*
 * Writes six dependencies into MainActivity's fields: theme preferences, token manager, security
 * preferences, biometric authenticator, session manager and audio player controller. Each one
 * comes from a Provider given at construction. injectMembers calls each provider's get() in turn
 * and stores the result through a static helper for that field. The static helpers are public and
 * take the instance, so each field can also be set on its own.
 */
package com.elnodor;

import app.audio.miniplayer.AudioPlayerController;
import app.net.SessionManager;
import app.settings.BiometricAuthenticator;
import app.settings.SecurityPrefs;
import app.settings.TokenManager;
import theme.ThemePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ThemePreferences> themePreferencesProvider;
    private final Provider<TokenManager> tokenManagerProvider;
    private final Provider<SecurityPrefs> securityPreferencesProvider;
    private final Provider<BiometricAuthenticator> biometricAuthManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AudioPlayerController> audioHandlerProvider;

    /**
     * Stores the providers without calling them, so nothing is fetched until injectMembers runs.
     */
    public MainActivity_MembersInjector(Provider<ThemePreferences> themePreferencesProvider, Provider<TokenManager> tokenManagerProvider, Provider<SecurityPrefs> securityPreferencesProvider, Provider<BiometricAuthenticator> biometricAuthManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AudioPlayerController> audioHandlerProvider) {
        this.themePreferencesProvider = themePreferencesProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.securityPreferencesProvider = securityPreferencesProvider;
        this.biometricAuthManagerProvider = biometricAuthManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.audioHandlerProvider = audioHandlerProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<ThemePreferences> themePreferencesProvider, Provider<TokenManager> tokenManagerProvider, Provider<SecurityPrefs> securityPreferencesProvider, Provider<BiometricAuthenticator> biometricAuthManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AudioPlayerController> audioHandlerProvider) {
        return new MainActivity_MembersInjector(themePreferencesProvider, tokenManagerProvider, securityPreferencesProvider, biometricAuthManagerProvider, sessionManagerProvider, audioHandlerProvider);
    }

    public static void injectAudioHandler(MainActivity instance, AudioPlayerController audioHandler) {
        // This writes the field directly, so the field must not be private for the code to
        // compile. A null argument is stored as it is.
        instance.audioHandler = audioHandler;
    }

    public static void injectBiometricAuthManager(MainActivity instance, BiometricAuthenticator biometricAuthManager) {
        instance.biometricAuthManager = biometricAuthManager;
    }

    public static void injectSecurityPreferences(MainActivity instance, SecurityPrefs securityPreferences) {
        instance.securityPreferences = securityPreferences;
    }

    public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectThemePreferences(MainActivity instance, ThemePreferences themePreferences) {
        instance.themePreferences = themePreferences;
    }

    public static void injectTokenManager(MainActivity instance, TokenManager tokenManager) {
        instance.tokenManager = tokenManager;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Providers are called in field declaration order. A scoped provider returns its shared
        // instance on each call, while an unscoped one may create a new object every time the
        // activity is injected.
        injectThemePreferences(instance, themePreferencesProvider.get());
        injectTokenManager(instance, tokenManagerProvider.get());
        injectSecurityPreferences(instance, securityPreferencesProvider.get());
        injectBiometricAuthManager(instance, biometricAuthManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        // If any provider's get() throws, the fields after it stay unset while the earlier ones
        // keep their new values.
        injectAudioHandler(instance, audioHandlerProvider.get());
    }
}
