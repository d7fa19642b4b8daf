/*
 * Fills the injected fields of an ImagesActivity. injectMembers first sets the support and
 * framework fragment injectors through DaggerAppCompatActivity's injector. It then sets the
 * repository, a lazy ImagesFragment, the keyword and the Glide wrapper, each taken from its stored
 * provider. The fields are assigned directly, so they must stay non-private and in this package.
 * Injection must finish before onCreate reads keyword and repository.
 */
package com.galveno.discover.images;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ImagesActivity_MembersInjector implements MembersInjector<ImagesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LockScreenRepository> repositoryProvider;

  /**
   * Wrapped with DoubleCheck.lazy in injectMembers, so the activity's Lazy creates the fragment
   * only on its first get and returns that same instance afterwards.
   */
  private final Provider<ImagesFragment> imagesProvider;

  private final Provider<Keyword> keywordProvider;

  private final Provider<GlideWrapper> glideWrapperProvider;

  public ImagesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LockScreenRepository> repositoryProvider,
      Provider<ImagesFragment> imagesProvider,
      Provider<Keyword> keywordProvider,
      Provider<GlideWrapper> glideWrapperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.imagesProvider = imagesProvider;
    this.keywordProvider = keywordProvider;
    this.glideWrapperProvider = glideWrapperProvider;
  }

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public static MembersInjector<ImagesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LockScreenRepository> repositoryProvider,
      Provider<ImagesFragment> imagesProvider,
      Provider<Keyword> keywordProvider,
      Provider<GlideWrapper> glideWrapperProvider) {
    return new ImagesActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        repositoryProvider,
        imagesProvider,
        keywordProvider,
        glideWrapperProvider);
  }

  @Override
  public void injectMembers(ImagesActivity instance) {
    // Base-class fields are filled first, then the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Each provider's get runs once per injection, so the activity keeps whatever instance was
    // returned at that moment; any sharing across screens depends on the provider.
    injectRepository(instance, repositoryProvider.get());
    injectImagesProvider(instance, DoubleCheck.lazy(imagesProvider));
    injectKeyword(instance, keywordProvider.get());
    injectGlideWrapper(instance, glideWrapperProvider.get());
  }

  /**
   * Each static setter writes one field directly and needs no injector instance.
   */
  public static void injectRepository(
      ImagesActivity instance, LockScreenRepository repository) {
    instance.repository = repository;
  }

  public static void injectImagesProvider(
      ImagesActivity instance, Lazy<ImagesFragment> imagesProvider) {
    instance.imagesProvider = imagesProvider;
  }

  public static void injectKeyword(ImagesActivity instance, Keyword keyword) {
    instance.keyword = keyword;
  }

  public static void injectGlideWrapper(ImagesActivity instance, GlideWrapper glideWrapper) {
    instance.glideWrapper = glideWrapper;
  }
}
