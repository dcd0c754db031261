/*
 * Dagger factory that supplies SharedPreferences. On each get() it takes a Context from its
 * provider and calls the module's providesEncryptedSharedPrefs$pyplcheckout_externalRelease
 * method. It holds no cached instance itself.
 */
package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final AppModule module;

  public AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched from the provider on every call, not in the constructor, so it is
    // resolved only when a SharedPreferences is requested.
    return providesEncryptedSharedPrefs$pyplcheckout_externalRelease(module, contextProvider.get());
  }

  public static AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalRelease(AppModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesEncryptedSharedPrefs$pyplcheckout_externalRelease(context));
  }
}
