/*
 * Dagger module that provides the lock screen's data layer: one Room database and the DAOs taken
 * from it, the preferences wrapper, the asset loader, the executors, and an HTTP stack of
 * OkHttpClient, Retrofit and ApiService. These feed the two LockScreenDataSource bindings, which
 * the @Remote and @Local qualifiers tell apart. The HTTP client needs the ApiService to refresh
 * tokens, while the ApiService needs the client. To resolve this, the ApiServiceHolder is created
 * empty, handed to the authenticator, and filled later in provideApiService.
 */
package com.galveno.discover;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.galveno.discover.data.source.Local;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.Remote;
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
import com.galveno.discover.data.source.local.LockScreenLocalDataSource;
import com.galveno.discover.data.source.local.PrePopulator;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.local.WordDao;
import com.galveno.discover.data.source.remote.AdService;
import com.galveno.discover.data.source.remote.ApiService;
import com.galveno.discover.data.source.remote.ApiServiceHolder;
import com.galveno.discover.data.source.remote.LockScreenRemoteDataSource;
import com.galveno.discover.data.source.remote.TokenAuthenticator;
import com.galveno.discover.util.AppExecutors;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Everything the repository is built from: the Room database and its DAOs, the preferences, the
 * executors and the HTTP stack, each one per component.
 */
@Module
public class LockScreenRepositoryModule {

    /**
     * File name of the Room database in the app's database directory. Renaming it would make the
     * app open a new, empty database.
     */
    private static final String DB_NAME = "discover.db";

    /**
     * Kept from provideSharedPreferenceWrapper, which the HTTP client's chain always reaches before
     * provideRetrofit, so the base URL setting can be read there.
     */
    private Application application;

    @Singleton
    @Provides
    AdService provideAdService(Application application) {
        return new AdService(application);
    }

    /**
     * Returned empty; provideApiService fills it.
     */
    @Singleton
    @Provides
    ApiServiceHolder provideApiServiceHolder() {
        return new ApiServiceHolder();
    }

    @Singleton
    @Provides
    SharedPreferenceWrapper provideSharedPreferenceWrapper(Application application) {
        // provideRetrofit depends on this side effect; moving the assignment elsewhere leaves the
        // field null there.
        this.application = application;
        return new SharedPreferenceWrapper(application);
    }

    @Singleton
    @Provides
    AssetLoader provideAssetLoader(Application context) {
        return new AssetLoader(context);
    }

    /**
     * Not a @Provides: the component builds PrePopulator through its @Inject constructor
     * (PrePopulator_Factory). Only the committed LockScreenRepositoryModule_ProvidePrePopulatorFactory
     * calls this.
     */
    PrePopulator providePrePopulator(AssetLoader assetLoader) {
        return new PrePopulator(assetLoader);
    }

    /**
     * allowMainThreadQueries: the keyword picker reads keywords synchronously on the UI thread.
     */
    @Singleton
    @Provides
    DiscoverDatabase provideDb(Application context, PrePopulator prePopulator) {
        // Room chains these migrations from the installed version, so a version 3 database goes
        // through MIGRATION_3_4 and then each later step in order. The PrePopulator is registered
        // as a RoomDatabase callback, which Room calls when the database is created or opened.
        return Room.databaseBuilder(context, DiscoverDatabase.class, DB_NAME)
                .addMigrations(DiscoverDatabase.MIGRATION_1_2, DiscoverDatabase.MIGRATION_2_3,
                        DiscoverDatabase.MIGRATION_3_4, DiscoverDatabase.MIGRATION_4_5,
                        DiscoverDatabase.MIGRATION_5_6, DiscoverDatabase.MIGRATION_6_7)
                .addCallback(prePopulator)
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    @Provides
    LockScreenDao provideLockScreenDao(DiscoverDatabase db) {
        // Every DAO comes from the single database instance, so all of them work on the same
        // database.
        return db.lockDao();
    }

    @Singleton
    @Provides
    KeywordDao provideKeywordDao(DiscoverDatabase db) {
        return db.keywordDao();
    }

    @Singleton
    @Provides
    InsuranceDao provideInsuranceDao(DiscoverDatabase db) {
        return db.insuranceDao();
    }

    @Singleton
    @Provides
    InsuranceLogDao provideInsuranceLogDao(DiscoverDatabase db) {
        return db.insuranceLogDao();
    }

    @Singleton
    @Provides
    ContentsDao provideContentsDao(DiscoverDatabase db) {
        return db.contentsDao();
    }

    @Singleton
    @Provides
    UserDao provideUserDao(DiscoverDatabase db) {
        return db.userDao();
    }

    @Singleton
    @Provides
    WordDao provideWordDao(DiscoverDatabase db) {
        return db.wordDao();
    }

    @Singleton
    @Provides
    IdiomDao provideIdiomDao(DiscoverDatabase db) {
        return db.idiomDao();
    }

    @Singleton
    @Provides
    CategoryDao provideCategoryDao(DiscoverDatabase db) {
        return db.categoryDao();
    }

    @Singleton
    @Provides
    KeywordCategoryDao provideKeywordCategoryDao(DiscoverDatabase db) {
        return db.keywordCategoryDao();
    }

    /**
     * Every request carries "Authorization: Bearer <AccessToken>" unless it sets its own (the
     * token reissue call sends the refresh token). On a 401 the TokenAuthenticator reissues the
     * token or signs in again.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(ApiServiceHolder apiServiceHolder, SharedPreferenceWrapper sharedPreferences,
                                     InsuranceDao insuranceDao, InsuranceLogDao insuranceLogDao, UserDao userDao) {
        // The token is read from preferences on every request, so a token saved after a reissue is
        // used by the next call without rebuilding the client. For example, a stored token abc
        // becomes Authorization: Bearer abc.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (request.header("Authorization") == null) {
                            request = request.newBuilder()
                                    .header("Authorization", String.format("Bearer %1$s", sharedPreferences.getString("AccessToken", "")))
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .authenticator(new TokenAuthenticator(apiServiceHolder, sharedPreferences, insuranceDao, insuranceLogDao, userDao))
                .build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Reads the application field. On a module instance where provideSharedPreferenceWrapper
        // has not yet run, that field is null and this line throws NullPointerException.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    ApiService provideApiService(Retrofit retrofit, ApiServiceHolder apiServiceHolder) {
        ApiService apiService = retrofit.create(ApiService.class);
        // Filling the holder here is what lets the TokenAuthenticator make reissue calls. Being
        // @Singleton, this happens once per component, when ApiService is first provided.
        apiServiceHolder.setApiService(apiService);
        return apiService;
    }

    @Singleton
    @Provides
    AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    @Singleton
    @Provides
    @Remote
    LockScreenDataSource provideLockScreenRemoteDataSource(AdService adService, ApiService apiService, AppExecutors appExecutors) {
        return new LockScreenRemoteDataSource(adService, apiService, appExecutors);
    }

    /**
     * The data source's constructor takes its arguments in another order than this method.
     */
    @Singleton
    @Provides
    @Local
    LockScreenDataSource provideLockScreenLocalDataSource(AssetLoader assetLoader, LockScreenDao dao, AppExecutors executors,
                                                          KeywordDao keywordDao, InsuranceDao insuranceDao, InsuranceLogDao insuranceLogDao,
                                                          ContentsDao contentsDao, UserDao userDao, WordDao wordDao, IdiomDao idiomDao,
                                                          CategoryDao categoryDao, KeywordCategoryDao keywordCategoryDao,
                                                          Application application, SharedPreferenceWrapper preferences) {
        // Every DAO is passed on as received. The preferences wrapper is the same singleton the
        // HTTP client reads the token from.
        return new LockScreenLocalDataSource(assetLoader, preferences, executors, dao, keywordDao, insuranceDao,
                insuranceLogDao, contentsDao, userDao, wordDao, idiomDao, categoryDao, keywordCategoryDao, application);
    }
}
