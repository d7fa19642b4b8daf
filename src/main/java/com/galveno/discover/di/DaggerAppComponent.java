/*
 * Builds the app's Dagger object graph and hands out the pieces to the Android objects that ask
 * for them. DaggerAppComponent.Builder takes the Application, then initialize wires the data layer
 * (database, DAOs, HTTP client, Retrofit, data sources) into one cached LockScreenRepository. The
 * same method sets up providers of per-class builders for eight activities, two receivers, one
 * service and one content provider. When DiscoverApplication is injected, it receives dispatching
 * injectors keyed by class; each later injection looks up the class, builds a fresh subcomponent
 * around that instance and fills its fields. App-wide cached providers are shared by all of these
 * subcomponents.
 */
package com.galveno.discover.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.DiscoverApplication_MembersInjector;
import com.galveno.discover.LockScreenRepositoryModule;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAdServiceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideApiServiceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideApiServiceHolderFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAppExecutorsFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideAssetLoaderFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideCategoryDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideContentsDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideDbFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideIdiomDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideInsuranceDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideKeywordDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideOkHttpClientFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideRetrofitFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideUserDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideWordDaoFactory;
import com.galveno.discover.LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.LockScreenRepository_Factory;
import com.galveno.discover.data.source.local.AssetLoader;
import com.galveno.discover.data.source.local.CategoryDao;
import com.galveno.discover.data.source.local.ContentsDao;
import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.IdiomDao;
import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.KeywordCategoryDao;
import com.galveno.discover.data.source.local.KeywordDao;
import com.galveno.discover.data.source.local.LockScreenDao;
import com.galveno.discover.data.source.local.PrePopulator;
import com.galveno.discover.data.source.local.PrePopulator_Factory;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.local.WordDao;
import com.galveno.discover.data.source.remote.AdService;
import com.galveno.discover.data.source.remote.ApiService;
import com.galveno.discover.data.source.remote.ApiServiceHolder;
import com.galveno.discover.home.HomeFragment;
import com.galveno.discover.home.HomeFragment_Factory;
import com.galveno.discover.home.HomeFragment_MembersInjector;
import com.galveno.discover.home.HomePresenter;
import com.galveno.discover.home.HomePresenter_Factory;
import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.idiom.IdiomActivity_MembersInjector;
import com.galveno.discover.idiom.IdiomFragment;
import com.galveno.discover.idiom.IdiomFragment_Factory;
import com.galveno.discover.idiom.IdiomFragment_MembersInjector;
import com.galveno.discover.idiom.IdiomModule_IdiomFragment;
import com.galveno.discover.idiom.IdiomModule_ProvideIdiomFactory;
import com.galveno.discover.idiom.IdiomPresenter;
import com.galveno.discover.idiom.IdiomPresenter_Factory;
import com.galveno.discover.images.ImagesActivity;
import com.galveno.discover.images.ImagesActivity_MembersInjector;
import com.galveno.discover.images.ImagesFragment;
import com.galveno.discover.images.ImagesFragment_Factory;
import com.galveno.discover.images.ImagesFragment_MembersInjector;
import com.galveno.discover.images.ImagesPresenter;
import com.galveno.discover.images.ImagesPresenter_Factory;
import com.galveno.discover.images.ImageseModule_ImagesFragment;
import com.galveno.discover.images.ImageseModule_ProvideKeywordFactory;
import com.galveno.discover.images.ImageseModule_ProvideLayoutInflaterFactory;
import com.galveno.discover.insurance.InsuranceActivity;
import com.galveno.discover.insurance.InsuranceActivity_MembersInjector;
import com.galveno.discover.insurance.InsuranceConfirmDialogFragment;
import com.galveno.discover.insurance.InsuranceConfirmDialogFragment_Factory;
import com.galveno.discover.insurance.InsuranceConfirmDialogFragment_MembersInjector;
import com.galveno.discover.insurance.InsuranceFragment;
import com.galveno.discover.insurance.InsuranceFragment_Factory;
import com.galveno.discover.insurance.InsuranceFragment_MembersInjector;
import com.galveno.discover.insurance.InsuranceModule_InsuranceConfirmDialogFragment;
import com.galveno.discover.insurance.InsuranceModule_InsuranceFragment;
import com.galveno.discover.insurance.InsuranceModule_ProvideInsuranceFactory;
import com.galveno.discover.insurance.InsuranceModule_ProvideNotiManagerWrapperFactory;
import com.galveno.discover.insurance.InsuranceModule_ProvideTelephonyManagerFactory;
import com.galveno.discover.insurance.InsuranceModule_TerminationDialogFragment;
import com.galveno.discover.insurance.InsurancePresenter;
import com.galveno.discover.insurance.InsurancePresenter_Factory;
import com.galveno.discover.insurance.TerminationDialogFragment;
import com.galveno.discover.insurance.TerminationDialogFragment_Factory;
import com.galveno.discover.insurance.TerminationDialogFragment_MembersInjector;
import com.galveno.discover.keyword.KeywordActivity;
import com.galveno.discover.keyword.KeywordActivityFragment;
import com.galveno.discover.keyword.KeywordActivityFragment_Factory;
import com.galveno.discover.keyword.KeywordActivityFragment_MembersInjector;
import com.galveno.discover.keyword.KeywordActivity_MembersInjector;
import com.galveno.discover.keyword.KeywordModule_KeywordActivityFragment;
import com.galveno.discover.keyword.KeywordPresenter;
import com.galveno.discover.keyword.KeywordPresenter_Factory;
import com.galveno.discover.lock.KeywordDialogFragment;
import com.galveno.discover.lock.KeywordDialogFragment_Factory;
import com.galveno.discover.lock.KeywordDialogFragment_MembersInjector;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.lock.LockScreenActivityFragment;
import com.galveno.discover.lock.LockScreenActivityFragment_Factory;
import com.galveno.discover.lock.LockScreenActivityFragment_MembersInjector;
import com.galveno.discover.lock.LockScreenActivity_MembersInjector;
import com.galveno.discover.lock.LockScreenModule_KeywordDialogFragment;
import com.galveno.discover.lock.LockScreenModule_LockScreenActivityFragment;
import com.galveno.discover.lock.LockScreenModule_ProvideForceFactory;
import com.galveno.discover.lock.LockScreenModule_ProvideKeyguardManagerFactory;
import com.galveno.discover.lock.LockScreenPresenter;
import com.galveno.discover.lock.LockScreenPresenter_Factory;
import com.galveno.discover.main.LockOffTypeDialogFragment;
import com.galveno.discover.main.LockOffTypeDialogFragment_Factory;
import com.galveno.discover.main.LockOffTypeDialogFragment_MembersInjector;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainActivity_MembersInjector;
import com.galveno.discover.main.MainInfo;
import com.galveno.discover.main.MainModule_HomeFragment;
import com.galveno.discover.main.MainModule_LockOffTypeDialogFragment;
import com.galveno.discover.main.MainModule_ProvideMainInfoFactory;
import com.galveno.discover.main.MainPresenter;
import com.galveno.discover.main.MainPresenter_Factory;
import com.galveno.discover.provider.DiscoverProvider;
import com.galveno.discover.provider.DiscoverProvider_MembersInjector;
import com.galveno.discover.receiver.DiscoverBootCompleteReceiver;
import com.galveno.discover.receiver.DiscoverBootCompleteReceiver_MembersInjector;
import com.galveno.discover.receiver.PowerConnectionReceiver;
import com.galveno.discover.receiver.PowerConnectionReceiver_MembersInjector;
import com.galveno.discover.service.LockScreenService;
import com.galveno.discover.service.LockScreenServiceModule;
import com.galveno.discover.service.LockScreenServiceModule_ProvideKeyguardManagerFactory;
import com.galveno.discover.service.LockScreenServiceModule_ProvideNotiManagerWrapperFactory;
import com.galveno.discover.service.LockScreenServiceModule_ProvideTelephonyManagerFactory;
import com.galveno.discover.service.LockScreenService_MembersInjector;
import com.galveno.discover.splash.SplashActivity;
import com.galveno.discover.splash.SplashActivity_MembersInjector;
import com.galveno.discover.splash.SplashModule_ProvideFirebaseWrapperFactory;
import com.galveno.discover.splash.SplashPresenter;
import com.galveno.discover.splash.SplashPresenter_Factory;
import com.galveno.discover.third_party.BuzzServiceWrapper;
import com.galveno.discover.third_party.NotiManagerWrapper;
import com.galveno.discover.third_party.ThirdPartyModule;
import com.galveno.discover.third_party.ThirdPartyModule_ProvideBuzzServiceWrapperFactory;
import com.galveno.discover.third_party.firebase.FirebaseWrapper;
import com.galveno.discover.third_party.glide.GlideWrapper;
import com.galveno.discover.util.AppExecutors;
import com.galveno.discover.util.LockScreen;
import com.galveno.discover.util.RevealAnimator;
import com.galveno.discover.util.UtilModule_ProvideRevealAnimatorFactory;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebActivityFragment;
import com.galveno.discover.web.WebActivityFragment_Factory;
import com.galveno.discover.web.WebActivityFragment_MembersInjector;
import com.galveno.discover.web.WebActivity_MembersInjector;
import com.galveno.discover.web.WebInfo;
import com.galveno.discover.web.WebModule_ProvideInputFactory;
import com.galveno.discover.web.WebModule_WebActivityFragment;
import com.galveno.discover.web.WebPresenter;
import com.galveno.discover.web.WebPresenter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one Provider field per binding, all assigned once in
 * initialize from the constructor. Fields wrapped with DoubleCheck.provider cache the first value
 * they build, so the repository, DAOs, HTTP client, GlideWrapper and LockScreen exist once per
 * component. The inner *SubcomponentBuilder and *SubcomponentImpl classes are non-static, so every
 * subcomponent reads these providers through DaggerAppComponent.this instead of copying them. The
 * suppressed warnings cover the raw (Provider) casts used to fit builder providers into injector
 * maps.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Cached wrapper around shared preferences, built from the Application; it is passed to both the
  // HTTP client and the local data source, so both see the same object.
  private Provider<SharedPreferenceWrapper> provideSharedPreferenceWrapperProvider;

  // The Application given to the builder, stored as a plain value rather than a provider.
  // getBuzzServiceWrapper in the MainActivity subcomponent reads it on each MainActivity
  // injection.
  private Application application;

  // Wraps the builder's Application in an InstanceFactory, so every get() returns that same
  // object; most app-level factories take this provider as their Context source.
  private Provider<Application> applicationProvider;

  private Provider<AdService> provideAdServiceProvider;

  private Provider<ApiServiceHolder> provideApiServiceHolderProvider;

  private Provider<AssetLoader> provideAssetLoaderProvider;

  private Provider<PrePopulator> prePopulatorProvider;

  // One database per component; every DAO provider below reads from it, so all DAOs share a single
  // DiscoverDatabase.
  private Provider<DiscoverDatabase> provideDbProvider;

  private Provider<InsuranceDao> provideInsuranceDaoProvider;

  private Provider<InsuranceLogDao> provideInsuranceLogDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached Retrofit built on the cached OkHttpClient; provideApiServiceProvider is the only field
  // in this class that reads it.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<AppExecutors> provideAppExecutorsProvider;

  private Provider<LockScreenDataSource> provideLockScreenRemoteDataSourceProvider;

  private Provider<LockScreenDao> provideLockScreenDaoProvider;

  private Provider<KeywordDao> provideKeywordDaoProvider;

  private Provider<ContentsDao> provideContentsDaoProvider;

  private Provider<WordDao> provideWordDaoProvider;

  private Provider<IdiomDao> provideIdiomDaoProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<KeywordCategoryDao> provideKeywordCategoryDaoProvider;

  private Provider<LockScreenDataSource> provideLockScreenLocalDataSourceProvider;

  // The repository every presenter, receiver, the content provider and DiscoverApplication
  // receive. It is cached, so all of them share one instance that holds the remote and local data
  // sources.
  private Provider<LockScreenRepository> lockScreenRepositoryProvider;

  // Holds the providers that return a new subcomponent builder on each get(). They feed the
  // class-keyed maps built by the getMapOfClassOfAndProviderOfFactoryOf methods.
  private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent.Builder> lockScreenActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent.Builder> keywordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent.Builder> insuranceActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_WebActivity.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent.Builder> idiomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent.Builder> imagesActivitySubcomponentBuilderProvider;

  private Provider<ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent.Builder> discoverBootCompleteReceiverSubcomponentBuilderProvider;

  // Cached LockScreen built from the Application; the splash presenter, main presenter and boot
  // receiver all take this one instance.
  private Provider<LockScreen> provideLockScreenProvider;

  private Provider<ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent.Builder> powerConnectionReceiverSubcomponentBuilderProvider;

  // Cached GlideWrapper shared by the home fragment, the lock screen presenter, ImagesActivity and
  // PowerConnectionReceiver.
  private Provider<GlideWrapper> provideGlideWrapperProvider;

  private Provider<ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent.Builder> lockScreenServiceSubcomponentBuilderProvider;

  private Provider<ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent.Builder> discoverProviderSubcomponentBuilderProvider;

  // Private, so the only way to get an instance is Builder.build, which checks that an Application
  // was supplied before this runs.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  // Entry point for callers. They set the Application and call build; build throws
  // IllegalStateException if application(...) was never called.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each of the eight activity classes to its builder provider. The raw (Provider) cast is
  // needed because Provider<SplashActivitySubcomponent.Builder> is not a
  // Provider<AndroidInjector.Factory<? extends Activity>> under Java generics, even though the
  // builder is such a factory. Each call builds a new ImmutableMap.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(8).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(LockScreenActivity.class, (Provider) lockScreenActivitySubcomponentBuilderProvider).put(KeywordActivity.class, (Provider) keywordActivitySubcomponentBuilderProvider).put(InsuranceActivity.class, (Provider) insuranceActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(IdiomActivity.class, (Provider) idiomActivitySubcomponentBuilderProvider).put(ImagesActivity.class, (Provider) imagesActivitySubcomponentBuilderProvider).build();
  }

  // Builds a new DispatchingAndroidInjector over the activity map on every call. For example,
  // injecting a MainActivity looks up MainActivity.class, calls get() on
  // mainActivitySubcomponentBuilderProvider for a fresh builder, and seeds, builds and injects
  // with it.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Two receiver entries, DiscoverBootCompleteReceiver and PowerConnectionReceiver, each mapped to
  // a provider that returns a new builder per get().
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of(DiscoverBootCompleteReceiver.class, (Provider) discoverBootCompleteReceiverSubcomponentBuilderProvider, PowerConnectionReceiver.class, (Provider) powerConnectionReceiverSubcomponentBuilderProvider);
  }

  // Dispatching injector for broadcast receivers; a new instance over a new two-entry map is built
  // on each call.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  // Framework Fragment injector with an empty map, so it has no factory for any
  // android.app.Fragment class. Splash, Keyword, Web, Idiom and Images activities reuse it for
  // their framework fragment slot because they bind no framework fragments of their own.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
  }

  // Single entry mapping LockScreenService to its subcomponent builder provider.
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf3() {
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(LockScreenService.class, (Provider) lockScreenServiceSubcomponentBuilderProvider);
  }

  // Dispatching injector for services, rebuilt on each call over the one-entry service map.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  // Single entry mapping DiscoverProvider to its subcomponent builder provider.
  private Map<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>> getMapOfClassOfAndProviderOfFactoryOf4() {
    return ImmutableMap.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>of(DiscoverProvider.class, (Provider) discoverProviderSubcomponentBuilderProvider);
  }

  // Dispatching injector for content providers, rebuilt over the one-entry map on each call.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf4());
  }

  // Assigns every provider field in dependency order. Each factory call receives the current value
  // of the fields it names, so a field read before its own assignment would be passed as null and
  // fail only when first used. The builder providers come first because nothing they return
  // depends on the data layer until a subcomponent is built.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous provider with no caching: each get() constructs a new
    // SplashActivitySubcomponentBuilder, so every SplashActivity injection gets its own
    // subcomponent and its own presenter cache.
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.lockScreenActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent.Builder get() {
        return new LockScreenActivitySubcomponentBuilder();
      }
    };
    this.keywordActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent.Builder get() {
        return new KeywordActivitySubcomponentBuilder();
      }
    };
    this.insuranceActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent.Builder get() {
        return new InsuranceActivitySubcomponentBuilder();
      }
    };
    this.webActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_WebActivity.WebActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_WebActivity.WebActivitySubcomponent.Builder get() {
        return new WebActivitySubcomponentBuilder();
      }
    };
    this.idiomActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent.Builder get() {
        return new IdiomActivitySubcomponentBuilder();
      }
    };
    this.imagesActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent.Builder get() {
        return new ImagesActivitySubcomponentBuilder();
      }
    };
    // Receiver builder providers follow the same pattern; every broadcast delivery that injects a
    // receiver builds a new, short-lived subcomponent.
    this.discoverBootCompleteReceiverSubcomponentBuilderProvider = new Provider<ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent.Builder>() {
      @Override
      public ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent.Builder get() {
        return new DiscoverBootCompleteReceiverSubcomponentBuilder();
      }
    };
    this.powerConnectionReceiverSubcomponentBuilderProvider = new Provider<ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent.Builder>() {
      @Override
      public ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent.Builder get() {
        return new PowerConnectionReceiverSubcomponentBuilder();
      }
    };
    // Service builder provider; each get() returns a builder that will create its own
    // LockScreenServiceModule if none is set.
    this.lockScreenServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent.Builder>() {
      @Override
      public ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent.Builder get() {
        return new LockScreenServiceSubcomponentBuilder();
      }
    };
    this.discoverProviderSubcomponentBuilderProvider = new Provider<ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent.Builder>() {
      @Override
      public ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent.Builder get() {
        return new DiscoverProviderSubcomponentBuilder();
      }
    };
    // Wraps the builder's Application; the builder has already rejected a missing one, so the
    // wrapped value is non-null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Cached ad service built from the module and Application; it is used only by the remote data
    // source below.
    this.provideAdServiceProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideAdServiceFactory.create(builder.lockScreenRepositoryModule, applicationProvider));
    // Cached holder with no Application input; the same holder goes to both the OkHttp client and
    // the API service, so they share its state.
    this.provideApiServiceHolderProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideApiServiceHolderFactory.create(builder.lockScreenRepositoryModule));
    // Assigned before the HTTP client and local data source factories that read it.
    this.provideSharedPreferenceWrapperProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory.create(builder.lockScreenRepositoryModule, applicationProvider));
    // The asset loader feeds both PrePopulator and the local data source, and both get this one
    // cached loader.
    this.provideAssetLoaderProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideAssetLoaderFactory.create(builder.lockScreenRepositoryModule, applicationProvider));
    // PrePopulator depends only on the asset loader and must be assigned before provideDbProvider,
    // which takes it.
    this.prePopulatorProvider = DoubleCheck.provider(PrePopulator_Factory.create(provideAssetLoaderProvider));
    // The database factory takes the Application and PrePopulator. Nothing is built here; the
    // database is created on the first get() of this or any DAO provider.
    this.provideDbProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideDbFactory.create(builder.lockScreenRepositoryModule, applicationProvider, prePopulatorProvider));
    // Insurance, insurance-log and user DAOs are assigned before the OkHttp client, whose factory
    // takes all three.
    this.provideInsuranceDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideInsuranceDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideInsuranceLogDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideUserDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    // Takes the holder, provideSharedPreferenceWrapperProvider and three DAO providers, so all five
    // must be assigned above this line.
    this.provideOkHttpClientProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideOkHttpClientFactory.create(builder.lockScreenRepositoryModule, provideApiServiceHolderProvider, provideSharedPreferenceWrapperProvider, provideInsuranceDaoProvider, provideInsuranceLogDaoProvider, provideUserDaoProvider));
    // Needs provideOkHttpClientProvider, so it must come after that assignment.
    this.provideRetrofitProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideRetrofitFactory.create(builder.lockScreenRepositoryModule, provideOkHttpClientProvider));
    // The API service takes Retrofit and the same cached holder the HTTP client uses.
    this.provideApiServiceProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideApiServiceFactory.create(builder.lockScreenRepositoryModule, provideRetrofitProvider, provideApiServiceHolderProvider));
    // Cached executors with no inputs, shared by the remote and local data sources.
    this.provideAppExecutorsProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideAppExecutorsFactory.create(builder.lockScreenRepositoryModule));
    // Remote data source built from the ad service, API service and executors; its type is
    // LockScreenDataSource, the same interface as the local source.
    this.provideLockScreenRemoteDataSourceProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory.create(builder.lockScreenRepositoryModule, provideAdServiceProvider, provideApiServiceProvider, provideAppExecutorsProvider));
    // The remaining DAOs all derive from the one cached database and must be assigned before the
    // local data source that lists them.
    this.provideLockScreenDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideLockScreenDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideKeywordDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideKeywordDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideContentsDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideContentsDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideWordDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideWordDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideIdiomDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideIdiomDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideCategoryDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideCategoryDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    this.provideKeywordCategoryDaoProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory.create(builder.lockScreenRepositoryModule, provideDbProvider));
    // The local data source takes fourteen providers, and every one must be assigned above this
    // line. It shares the asset loader, DAOs, executors and provideSharedPreferenceWrapperProvider
    // with the rest of the graph, because each of them is cached once for the component.
    this.provideLockScreenLocalDataSourceProvider = DoubleCheck.provider(LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory.create(builder.lockScreenRepositoryModule, provideAssetLoaderProvider, provideLockScreenDaoProvider, provideAppExecutorsProvider, provideKeywordDaoProvider, provideInsuranceDaoProvider, provideInsuranceLogDaoProvider, provideContentsDaoProvider, provideUserDaoProvider, provideWordDaoProvider, provideIdiomDaoProvider, provideCategoryDaoProvider, provideKeywordCategoryDaoProvider, applicationProvider, provideSharedPreferenceWrapperProvider));
    // Needs both data sources assigned above; getting it for the first time builds the whole
    // chain, from the HTTP client and Retrofit to the database and PrePopulator.
    this.lockScreenRepositoryProvider = DoubleCheck.provider(LockScreenRepository_Factory.create(provideLockScreenRemoteDataSourceProvider, provideLockScreenLocalDataSourceProvider));
    // Cached LockScreen built from the Application alone.
    this.provideLockScreenProvider = DoubleCheck.provider(ApplicationModule_ProvideLockScreenFactory.create(applicationProvider));
    // Cached GlideWrapper built from the Application alone.
    this.provideGlideWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideGlideWrapperFactory.create(applicationProvider));
    // Copied last from the builder so getBuzzServiceWrapper can read the Application without going
    // through a provider.
    this.application = builder.application;
  }

  // Called by DiscoverApplication to fill its own fields from this component.
  @Override
  public void inject(DiscoverApplication discoverApplication) {
    injectDiscoverApplication(discoverApplication);
  }

  // Returns the cached repository; the first call builds it and its dependencies, and later calls
  // return the same instance.
  @Override
  public LockScreenRepository getLockScreenRepository() {
    return lockScreenRepositoryProvider.get();
  }

  // Sets the five dispatching injectors, marks the application as injected, then sets the
  // repository field. Each injector is built fresh here, but all of them reuse the builder
  // providers assigned in initialize.
  @CanIgnoreReturnValue
  private DiscoverApplication injectDiscoverApplication(DiscoverApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after the five injector fields are set, so the injected flag is raised only once the
    // application can dispatch to activities, receivers, fragments, services and providers.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Triggers the first build of the repository if nothing has asked for it yet.
    DiscoverApplication_MembersInjector.injectLockScreenRepository(instance, lockScreenRepositoryProvider.get());
    return instance;
  }

  // Collects the Application and the repository module. The module has no setter here, so build
  // always makes a new LockScreenRepositoryModule.
  private static final class Builder implements AppComponent.Builder {
    private LockScreenRepositoryModule lockScreenRepositoryModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Creates the default module when none was supplied; initialize reads
      // builder.lockScreenRepositoryModule and would otherwise pass null to every
      // LockScreenRepositoryModule factory.
      if (lockScreenRepositoryModule == null) {
        this.lockScreenRepositoryModule = new LockScreenRepositoryModule();
      }
      // The Application is required; without it the check fails with IllegalStateException before
      // any provider is wired.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws on a null argument, so a null Application is rejected
      // here instead of at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Holds the activity instance being injected; the dispatching injector seeds it and then calls
  // build. Every other subcomponent builder in this class follows the same pattern.
  private final class SplashActivitySubcomponentBuilder extends ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent build() {
      // Rejects a build without a seed instance, because initialize wraps it with InstanceFactory
      // and the splash module factory reads it.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Besides the seed instance, carries a ThirdPartyModule that build creates by default; nothing
  // here sets it otherwise.
  private final class MainActivitySubcomponentBuilder extends ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private ThirdPartyModule thirdPartyModule;

    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent build() {
      // Ensures thirdPartyModule is non-null before MainActivitySubcomponentImpl copies it and
      // getBuzzServiceWrapper passes it on.
      if (thirdPartyModule == null) {
        this.thirdPartyModule = new ThirdPartyModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LockScreenActivitySubcomponentBuilder extends ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent.Builder {
    private LockScreenActivity seedInstance;

    @Override
    public ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LockScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new LockScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LockScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class KeywordActivitySubcomponentBuilder extends ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent.Builder {
    private KeywordActivity seedInstance;

    @Override
    public ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(KeywordActivity.class.getCanonicalName() + " must be set");
      }
      return new KeywordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KeywordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class InsuranceActivitySubcomponentBuilder extends ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent.Builder {
    private InsuranceActivity seedInstance;

    @Override
    public ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InsuranceActivity.class.getCanonicalName() + " must be set");
      }
      return new InsuranceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InsuranceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WebActivitySubcomponentBuilder extends ActivityBindingModule_WebActivity.WebActivitySubcomponent.Builder {
    private WebActivity seedInstance;

    @Override
    public ActivityBindingModule_WebActivity.WebActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IdiomActivitySubcomponentBuilder extends ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent.Builder {
    private IdiomActivity seedInstance;

    @Override
    public ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IdiomActivity.class.getCanonicalName() + " must be set");
      }
      return new IdiomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IdiomActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ImagesActivitySubcomponentBuilder extends ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent.Builder {
    private ImagesActivity seedInstance;

    @Override
    public ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImagesActivity.class.getCanonicalName() + " must be set");
      }
      return new ImagesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImagesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DiscoverBootCompleteReceiverSubcomponentBuilder extends ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent.Builder {
    private DiscoverBootCompleteReceiver seedInstance;

    @Override
    public ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DiscoverBootCompleteReceiver.class.getCanonicalName() + " must be set");
      }
      return new DiscoverBootCompleteReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DiscoverBootCompleteReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PowerConnectionReceiverSubcomponentBuilder extends ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent.Builder {
    private PowerConnectionReceiver seedInstance;

    @Override
    public ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PowerConnectionReceiver.class.getCanonicalName() + " must be set");
      }
      return new PowerConnectionReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PowerConnectionReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Carries a LockScreenServiceModule that build creates when absent; the service subcomponent's
  // three factories all read it through the builder.
  private final class LockScreenServiceSubcomponentBuilder extends ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent.Builder {
    private LockScreenService seedInstance;

    private LockScreenServiceModule lockScreenServiceModule;

    @Override
    public ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent build() {
      // Without this default, initialize would pass a null module to the notification, telephony
      // and keyguard factories.
      if (lockScreenServiceModule == null) {
        this.lockScreenServiceModule = new LockScreenServiceModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LockScreenService.class.getCanonicalName() + " must be set");
      }
      return new LockScreenServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LockScreenService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DiscoverProviderSubcomponentBuilder extends ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent.Builder {
    private DiscoverProvider seedInstance;

    @Override
    public ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DiscoverProvider.class.getCanonicalName() + " must be set");
      }
      return new DiscoverProviderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DiscoverProvider instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Scope for one SplashActivity. Its cached providers hold one FirebaseWrapper and one
  // SplashPresenter for that activity and take app-wide singletons from the enclosing component.
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<FirebaseWrapper> provideFirebaseWrapperProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * Support fragment injector with an empty map; SplashActivity binds no support fragments.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity so module factories can read it through a provider.
      this.seedInstanceProvider = InstanceFactory.<SplashActivity>create(builder.seedInstance);
      // FirebaseWrapper depends on the activity and the app-wide repository, so each
      // SplashActivity gets its own wrapper.
      this.provideFirebaseWrapperProvider = DoubleCheck.provider(SplashModule_ProvideFirebaseWrapperFactory.create(seedInstanceProvider, DaggerAppComponent.this.lockScreenRepositoryProvider));
      // The presenter takes the shared repository, this subcomponent's FirebaseWrapper, the shared
      // LockScreen and the app-wide LockScreenDao, which is the same DAO instance the local data
      // source uses.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, provideFirebaseWrapperProvider, DaggerAppComponent.this.provideLockScreenProvider, DaggerAppComponent.this.provideLockScreenDaoProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The support fragment slot gets this subcomponent's empty injector; the framework slot gets
      // the app-level empty injector.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Gets the cached presenter, so repeated injection of the same activity through this
      // subcomponent yields the same SplashPresenter.
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }
  }

  // Scope for one MainActivity. It binds HomeFragment as a support fragment and
  // LockOffTypeDialogFragment as a framework fragment, and keeps one MainPresenter and one
  // HomePresenter per activity.
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivity> seedInstanceProvider;

    private Provider<MainInfo> provideMainInfoProvider;

    private Provider<HomePresenter> homePresenterProvider;

    /**
     * A factory-typed injector provider kept apart from getDispatchingAndroidInjectorOfFragment;
     * it is passed to HomeFragment_Factory when the fragment is constructed, while the method
     * supplies the injector set during member injection.
     */
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<HomeFragment> homeFragmentProvider;

    private Provider<MainModule_HomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<LockOffTypeDialogFragment> lockOffTypeDialogFragmentProvider;

    private Provider<MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent.Builder> lockOffTypeDialogFragmentSubcomponentBuilderProvider;

    private Provider<RevealAnimator> provideRevealAnimatorProvider;

    private ThirdPartyModule thirdPartyModule;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * One entry: HomeFragment mapped to its builder provider, with the same raw cast as the
     * app-level maps.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider);
    }

    /**
     * New support fragment injector on each call; used for the activity and again for
     * HomeFragment's child fragments.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * One framework fragment entry, LockOffTypeDialogFragment, so the activity can inject that
     * dialog.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(LockOffTypeDialogFragment.class, (Provider) lockOffTypeDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Not cached: every call asks the module for a wrapper using the raw application field, so
     * each MainActivity injection gets the result of a new call.
     */
    private BuzzServiceWrapper getBuzzServiceWrapper() {
      return ThirdPartyModule_ProvideBuzzServiceWrapperFactory.proxyProvideBuzzServiceWrapper(thirdPartyModule, DaggerAppComponent.this.application);
    }

    /**
     * Both fragment builder providers come first, because the injector map and the fragment
     * factories take them. seedInstanceProvider comes before provideMainInfoProvider.
     * homePresenterProvider and the injector come before homeFragmentProvider.
     * mainPresenterProvider comes before lockOffTypeDialogFragmentProvider. thirdPartyModule is
     * copied from the builder so getBuzzServiceWrapper can read it later.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Assigned first, since the injector map in the dispatchingAndroidInjectorProvider line
      // captures this field's value.
      this.homeFragmentSubcomponentBuilderProvider = new Provider<MainModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_HomeFragment.HomeFragmentSubcomponent.Builder get() {
          return new HomeFragmentSubcomponentBuilder();
        }
      };
      this.lockOffTypeDialogFragmentSubcomponentBuilderProvider = new Provider<MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent.Builder get() {
          return new LockOffTypeDialogFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.<MainActivity>create(builder.seedInstance);
      // MainInfo is derived from the seeded activity and cached, so the activity gets a single
      // MainInfo per subcomponent.
      this.provideMainInfoProvider = DoubleCheck.provider(MainModule_ProvideMainInfoFactory.create(seedInstanceProvider));
      // One HomePresenter per MainActivity, built on the shared repository.
      this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider));
      // Builds a one-entry map for HomeFragment; builder(1) sizes it for that single binding.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).build());
      // The fragment is constructed with the injector provider, HomePresenter and GlideWrapper.
      // Because it is cached, the Lazy handed to the activity returns the same HomeFragment each
      // time.
      this.homeFragmentProvider = DoubleCheck.provider(HomeFragment_Factory.create(dispatchingAndroidInjectorProvider, (Provider) homePresenterProvider, DaggerAppComponent.this.provideGlideWrapperProvider));
      // MainPresenter takes the shared repository and LockScreen, and is the presenter later
      // shared with the lock-off dialog.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, DaggerAppComponent.this.provideLockScreenProvider));
      // The dialog is constructed with the same cached MainPresenter the activity receives.
      this.lockOffTypeDialogFragmentProvider = DoubleCheck.provider(LockOffTypeDialogFragment_Factory.create(mainPresenterProvider));
      this.thirdPartyModule = builder.thirdPartyModule;
      // RevealAnimator has no inputs and is cached per MainActivity subcomponent, so
      // KeywordActivity's animator is a different instance.
      this.provideRevealAnimatorProvider = DoubleCheck.provider(UtilModule_ProvideRevealAnimatorFactory.create());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets both fragment injectors first, then the activity's own fields.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MainActivity_MembersInjector.injectMainInfo(instance, provideMainInfoProvider.get());
      // Wraps the cached fragment provider as Lazy, so the HomeFragment is not built until the
      // activity first asks for it.
      MainActivity_MembersInjector.injectHomeProvider(instance, DoubleCheck.lazy(homeFragmentProvider));
      MainActivity_MembersInjector.injectLockOffTypeProvider(instance, DoubleCheck.lazy(lockOffTypeDialogFragmentProvider));
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      // Fetches a wrapper through the uncached path; see getBuzzServiceWrapper.
      MainActivity_MembersInjector.injectBuzzServiceWrapper(instance, getBuzzServiceWrapper());
      MainActivity_MembersInjector.injectRevealAnimator(instance, provideRevealAnimatorProvider.get());
      return instance;
    }

    /**
     * Builder for HomeFragment injection; as an inner class it reaches the MainActivity providers
     * directly.
     */
    private final class HomeFragmentSubcomponentBuilder extends MainModule_HomeFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public MainModule_HomeFragment.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state of its own; it reads the enclosing MainActivity subcomponent's providers, so
     * the fragment and activity share presenters.
     */
    private final class HomeFragmentSubcomponentImpl implements MainModule_HomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      @CanIgnoreReturnValue
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Child fragments of HomeFragment use the same HomeFragment-only support map as the
        // activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Re-sets the presenter on the fragment; since the provider is cached, it is the same
        // HomePresenter passed to its constructor.
        HomeFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
        HomeFragment_MembersInjector.injectGlideWrapper(instance, DaggerAppComponent.this.provideGlideWrapperProvider.get());
        return instance;
      }
    }

    private final class LockOffTypeDialogFragmentSubcomponentBuilder extends MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent.Builder {
      private LockOffTypeDialogFragment seedInstance;

      @Override
      public MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LockOffTypeDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new LockOffTypeDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LockOffTypeDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fills the lock-off dialog's presenter from the activity scope.
     */
    private final class LockOffTypeDialogFragmentSubcomponentImpl implements MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent {
      private LockOffTypeDialogFragmentSubcomponentImpl(LockOffTypeDialogFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(LockOffTypeDialogFragment fragment) {
        injectLockOffTypeDialogFragment(fragment);
      }

      @CanIgnoreReturnValue
      private LockOffTypeDialogFragment injectLockOffTypeDialogFragment(
          LockOffTypeDialogFragment instance) {
        // The same MainPresenter instance that injectMainActivity sets on the activity.
        LockOffTypeDialogFragment_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
        return instance;
      }
    }
  }

  // Scope for one LockScreenActivity. A force flag read from the activity is shared by the
  // presenter and the fragment, and the KeyguardManager comes from the activity, not the
  // Application.
  private final class LockScreenActivitySubcomponentImpl implements ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent {
    private Provider<LockScreenActivity> seedInstanceProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<LockScreenActivityFragment> lockScreenActivityFragmentProvider;

    private Provider<LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent.Builder> lockScreenActivityFragmentSubcomponentBuilderProvider;

    private Provider<KeyguardManager> provideKeyguardManagerProvider;

    private Provider<KeywordDialogFragment> keywordDialogFragmentProvider;

    private Provider<LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent.Builder> keywordDialogFragmentSubcomponentBuilderProvider;

    private Provider<LockScreenPresenter> lockScreenPresenterProvider;

    /**
     * Cached Boolean derived from the seeded activity; read by the presenter factory and again
     * during fragment injection.
     */
    private Provider<Boolean> provideForceProvider;

    private LockScreenActivitySubcomponentImpl(LockScreenActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(LockScreenActivityFragment.class, (Provider) lockScreenActivityFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(KeywordDialogFragment.class, (Provider) keywordDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LockScreenActivitySubcomponentBuilder builder) {
      this.lockScreenActivityFragmentSubcomponentBuilderProvider = new Provider<LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent.Builder>() {
        @Override
        public LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent.Builder get() {
          return new LockScreenActivityFragmentSubcomponentBuilder();
        }
      };
      this.keywordDialogFragmentSubcomponentBuilderProvider = new Provider<LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent.Builder>() {
        @Override
        public LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent.Builder get() {
          return new KeywordDialogFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.<LockScreenActivity>create(builder.seedInstance);
      // Must precede the presenter, whose factory takes the force flag.
      this.provideForceProvider = DoubleCheck.provider(LockScreenModule_ProvideForceFactory.create(seedInstanceProvider));
      // LockScreenPresenter takes the shared repository and GlideWrapper plus this activity's
      // force flag.
      this.lockScreenPresenterProvider = DoubleCheck.provider(LockScreenPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, DaggerAppComponent.this.provideGlideWrapperProvider, provideForceProvider));
      // Single-entry map holding LockScreenActivityFragment's builder provider for the fragment
      // constructor.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(LockScreenActivityFragment.class, (Provider) lockScreenActivityFragmentSubcomponentBuilderProvider).build());
      // KeyguardManager obtained from the activity and cached for this subcomponent.
      this.provideKeyguardManagerProvider = DoubleCheck.provider(LockScreenModule_ProvideKeyguardManagerFactory.create(seedInstanceProvider));
      // The keyword dialog is constructed with the shared repository and cached per activity.
      this.keywordDialogFragmentProvider = DoubleCheck.provider(KeywordDialogFragment_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider));
      // Assigned last because its factory takes the injector, keyguard, dialog, presenter and
      // force providers set above.
      this.lockScreenActivityFragmentProvider = DoubleCheck.provider(LockScreenActivityFragment_Factory.create(dispatchingAndroidInjectorProvider, provideKeyguardManagerProvider, keywordDialogFragmentProvider, (Provider) lockScreenPresenterProvider, provideForceProvider));
    }

    @Override
    public void inject(LockScreenActivity activity) {
      injectLockScreenActivity(activity);
    }

    @CanIgnoreReturnValue
    private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
      // Support slot maps LockScreenActivityFragment; framework slot maps KeywordDialogFragment.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      LockScreenActivity_MembersInjector.injectMLockScreenPresenter(instance, lockScreenPresenterProvider.get());
      // Lazy over the cached fragment provider; the fragment is built on its first get() and
      // reused afterwards.
      LockScreenActivity_MembersInjector.injectLockScreenProvider(instance, DoubleCheck.lazy(lockScreenActivityFragmentProvider));
      return instance;
    }

    private final class LockScreenActivityFragmentSubcomponentBuilder extends LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent.Builder {
      private LockScreenActivityFragment seedInstance;

      @Override
      public LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LockScreenActivityFragment.class.getCanonicalName() + " must be set");
        }
        return new LockScreenActivityFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LockScreenActivityFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LockScreenActivityFragmentSubcomponentImpl implements LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent {
      private LockScreenActivityFragmentSubcomponentImpl(LockScreenActivityFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(LockScreenActivityFragment fragment) {
        injectLockScreenActivityFragment(fragment);
      }

      @CanIgnoreReturnValue
      private LockScreenActivityFragment injectLockScreenActivityFragment(
          LockScreenActivityFragment instance) {
        // Sets the same five kinds of value the fragment's constructor received, taken from the
        // same cached providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LockScreenActivityFragment_MembersInjector.injectMKeyguardManager(instance, provideKeyguardManagerProvider.get());
        LockScreenActivityFragment_MembersInjector.injectKeywordDialogFragmentProvider(instance, DoubleCheck.lazy(keywordDialogFragmentProvider));
        LockScreenActivityFragment_MembersInjector.injectMPresenter(instance, lockScreenPresenterProvider.get());
        // Sets the force flag from the same cached provider the presenter was built with, so the
        // two agree.
        LockScreenActivityFragment_MembersInjector.injectMForce(instance, provideForceProvider.get());
        return instance;
      }
    }

    private final class KeywordDialogFragmentSubcomponentBuilder extends LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent.Builder {
      private KeywordDialogFragment seedInstance;

      @Override
      public LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(KeywordDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new KeywordDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(KeywordDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class KeywordDialogFragmentSubcomponentImpl implements LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent {
      private KeywordDialogFragmentSubcomponentImpl(KeywordDialogFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(KeywordDialogFragment fragment) {
        injectKeywordDialogFragment(fragment);
      }

      @CanIgnoreReturnValue
      private KeywordDialogFragment injectKeywordDialogFragment(KeywordDialogFragment instance) {
        // The dialog's repository is the app-wide one, the same object passed to its constructor.
        KeywordDialogFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.lockScreenRepositoryProvider.get());
        return instance;
      }
    }
  }

  // Scope for one KeywordActivity, with one KeywordPresenter shared by the activity and its
  // KeywordActivityFragment.
  private final class KeywordActivitySubcomponentImpl implements ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<KeywordActivityFragment> keywordActivityFragmentProvider;

    private Provider<KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent.Builder> keywordActivityFragmentSubcomponentBuilderProvider;

    private Provider<KeywordPresenter> keywordPresenterProvider;

    private Provider<RevealAnimator> provideRevealAnimatorProvider;

    private KeywordActivitySubcomponentImpl(KeywordActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(KeywordActivityFragment.class, (Provider) keywordActivityFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeywordActivitySubcomponentBuilder builder) {
      this.keywordActivityFragmentSubcomponentBuilderProvider = new Provider<KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent.Builder>() {
        @Override
        public KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent.Builder get() {
          return new KeywordActivityFragmentSubcomponentBuilder();
        }
      };
      // Needs the builder provider above, which the one-entry map captures.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(KeywordActivityFragment.class, (Provider) keywordActivityFragmentSubcomponentBuilderProvider).build());
      // One KeywordPresenter per activity, built on the shared repository.
      this.keywordPresenterProvider = DoubleCheck.provider(KeywordPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider));
      // Fragment built with the injector provider and the same cached presenter.
      this.keywordActivityFragmentProvider = DoubleCheck.provider(KeywordActivityFragment_Factory.create(dispatchingAndroidInjectorProvider, (Provider) keywordPresenterProvider));
      // Its own cached RevealAnimator, separate from MainActivity's.
      this.provideRevealAnimatorProvider = DoubleCheck.provider(UtilModule_ProvideRevealAnimatorFactory.create());
    }

    @Override
    public void inject(KeywordActivity activity) {
      injectKeywordActivity(activity);
    }

    @CanIgnoreReturnValue
    private KeywordActivity injectKeywordActivity(KeywordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // No framework fragments are bound here, so the app-level empty injector fills that slot.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Lazy over the cached fragment provider, so the fragment is built on first use.
      KeywordActivity_MembersInjector.injectKeywordProvider(instance, DoubleCheck.lazy(keywordActivityFragmentProvider));
      KeywordActivity_MembersInjector.injectPresenter(instance, keywordPresenterProvider.get());
      KeywordActivity_MembersInjector.injectRevealAnimator(instance, provideRevealAnimatorProvider.get());
      return instance;
    }

    private final class KeywordActivityFragmentSubcomponentBuilder extends KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent.Builder {
      private KeywordActivityFragment seedInstance;

      @Override
      public KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(KeywordActivityFragment.class.getCanonicalName() + " must be set");
        }
        return new KeywordActivityFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(KeywordActivityFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class KeywordActivityFragmentSubcomponentImpl implements KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent {
      private KeywordActivityFragmentSubcomponentImpl(KeywordActivityFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(KeywordActivityFragment fragment) {
        injectKeywordActivityFragment(fragment);
      }

      @CanIgnoreReturnValue
      private KeywordActivityFragment injectKeywordActivityFragment(KeywordActivityFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Same presenter instance as the activity and the fragment's constructor.
        KeywordActivityFragment_MembersInjector.injectMPresenter(instance, keywordPresenterProvider.get());
        return instance;
      }
    }
  }

  // Scope for one InsuranceActivity. InsurancePresenter is cached here and shared by
  // InsuranceFragment and the two framework dialogs, and the Insurance value is read from the
  // activity.
  private final class InsuranceActivitySubcomponentImpl implements ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<InsuranceFragment> insuranceFragmentProvider;

    private Provider<InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent.Builder> insuranceFragmentSubcomponentBuilderProvider;

    private Provider<InsuranceConfirmDialogFragment> insuranceConfirmDialogFragmentProvider;

    private Provider<TerminationDialogFragment> terminationDialogFragmentProvider;

    private Provider<InsuranceActivity> seedInstanceProvider;

    private Provider<Insurance> provideInsuranceProvider;

    private Provider<TelephonyManager> provideTelephonyManagerProvider;

    private Provider<NotiManagerWrapper> provideNotiManagerWrapperProvider;

    private Provider<InsurancePresenter> insurancePresenterProvider;

    private Provider<InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent.Builder> insuranceConfirmDialogFragmentSubcomponentBuilderProvider;

    private Provider<InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent.Builder> terminationDialogFragmentSubcomponentBuilderProvider;

    private InsuranceActivitySubcomponentImpl(InsuranceActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(InsuranceFragment.class, (Provider) insuranceFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Two framework fragment entries, TerminationDialogFragment and
     * InsuranceConfirmDialogFragment; each maps to a provider that returns a new builder per
     * get().
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(TerminationDialogFragment.class, (Provider) terminationDialogFragmentSubcomponentBuilderProvider, InsuranceConfirmDialogFragment.class, (Provider) insuranceConfirmDialogFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InsuranceActivitySubcomponentBuilder builder) {
      this.insuranceFragmentSubcomponentBuilderProvider = new Provider<InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent.Builder>() {
        @Override
        public InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent.Builder get() {
          return new InsuranceFragmentSubcomponentBuilder();
        }
      };
      this.terminationDialogFragmentSubcomponentBuilderProvider = new Provider<InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent.Builder>() {
        @Override
        public InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent.Builder get() {
          return new TerminationDialogFragmentSubcomponentBuilder();
        }
      };
      this.insuranceConfirmDialogFragmentSubcomponentBuilderProvider = new Provider<InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent.Builder>() {
        @Override
        public InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent.Builder get() {
          return new InsuranceConfirmDialogFragmentSubcomponentBuilder();
        }
      };
      // Uses insuranceFragmentSubcomponentBuilderProvider, assigned a few lines above.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(InsuranceFragment.class, (Provider) insuranceFragmentSubcomponentBuilderProvider).build());
      this.seedInstanceProvider = InstanceFactory.<InsuranceActivity>create(builder.seedInstance);
      // Insurance is derived from the seeded activity and cached; the fragment and presenter see
      // the same object.
      this.provideInsuranceProvider = DoubleCheck.provider(InsuranceModule_ProvideInsuranceFactory.create(seedInstanceProvider));
      // TelephonyManager here comes from the activity, unlike the service scope, which takes it
      // from the Application.
      this.provideTelephonyManagerProvider = DoubleCheck.provider(InsuranceModule_ProvideTelephonyManagerFactory.create(seedInstanceProvider));
      // This NotiManagerWrapper is separate from the one in the LockScreenService scope; the two
      // subcomponents do not share it.
      this.provideNotiManagerWrapperProvider = DoubleCheck.provider(InsuranceModule_ProvideNotiManagerWrapperFactory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, DaggerAppComponent.this.applicationProvider));
      // The presenter needs the repository, Insurance, TelephonyManager and NotiManagerWrapper, so
      // all four are assigned first.
      this.insurancePresenterProvider = DoubleCheck.provider(InsurancePresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, provideInsuranceProvider, provideTelephonyManagerProvider, provideNotiManagerWrapperProvider));
      // Both dialogs are built with the same cached presenter and are cached themselves.
      this.insuranceConfirmDialogFragmentProvider = DoubleCheck.provider(InsuranceConfirmDialogFragment_Factory.create(insurancePresenterProvider));
      this.terminationDialogFragmentProvider = DoubleCheck.provider(TerminationDialogFragment_Factory.create(insurancePresenterProvider));
      // The fragment takes both dialog providers, which is why the dialogs are assigned before it.
      this.insuranceFragmentProvider = DoubleCheck.provider(InsuranceFragment_Factory.create(dispatchingAndroidInjectorProvider, provideInsuranceProvider, insuranceConfirmDialogFragmentProvider, terminationDialogFragmentProvider, (Provider) insurancePresenterProvider));
    }

    @Override
    public void inject(InsuranceActivity activity) {
      injectInsuranceActivity(activity);
    }

    @CanIgnoreReturnValue
    private InsuranceActivity injectInsuranceActivity(InsuranceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // The activity gets only a Lazy fragment; the fragment's dependencies are built when it is
      // first requested.
      InsuranceActivity_MembersInjector.injectInsuranceProvider(instance, DoubleCheck.lazy(insuranceFragmentProvider));
      return instance;
    }

    private final class InsuranceFragmentSubcomponentBuilder extends InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent.Builder {
      private InsuranceFragment seedInstance;

      @Override
      public InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InsuranceFragment.class.getCanonicalName() + " must be set");
        }
        return new InsuranceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InsuranceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class InsuranceFragmentSubcomponentImpl implements InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent {
      private InsuranceFragmentSubcomponentImpl(InsuranceFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(InsuranceFragment fragment) {
        injectInsuranceFragment(fragment);
      }

      @CanIgnoreReturnValue
      private InsuranceFragment injectInsuranceFragment(InsuranceFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Member injection sets the same Insurance, dialog providers and presenter the factory
        // used; each Lazy wraps a cached provider, so repeated get() calls return one dialog.
        InsuranceFragment_MembersInjector.injectInsurance(instance, provideInsuranceProvider.get());
        InsuranceFragment_MembersInjector.injectConfirmProvider(instance, DoubleCheck.lazy(insuranceConfirmDialogFragmentProvider));
        InsuranceFragment_MembersInjector.injectTerminationProvider(instance, DoubleCheck.lazy(terminationDialogFragmentProvider));
        InsuranceFragment_MembersInjector.injectMPresenter(instance, insurancePresenterProvider.get());
        return instance;
      }
    }

    private final class InsuranceConfirmDialogFragmentSubcomponentImpl implements InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent {
      private InsuranceConfirmDialogFragmentSubcomponentImpl(InsuranceConfirmDialogFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(InsuranceConfirmDialogFragment fragment) {
        injectInsuranceConfirmDialogFragment(fragment);
      }

      @CanIgnoreReturnValue
      private InsuranceConfirmDialogFragment injectInsuranceConfirmDialogFragment(
          InsuranceConfirmDialogFragment instance) {
        // The confirmation dialog's presenter is the activity-scoped InsurancePresenter.
        InsuranceConfirmDialogFragment_MembersInjector.injectPresenter(instance, insurancePresenterProvider.get());
        return instance;
      }
    }

    private final class InsuranceConfirmDialogFragmentSubcomponentBuilder extends InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent.Builder {
      private InsuranceConfirmDialogFragment seedInstance;

      @Override
      public InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InsuranceConfirmDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new InsuranceConfirmDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InsuranceConfirmDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TerminationDialogFragmentSubcomponentBuilder extends InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent.Builder {
      private TerminationDialogFragment seedInstance;

      @Override
      public InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TerminationDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new TerminationDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TerminationDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TerminationDialogFragmentSubcomponentImpl implements InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent {
      private TerminationDialogFragmentSubcomponentImpl(TerminationDialogFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(TerminationDialogFragment fragment) {
        injectTerminationDialogFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TerminationDialogFragment injectTerminationDialogFragment(
          TerminationDialogFragment instance) {
        // The termination dialog uses that same presenter, so both dialogs and the fragment act on
        // one object.
        TerminationDialogFragment_MembersInjector.injectPresenter(instance, insurancePresenterProvider.get());
        return instance;
      }
    }
  }

  // Scope for one WebActivity. WebInfo is read once from the activity and shared by the presenter,
  // the fragment and the activity itself.
  private final class WebActivitySubcomponentImpl implements ActivityBindingModule_WebActivity.WebActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<WebActivityFragment> webActivityFragmentProvider;

    private Provider<WebModule_WebActivityFragment.WebActivityFragmentSubcomponent.Builder> webActivityFragmentSubcomponentBuilderProvider;

    private Provider<WebActivity> seedInstanceProvider;

    private Provider<WebInfo> provideInputProvider;

    private Provider<WebPresenter> webPresenterProvider;

    private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(WebActivityFragment.class, (Provider) webActivityFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebActivitySubcomponentBuilder builder) {
      this.webActivityFragmentSubcomponentBuilderProvider = new Provider<WebModule_WebActivityFragment.WebActivityFragmentSubcomponent.Builder>() {
        @Override
        public WebModule_WebActivityFragment.WebActivityFragmentSubcomponent.Builder get() {
          return new WebActivityFragmentSubcomponentBuilder();
        }
      };
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(WebActivityFragment.class, (Provider) webActivityFragmentSubcomponentBuilderProvider).build());
      this.seedInstanceProvider = InstanceFactory.<WebActivity>create(builder.seedInstance);
      // Cached WebInfo derived from the seeded activity; the presenter, fragment and activity all
      // read this one value.
      this.provideInputProvider = DoubleCheck.provider(WebModule_ProvideInputFactory.create(seedInstanceProvider));
      // The presenter depends only on WebInfo.
      this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(provideInputProvider));
      // Fragment built with the injector provider, presenter and WebInfo, all from this scope.
      this.webActivityFragmentProvider = DoubleCheck.provider(WebActivityFragment_Factory.create(dispatchingAndroidInjectorProvider, (Provider) webPresenterProvider, provideInputProvider));
    }

    @Override
    public void inject(WebActivity activity) {
      injectWebActivity(activity);
    }

    @CanIgnoreReturnValue
    private WebActivity injectWebActivity(WebActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Lazy fragment first, then the presenter and WebInfo shared with that fragment.
      WebActivity_MembersInjector.injectWebProvider(instance, DoubleCheck.lazy(webActivityFragmentProvider));
      WebActivity_MembersInjector.injectPresenter(instance, webPresenterProvider.get());
      WebActivity_MembersInjector.injectWebInfo(instance, provideInputProvider.get());
      return instance;
    }

    private final class WebActivityFragmentSubcomponentBuilder extends WebModule_WebActivityFragment.WebActivityFragmentSubcomponent.Builder {
      private WebActivityFragment seedInstance;

      @Override
      public WebModule_WebActivityFragment.WebActivityFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WebActivityFragment.class.getCanonicalName() + " must be set");
        }
        return new WebActivityFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebActivityFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class WebActivityFragmentSubcomponentImpl implements WebModule_WebActivityFragment.WebActivityFragmentSubcomponent {
      private WebActivityFragmentSubcomponentImpl(WebActivityFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(WebActivityFragment fragment) {
        injectWebActivityFragment(fragment);
      }

      @CanIgnoreReturnValue
      private WebActivityFragment injectWebActivityFragment(WebActivityFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Fragment member injection repeats the presenter and WebInfo from the same cached
        // providers.
        WebActivityFragment_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
        WebActivityFragment_MembersInjector.injectWebInfo(instance, provideInputProvider.get());
        return instance;
      }
    }
  }

  // Scope for one IdiomActivity. The Idiom is taken from the activity once and passed to both the
  // presenter and the fragment.
  private final class IdiomActivitySubcomponentImpl implements ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<IdiomFragment> idiomFragmentProvider;

    private Provider<IdiomModule_IdiomFragment.IdiomFragmentSubcomponent.Builder> idiomFragmentSubcomponentBuilderProvider;

    private Provider<IdiomActivity> seedInstanceProvider;

    private Provider<Idiom> provideIdiomProvider;

    private Provider<IdiomPresenter> idiomPresenterProvider;

    private IdiomActivitySubcomponentImpl(IdiomActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(IdiomFragment.class, (Provider) idiomFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdiomActivitySubcomponentBuilder builder) {
      this.idiomFragmentSubcomponentBuilderProvider = new Provider<IdiomModule_IdiomFragment.IdiomFragmentSubcomponent.Builder>() {
        @Override
        public IdiomModule_IdiomFragment.IdiomFragmentSubcomponent.Builder get() {
          return new IdiomFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.<IdiomActivity>create(builder.seedInstance);
      // Idiom derived from the seeded activity and cached for this scope.
      this.provideIdiomProvider = DoubleCheck.provider(IdiomModule_ProvideIdiomFactory.create(seedInstanceProvider));
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(IdiomFragment.class, (Provider) idiomFragmentSubcomponentBuilderProvider).build());
      // Presenter takes the shared repository and this activity's Idiom.
      this.idiomPresenterProvider = DoubleCheck.provider(IdiomPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, provideIdiomProvider));
      // Fragment built with the injector provider, Idiom and presenter.
      this.idiomFragmentProvider = DoubleCheck.provider(IdiomFragment_Factory.create(dispatchingAndroidInjectorProvider, provideIdiomProvider, (Provider) idiomPresenterProvider));
    }

    @Override
    public void inject(IdiomActivity activity) {
      injectIdiomActivity(activity);
    }

    @CanIgnoreReturnValue
    private IdiomActivity injectIdiomActivity(IdiomActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The activity gets the same Idiom the presenter and fragment hold.
      IdiomActivity_MembersInjector.injectIdiom(instance, provideIdiomProvider.get());
      IdiomActivity_MembersInjector.injectIdiomProvider(instance, DoubleCheck.lazy(idiomFragmentProvider));
      return instance;
    }

    private final class IdiomFragmentSubcomponentBuilder extends IdiomModule_IdiomFragment.IdiomFragmentSubcomponent.Builder {
      private IdiomFragment seedInstance;

      @Override
      public IdiomModule_IdiomFragment.IdiomFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(IdiomFragment.class.getCanonicalName() + " must be set");
        }
        return new IdiomFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(IdiomFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class IdiomFragmentSubcomponentImpl implements IdiomModule_IdiomFragment.IdiomFragmentSubcomponent {
      private IdiomFragmentSubcomponentImpl(IdiomFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(IdiomFragment fragment) {
        injectIdiomFragment(fragment);
      }

      @CanIgnoreReturnValue
      private IdiomFragment injectIdiomFragment(IdiomFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Fragment gets the cached Idiom and presenter, matching what its constructor received.
        IdiomFragment_MembersInjector.injectMIdiom(instance, provideIdiomProvider.get());
        IdiomFragment_MembersInjector.injectMPresenter(instance, idiomPresenterProvider.get());
        return instance;
      }
    }
  }

  // Scope for one ImagesActivity. A Keyword and a LayoutInflater come from the activity; the
  // presenter combines them with the shared repository and Application.
  private final class ImagesActivitySubcomponentImpl implements ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<ImagesFragment> imagesFragmentProvider;

    private Provider<ImageseModule_ImagesFragment.ImagesFragmentSubcomponent.Builder> imagesFragmentSubcomponentBuilderProvider;

    private Provider<ImagesActivity> seedInstanceProvider;

    private Provider<Keyword> provideKeywordProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private Provider<ImagesPresenter> imagesPresenterProvider;

    private ImagesActivitySubcomponentImpl(ImagesActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(ImagesFragment.class, (Provider) imagesFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImagesActivitySubcomponentBuilder builder) {
      this.imagesFragmentSubcomponentBuilderProvider = new Provider<ImageseModule_ImagesFragment.ImagesFragmentSubcomponent.Builder>() {
        @Override
        public ImageseModule_ImagesFragment.ImagesFragmentSubcomponent.Builder get() {
          return new ImagesFragmentSubcomponentBuilder();
        }
      };
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>create(MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(ImagesFragment.class, (Provider) imagesFragmentSubcomponentBuilderProvider).build());
      this.seedInstanceProvider = InstanceFactory.<ImagesActivity>create(builder.seedInstance);
      // Keyword derived from the seeded activity and cached; read by the presenter, fragment and
      // activity.
      this.provideKeywordProvider = DoubleCheck.provider(ImageseModule_ProvideKeywordFactory.create(seedInstanceProvider));
      // LayoutInflater obtained from the activity, so it carries the activity's context rather
      // than the Application's.
      this.provideLayoutInflaterProvider = DoubleCheck.provider(ImageseModule_ProvideLayoutInflaterFactory.create(seedInstanceProvider));
      // The Application provider goes through a raw cast to fit the parameter type the presenter
      // factory declares.
      this.imagesPresenterProvider = DoubleCheck.provider(ImagesPresenter_Factory.create(DaggerAppComponent.this.lockScreenRepositoryProvider, provideKeywordProvider, provideLayoutInflaterProvider, (Provider) DaggerAppComponent.this.applicationProvider));
      // Fragment built with the injector provider, Keyword and presenter from this scope.
      this.imagesFragmentProvider = DoubleCheck.provider(ImagesFragment_Factory.create(dispatchingAndroidInjectorProvider, provideKeywordProvider, (Provider) imagesPresenterProvider));
    }

    @Override
    public void inject(ImagesActivity activity) {
      injectImagesActivity(activity);
    }

    @CanIgnoreReturnValue
    private ImagesActivity injectImagesActivity(ImagesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The activity also receives the shared repository directly, the same instance the presenter
      // holds.
      ImagesActivity_MembersInjector.injectRepository(instance, DaggerAppComponent.this.lockScreenRepositoryProvider.get());
      // Stores a Lazy ImagesFragment through injectImagesProvider. The first get() builds the
      // fragment.
      ImagesActivity_MembersInjector.injectImagesProvider(instance, DoubleCheck.lazy(imagesFragmentProvider));
      // Same cached Keyword the fragment and presenter use.
      ImagesActivity_MembersInjector.injectKeyword(instance, provideKeywordProvider.get());
      ImagesActivity_MembersInjector.injectGlideWrapper(instance, DaggerAppComponent.this.provideGlideWrapperProvider.get());
      return instance;
    }

    private final class ImagesFragmentSubcomponentBuilder extends ImageseModule_ImagesFragment.ImagesFragmentSubcomponent.Builder {
      private ImagesFragment seedInstance;

      @Override
      public ImageseModule_ImagesFragment.ImagesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ImagesFragment.class.getCanonicalName() + " must be set");
        }
        return new ImagesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ImagesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ImagesFragmentSubcomponentImpl implements ImageseModule_ImagesFragment.ImagesFragmentSubcomponent {
      private ImagesFragmentSubcomponentImpl(ImagesFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(ImagesFragment fragment) {
        injectImagesFragment(fragment);
      }

      @CanIgnoreReturnValue
      private ImagesFragment injectImagesFragment(ImagesFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Sets the fragment's Keyword and presenter from the same cached providers its constructor
        // used.
        ImagesFragment_MembersInjector.injectMKeyword(instance, provideKeywordProvider.get());
        ImagesFragment_MembersInjector.injectMPresenter(instance, imagesPresenterProvider.get());
        return instance;
      }
    }
  }

  // Receiver scope with no providers of its own; it reads the app-level LockScreen and repository.
  private final class DiscoverBootCompleteReceiverSubcomponentImpl implements ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent {
    private DiscoverBootCompleteReceiverSubcomponentImpl(
        DiscoverBootCompleteReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(DiscoverBootCompleteReceiver receiver) {
      injectDiscoverBootCompleteReceiver(receiver);
    }

    @CanIgnoreReturnValue
    private DiscoverBootCompleteReceiver injectDiscoverBootCompleteReceiver(
        DiscoverBootCompleteReceiver instance) {
      // Both values come from app-wide caches, so the receiver shares them with every activity.
      DiscoverBootCompleteReceiver_MembersInjector.injectLockScreen(instance, DaggerAppComponent.this.provideLockScreenProvider.get());
      DiscoverBootCompleteReceiver_MembersInjector.injectLockScreenRepository(instance, DaggerAppComponent.this.lockScreenRepositoryProvider.get());
      return instance;
    }
  }

  // Receiver scope that supplies only the app-wide GlideWrapper.
  private final class PowerConnectionReceiverSubcomponentImpl implements ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent {
    private PowerConnectionReceiverSubcomponentImpl(
        PowerConnectionReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PowerConnectionReceiver receiver) {
      injectPowerConnectionReceiver(receiver);
    }

    @CanIgnoreReturnValue
    private PowerConnectionReceiver injectPowerConnectionReceiver(PowerConnectionReceiver instance) {
      // Same GlideWrapper instance used by the lock screen presenter and image screens.
      PowerConnectionReceiver_MembersInjector.injectGlideWrapper(instance, DaggerAppComponent.this.provideGlideWrapperProvider.get());
      return instance;
    }
  }

  // Scope for one LockScreenService. Its three system-facing providers take the Application as
  // their context, not an activity.
  private final class LockScreenServiceSubcomponentImpl implements ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent {
    private Provider<NotiManagerWrapper> provideNotiManagerWrapperProvider;

    private Provider<TelephonyManager> provideTelephonyManagerProvider;

    private Provider<KeyguardManager> provideKeyguardManagerProvider;

    private LockScreenServiceSubcomponentImpl(LockScreenServiceSubcomponentBuilder builder) {
      initialize(builder);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LockScreenServiceSubcomponentBuilder builder) {
      // The notification wrapper takes the module, the shared repository and the Application.
      this.provideNotiManagerWrapperProvider = DoubleCheck.provider(LockScreenServiceModule_ProvideNotiManagerWrapperFactory.create(builder.lockScreenServiceModule, DaggerAppComponent.this.lockScreenRepositoryProvider, DaggerAppComponent.this.applicationProvider));
      // TelephonyManager is derived from the Application here, not from an activity as in the
      // insurance scope.
      this.provideTelephonyManagerProvider = DoubleCheck.provider(LockScreenServiceModule_ProvideTelephonyManagerFactory.create(builder.lockScreenServiceModule, DaggerAppComponent.this.applicationProvider));
      // KeyguardManager comes from the Application, whereas LockScreenActivity derives its own
      // from the activity.
      this.provideKeyguardManagerProvider = DoubleCheck.provider(LockScreenServiceModule_ProvideKeyguardManagerFactory.create(builder.lockScreenServiceModule, DaggerAppComponent.this.applicationProvider));
    }

    @Override
    public void inject(LockScreenService service) {
      injectLockScreenService(service);
    }

    @CanIgnoreReturnValue
    private LockScreenService injectLockScreenService(LockScreenService instance) {
      // Each field comes from this subcomponent's cache, so a second injection through the same
      // subcomponent reuses the three objects.
      LockScreenService_MembersInjector.injectNotiManagerWrapper(instance, provideNotiManagerWrapperProvider.get());
      LockScreenService_MembersInjector.injectTelephonyManager(instance, provideTelephonyManagerProvider.get());
      LockScreenService_MembersInjector.injectKeyguardManager(instance, provideKeyguardManagerProvider.get());
      return instance;
    }
  }

  // Content provider scope that injects only the shared repository.
  private final class DiscoverProviderSubcomponentImpl implements ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent {
    private DiscoverProviderSubcomponentImpl(DiscoverProviderSubcomponentBuilder builder) {

    }

    @Override
    public void inject(DiscoverProvider provider) {
      injectDiscoverProvider(provider);
    }

    @CanIgnoreReturnValue
    private DiscoverProvider injectDiscoverProvider(DiscoverProvider instance) {
      // The provider shares the repository with the rest of the app; its first use may be what
      // builds the data layer.
      DiscoverProvider_MembersInjector.injectRepository(instance, DaggerAppComponent.this.lockScreenRepositoryProvider.get());
      return instance;
    }
  }
}
