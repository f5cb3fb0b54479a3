/*
 * Supplies LoginUseCase objects from an AuthRepository provider. create and the constructor store
 * the provider, and get asks it for a repository and passes that to newInstance, which constructs
 * a new LoginUseCase on every call.
 */
package com.elnodor.domain.usecase;

import domain.AuthRepository;

import app.ai.LoginUseCase;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Provider
{
    private final Provider<AuthRepository> repositoryProvider;

    public LoginUseCase_Factory(Provider<AuthRepository> provider)
    {
        this.repositoryProvider = provider;
    }

    public static LoginUseCase_Factory create(Provider<AuthRepository> provider)
    {
        return new LoginUseCase_Factory(provider);
    }

    public static LoginUseCase newInstance(AuthRepository repository)
    {
        return new LoginUseCase(repository);
    }

    @Override 
    public LoginUseCase get()
    {
        return newInstance(this.repositoryProvider.get());
    }
}
