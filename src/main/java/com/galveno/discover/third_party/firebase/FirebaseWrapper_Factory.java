/*
 * Dagger factory for FirebaseWrapper. get and provideInstance resolve the activity and the
 * LockScreenRepository on each call and construct a new wrapper. That wrapper's constructor loads
 * the asset defaults and configures Remote Config, so every get repeats this setup. create stores
 * the two providers, and newFirebaseWrapper builds a wrapper from direct arguments.
 */
package com.galveno.discover.third_party.firebase;

import android.support.v7.app.AppCompatActivity;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseWrapper_Factory implements Factory<FirebaseWrapper> {
  private final Provider<AppCompatActivity> appCompatActivityProvider;

  private final Provider<LockScreenRepository> repositoryProvider;

  public FirebaseWrapper_Factory(
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    this.appCompatActivityProvider = appCompatActivityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FirebaseWrapper get() {
    return provideInstance(appCompatActivityProvider, repositoryProvider);
  }

  public static FirebaseWrapper provideInstance(
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    // Resolves the activity before the repository, matching the constructor's argument order.
    return new FirebaseWrapper(appCompatActivityProvider.get(), repositoryProvider.get());
  }

  public static FirebaseWrapper_Factory create(
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    return new FirebaseWrapper_Factory(appCompatActivityProvider, repositoryProvider);
  }

  public static FirebaseWrapper newFirebaseWrapper(
      AppCompatActivity appCompatActivity, LockScreenRepository repository) {
    return new FirebaseWrapper(appCompatActivity, repository);
  }
}
