/*
 * Supplies AudioPlayerController objects for dependency injection. get pulls a Context and a
 * StreamResolver from the two stored providers and passes them to newInstance, which calls the
 * controller's constructor.
 */
package com.elnodor.presentation.audio;

import android.content.Context;

import app.audio.miniplayer.AudioPlayerController;
import app.stream.StreamResolver;

import javax.inject.Provider;

public final class AudioHandler_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<StreamResolver> streamResolverProvider;

  public AudioHandler_Factory(Provider<Context> contextProvider,
      Provider<StreamResolver> streamResolverProvider) {
    this.contextProvider = contextProvider;
    this.streamResolverProvider = streamResolverProvider;
  }

  /**
   * Creates a new controller on every call. Nothing is cached here, so any sharing depends on how
   * the injector scopes this provider.
   */
  @Override
  public AudioPlayerController get() {
    return newInstance(contextProvider.get(), streamResolverProvider.get());
  }

  public static AudioHandler_Factory create(Provider<Context> contextProvider,
      Provider<StreamResolver> streamResolverProvider) {
    return new AudioHandler_Factory(contextProvider, streamResolverProvider);
  }

  public static AudioPlayerController newInstance(Context context, StreamResolver streamResolver) {
    return new AudioPlayerController(context, streamResolver);
  }
}
