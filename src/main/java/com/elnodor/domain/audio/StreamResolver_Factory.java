/*
 * Builds StreamResolver objects on demand. The factory keeps a Context provider, and each get call
 * takes a Context from it and passes it to newInstance, which constructs a new StreamResolver.
 */
package com.elnodor.domain.audio;

import android.content.Context;

import app.stream.StreamResolver;

import javax.inject.Provider;

public final class StreamResolver_Factory implements Provider
{
    private final Provider<Context> contextProvider;

    public StreamResolver_Factory(Provider<Context> provider)
    {
        this.contextProvider = provider;
    }

    public static StreamResolver_Factory create(Provider<Context> provider)
    {
        return new StreamResolver_Factory(provider);
    }

    public static StreamResolver newInstance(Context context)
    {
        return new StreamResolver(context);
    }

    @Override
    public StreamResolver get()
    {
        // The Context is fetched at call time, not at construction, so the provider is asked once
        // for every get call.
        return newInstance(this.contextProvider.get());
    }
}
