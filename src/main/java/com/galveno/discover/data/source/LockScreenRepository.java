/*
 * Combines a local and a remote LockScreenDataSource behind the same interface, so callers never
 * choose a source themselves. Most calls go straight to the local source, and their callbacks pass
 * values on unchanged. Joining and ending insurance, sign-in and insurance-log uploads go to the
 * remote source. The join, terminate and log replies are then copied into local storage as a
 * token, an insurance row or deletions. Screen images are read locally first. When the local
 * source reports an empty page, images are fetched remotely, merged into local storage one by one
 * and read again locally, so callers get the local view.
 */
package com.galveno.discover.data.source;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.galveno.discover.data.Category;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.User;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.remote.request.JoinInsurance;
import com.galveno.discover.data.source.remote.request.SignInRequest;
import com.galveno.discover.data.source.remote.response.InsuranceResult;
import com.galveno.discover.data.source.remote.response.Result;
import com.galveno.discover.data.source.remote.response.TokenInfo;
import com.galveno.discover.home.HomeItem;
import com.galveno.discover.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class LockScreenRepository implements LockScreenDataSource {
   /**
    * Remote source. It is used for join, terminate, sign-in and log uploads, and for images once
    * the local pages run out.
    */
   private final LockScreenDataSource mLockRemoteDataSource;
   /**
    * Local source. It answers every read and receives whatever the remote replies leave to be
    * stored.
    */
   private final LockScreenDataSource mLockLocalDataSource;

   @Inject
   LockScreenRepository(
      @Remote LockScreenDataSource remote,
      @Local LockScreenDataSource local
   ) {
      // checkNotNull throws NullPointerException here if either source is missing, so no later
      // method needs a null check on the fields.
      this.mLockRemoteDataSource = Preconditions.checkNotNull(remote);
      this.mLockLocalDataSource = Preconditions.checkNotNull(local);

   }

   @Override
   public boolean shouldUpdate() {
      // Synchronous pass-through: the answer is whatever the local source decides.
      return mLockLocalDataSource.shouldUpdate();
   }

   @Override
   public void isKeywordSettings(Callback<Boolean> callback) {
      // The wrapping callbacks in this class only relay the loaded value, including null, to the
      // caller's callback on the thread the local source calls back on.
      mLockLocalDataSource.isKeywordSettings(new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean aBoolean) {
            callback.onDataLoaded(aBoolean);
         }
      });
   }

   @Override
   public void saveKeywordSettings(boolean isSettings) {
      mLockLocalDataSource.saveKeywordSettings(isSettings);
   }

   @Override
   public void getInsurance(Callback<Insurance> callback) {
      mLockLocalDataSource.getInsurance(new Callback<Insurance>() {
         @Override
         public void onDataLoaded(Insurance insurance) {
            callback.onDataLoaded(insurance);
         }
      });
   }

   @Override
   public void joinInsurance(JoinInsurance body, Callback<InsuranceResult> callback) {
      // Success is judged only by the remote reply object; the local side is updated before the
      // caller hears back.
      mLockRemoteDataSource.joinInsurance(body, new Callback<InsuranceResult>() {
         @Override
         public void onDataLoaded(InsuranceResult insuranceResult) {
            // On a null reply nothing is stored locally, but the caller is still called with null.
            if (insuranceResult != null) {
               // The token is stored whenever a reply exists, even if the reply carries no
               // insurance.
               mLockLocalDataSource.saveToken(insuranceResult.getToken());
               try {
                  if (insuranceResult.getInsurance() != null) {
                     String uid = insuranceResult.getInsurance().getUid();
                     String createdAt = insuranceResult.getInsurance().getCreateAt();
                     // The stored row is built from the server's uid and creation string. A
                     // ParseException raised inside this block is printed and dropped, so the
                     // token stays saved and the caller is still notified.
                     mLockLocalDataSource.insertInsurance(new Insurance(0, uid, true, createdAt));
                  }
               } catch (ParseException e) {
                  e.printStackTrace();
               }
            }
            // Reached on every path through the reply handler, after the local writes above have
            // been issued.
            callback.onDataLoaded(insuranceResult);
         }
      });
   }

   @Override
   public void terminateInsurance(Insurance insurance, Callback<Boolean> callback) {
      mLockRemoteDataSource.terminateInsurance(insurance, new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean result) {
            // The local insurance row is removed only when the server answers true; false leaves
            // local state as it was.
            if (result) {
               mLockLocalDataSource.deleteInsurance();
            }
            callback.onDataLoaded(result);
         }
      });
   }

   @Override
   public void deleteInsurance() {
   }

   @Override
   public void deleteInsuranceLog() {
      mLockLocalDataSource.deleteInsuranceLog();
   }

   @Override
   public void saveInsuranceLog(InsuranceLog insuranceLog, Callback<Integer> callback) {
      // With the lock screen inactive, the log goes straight to the server with no time check.
      if (!insuranceLog.isLockScreenActive()) {
         saveRemoteInsuranceLog(insuranceLog, callback);
      } else {
         // With the lock screen active, the last stored log and the date returned with it decide
         // whether the server is contacted.
         mLockLocalDataSource.getInsuranceLog(new InsuranceLogCallback() {
            @Override
            public void onDataLoaded(InsuranceLog log, Date date) {
               // The server is used when there is no previous log or date, or when
               // DateUtil.isAfterHour returns true for the stored log's creation time against that
               // date. Otherwise the log is only stored locally.
               if (log == null || date == null || DateUtil.isAfterHour(log.getCreateAt(), date)) {
                  saveRemoteInsuranceLog(insuranceLog, callback);
               } else {
                  // The server is not contacted here, and the caller's callback is answered by the
                  // local save.
                  mLockLocalDataSource.saveInsuranceLog(insuranceLog, callback);
               }
            }
         });
      }
   }

   /**
    * Local state follows the server's reply code. 2 deletes the stored insurance and its logs. 0
    * stores this log and records the current time through saveLastAt. Any other code changes
    * nothing locally. The callback gets the code, for 0 once the log is stored.
    */
   private void saveRemoteInsuranceLog(final InsuranceLog insuranceLog, final Callback<Integer> callback) {
      mLockRemoteDataSource.saveInsuranceLog(insuranceLog, new Callback<Integer>() {
         @Override
         public void onDataLoaded(Integer code) {
            if (code == 2) {
               mLockLocalDataSource.deleteInsurance();
               mLockLocalDataSource.deleteInsuranceLog();
            } else if (code == 0) {
               mLockLocalDataSource.saveInsuranceLog(insuranceLog, callback);
               // The time is recorded on the local source directly, after the local save has been
               // started.
               mLockLocalDataSource.saveLastAt(new Date());
               return;
            }
            callback.onDataLoaded(code);
         }
      });
   }

   @Override
   public void getInsuranceLog(InsuranceLogCallback callback) {

   }

   @Override
   public void insertInsurance(Insurance insurance) {
      mLockLocalDataSource.insertInsurance(insurance);
   }

   @Override
   public void setLockScreen(boolean lockscreen) {
      mLockLocalDataSource.setLockScreen(lockscreen);
   }

   @Override
   public void isLockScreenEnabled(Callback<Boolean> callback) {
      mLockLocalDataSource.isLockScreenEnabled(new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean aBoolean) {
            callback.onDataLoaded(aBoolean);
         }
      });
   }

   @Override
   public void saveImageKeyword(String keyword) {
      mLockLocalDataSource.saveImageKeyword(keyword);
   }

   @Override
   public void getImageKeyword(Callback<String> callback) {
      mLockLocalDataSource.getImageKeyword(new Callback<String>() {
         @Override
         public void onDataLoaded(String keyword) {
            callback.onDataLoaded(keyword);
         }
      });
   }

   @Override
   public void loadImages(final Keyword keyword, final ScreenImage lastShownImage, final ScreenImageCallback callback) {
      // Local first. Only an empty local page leads to a network fetch.
      mLockLocalDataSource.loadImages(keyword, lastShownImage, new ScreenImageCallback() {
         @Override
         public void onDataLoaded(ArrayList<ScreenImage> initImages) {
            // The caller gets its own copy, so changing it does not alter the list the local
            // source produced.
            callback.onDataLoaded(new ArrayList<>(initImages));
         }

         @Override
         public void onDataNotAvailable() {
            callback.onDataNotAvailable();
         }

         @Override
         public void onDataEmpty(int page) {
            // The reported page number is ignored here. The remote fetch starts from the same
            // keyword and last shown image the caller passed in.
            getImagesFromRemoteDataSource(keyword, lastShownImage, callback);
         }
      });
   }

   @Override
   public void mergeScreeImage(ScreenImage image) {

   }

   @Override
   public void loadWords(Keyword keyword, Word lastShownWord, Callback<ArrayList<Word>> callback) {
      mLockLocalDataSource.loadWords(keyword, lastShownWord, new Callback<ArrayList<Word>>() {
         @Override
         public void onDataLoaded(ArrayList<Word> words) {
            callback.onDataLoaded(words);
         }
      });
   }

   @Override
   public void loadIdioms(Keyword keyword, Idiom lastShownIdiom, Callback<ArrayList<Idiom>> callback) {
      mLockLocalDataSource.loadIdioms(keyword, lastShownIdiom, new Callback<ArrayList<Idiom>>() {
         @Override
         public void onDataLoaded(ArrayList<Idiom> idioms) {
            callback.onDataLoaded(idioms);
         }
      });
   }

   @Override
   public void loadSelectedKeywordInfo(Callback<Keyword> callback) {
      mLockLocalDataSource.loadSelectedKeywordInfo(new Callback<Keyword>() {
         @Override
         public void onDataLoaded(Keyword keyword) {
            // With no selected keyword stored, a fixed fallback keyword is built and stored, so
            // the caller never gets null from this method.
            if (keyword == null) {
               ArrayList<Keyword> keywordList = new ArrayList<>();
               keyword = new Keyword(8, "dog", "dog", "#8E24AA", 117, "", "", 0, "", 0, 1, "https://images.unsplash.com/photo-1447768005573-3b54cdf058a2?ixlib=rb-0.3.5&q=80&fm=jpg&" +
                  "crop=entropy&cs=tinysrgb&w=1080&fit=max&ixid=eyJhcHBfaWQiOjM5OTM2fQ&s=a98a512cc7065b8419156f8a6b16bce2");
               keywordList.add(keyword);
               // Stored so that later reads find this keyword in local storage instead of reaching
               // this branch again.
               mLockLocalDataSource.insertKeywords(keywordList);
            }
            callback.onDataLoaded(keyword);
         }
      });
   }

   @Override
   public List<Keyword> loadRecKeywords() {
      return mLockLocalDataSource.loadRecKeywords();
   }

   @Override
   public void loadRecKeywords(Callback<List<Keyword>> callback) {
      mLockLocalDataSource.loadRecKeywords(new Callback<List<Keyword>>() {
         @Override
         public void onDataLoaded(List<Keyword> keywords) {
            callback.onDataLoaded(keywords);
         }
      });
   }

   @Override
   public void deleteScreenImageByKeyword(String keyword, Callback<Void> callback) {
      // The caller's callback is passed through as-is, so the local source alone decides when and
      // whether it fires. The same holds for the other methods that forward a callback unwrapped.
      mLockLocalDataSource.deleteScreenImageByKeyword(keyword, callback);
   }

   @Override
   public void saveLastShownId(int keywordId, String entryId, Callback<Void> callback) {
      mLockLocalDataSource.saveLastShownId(keywordId, entryId, callback);
   }

   @Override
   public void saveLastShownId(String lastId) {
      mLockLocalDataSource.saveLastShownId(lastId);
   }

   @Override
   public void getLastShownId(Callback<String> callback) {
      mLockLocalDataSource.getLastShownId(new Callback<String>() {
         @Override
         public void onDataLoaded(String lastId) {
            callback.onDataLoaded(lastId);
         }
      });
   }

   @Override
   public void getLastShownImage(String lastId, Callback<ScreenImage> callback) {
      // A null or empty id is answered at once with null, and the local source is not queried.
      if (TextUtils.isEmpty(lastId)) {
         callback.onDataLoaded(null);
      } else {
         mLockLocalDataSource.getLastShownImage(lastId, new Callback<ScreenImage>() {
            @Override
            public void onDataLoaded(ScreenImage screenImage) {
               callback.onDataLoaded(screenImage);
            }
         });
      }
   }

   @Override
   public void getLastShownWord(String lastId, Callback<Word> callback) {
      mLockLocalDataSource.getLastShownWord(lastId, new Callback<Word>() {
         @Override
         public void onDataLoaded(Word word) {
            callback.onDataLoaded(word);
         }
      });
   }

   @Override
   public void getLastShownIdiom(String lastId, Callback<Idiom> callback) {
      mLockLocalDataSource.getLastShownIdiom(lastId, new Callback<Idiom>() {
         @Override
         public void onDataLoaded(Idiom idiom) {
            callback.onDataLoaded(idiom);
         }
      });
   }

   @Override
   public void getKeywordVersion(Callback<Integer> callback) {
      mLockLocalDataSource.getKeywordVersion(callback);
   }

   @Override
   public void saveKeywordVersion(int version) {
      mLockLocalDataSource.saveKeywordVersion(version);
   }

   @Override
   public void deleteAllKeywords() {
      mLockLocalDataSource.deleteAllKeywords();
   }

   @Override
   public void insertKeywords(List<Keyword> list) {
      mLockLocalDataSource.insertKeywords(list);
   }

   @Override
   public void insertCategories(List<Category> list) {
      mLockLocalDataSource.insertCategories(list);
   }

   @Override
   public void insertKeywordCategories(List<KeywordCategory> list) {
      mLockLocalDataSource.insertKeywordCategories(list);
   }

   @Override
   public void insertTranslateUrl(String url) {
      mLockLocalDataSource.insertTranslateUrl(url);
   }

   @Override
   public void getTranslateUrl(Callback<String> callback) {
      mLockLocalDataSource.getTranslateUrl(callback);
   }

   @Override
   public void insertIdioms(List<Idiom> list) {
      mLockLocalDataSource.insertIdioms(list);
   }

   @Override
   public void insertWords(List<Word> list) {
      mLockLocalDataSource.insertWords(list);
   }

   @Override
   public void saveToken(TokenInfo token) {
      mLockLocalDataSource.saveToken(token);
   }

   @Override
   public void saveLastAt(Date lastDate) {
   }

   @Override
   public void saveLockOffTime(long time) {
      mLockLocalDataSource.saveLockOffTime(time);
   }

   @Override
   public void getLockOffTime(Callback<Long> callback) {
      mLockLocalDataSource.getLockOffTime(new Callback<Long>() {
         @Override
         public void onDataLoaded(Long time) {
            callback.onDataLoaded(time);
         }
      });
   }

   @Override
   public long getLockOffTime() {
      // Synchronous counterpart of the callback version above, read from the same local source.
      return mLockLocalDataSource.getLockOffTime();
   }

   @Override
   public void loadContents(Callback<List<HomeItem>> callback) {
      mLockLocalDataSource.loadContents(new Callback<List<HomeItem>>() {
         @Override
         public void onDataLoaded(List<HomeItem> homeItems) {
            callback.onDataLoaded(homeItems);
         }
      });
   }

   @Override
   public void insertContents(Contents... contents) {
      // The varargs array is forwarded unchanged; an empty call passes an empty array.
      mLockLocalDataSource.insertContents(contents);
   }

   @Override
   public void getUser(String email, Callback<User> callback) {
      mLockLocalDataSource.getUser(email, new Callback<User>() {
         @Override
         public void onDataLoaded(User user) {
            callback.onDataLoaded(user);
         }
      });
   }

   @Override
   public void isFinishWhenFingerprints(Callback<Boolean> callback) {
      mLockLocalDataSource.isFinishWhenFingerprints(new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean aBoolean) {
            callback.onDataLoaded(aBoolean);
         }
      });
   }

   @Override
   public void setFinishWhenFingerprints(boolean finishWhenFingerprints) {
      mLockLocalDataSource.setFinishWhenFingerprints(finishWhenFingerprints);
   }

   @Override
   public void saveInviteMsg(String inviteMsg) {
      mLockLocalDataSource.saveInviteMsg(inviteMsg);
   }

   @Override
   public void getInviteMsg(Callback<String> callback) {
      mLockLocalDataSource.getInviteMsg((new Callback<String>() {
         @Override
         public void onDataLoaded(String inviteMsg) {
            callback.onDataLoaded(inviteMsg);
         }
      }));
   }

   @Override
   public void shouldCheckInsurance(Callback<Boolean> callback) {
      mLockLocalDataSource.shouldCheckInsurance(new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean aBoolean) {
            callback.onDataLoaded(aBoolean);
         }
      });
   }

   @Override
   public void setCheckInsurance() {
      mLockLocalDataSource.setCheckInsurance();
   }

   @Override
   public void getDeviceId(Callback<String> callback) {
      mLockLocalDataSource.getDeviceId(new Callback<String>() {
         @Override
         public void onDataLoaded(String id) {
            callback.onDataLoaded(id);
         }
      });
   }

   @Override
   public void signIn(SignInRequest request, final CallbackWithError<Result<InsuranceResult>> callback) {
      // Sign-in is remote only: nothing is stored locally here, and both success and failure
      // messages are relayed unchanged.
      mLockRemoteDataSource.signIn(request, new CallbackWithError<Result<InsuranceResult>>() {
         @Override
         public void onDataLoaded(Result<InsuranceResult> insuranceResultResult) {
            callback.onDataLoaded(insuranceResultResult);
         }

         @Override
         public void onFailed(String msg) {
            callback.onFailed(msg);
         }
      });
   }

   @Override
   public void saveKeywordBadge(boolean isShow) {
      mLockLocalDataSource.saveKeywordBadge(isShow);
   }

   @Override
   public void getKeywordBadge(Callback<Boolean> callback) {
      mLockLocalDataSource.getKeywordBadge(new Callback<Boolean>() {
         @Override
         public void onDataLoaded(Boolean badge) {
            callback.onDataLoaded(badge);
         }
      });
   }

   @Override
   public void updateLastShownIdByName(String name, String lastId) {
      mLockLocalDataSource.updateLastShownIdByName(name, lastId);
   }

   /**
    * Fetches a page from the server for the keyword, starting after lastShownImage.
    */
   private void getImagesFromRemoteDataSource(final Keyword keyword, final ScreenImage lastShownImage, final ScreenImageCallback callback) {
      mLockRemoteDataSource.loadImages(keyword, lastShownImage, new ScreenImageCallback() {
         @Override
         public void onDataLoaded(ArrayList<ScreenImage> initImages) {
            // Merging must finish its calls before the re-read below, or the local query would not
            // see the fetched images.
            refreshLocalDataSource(initImages);
            Timber.d("loadImages remote data");
            // The result comes from local storage, not from the raw remote list. If that read is
            // still empty, loadImageLocal reports onDataEmpty, and no further remote fetch starts
            // from this path.
            loadImageLocal(keyword, lastShownImage, callback);
         }

         @Override
         public void onDataNotAvailable() {
            callback.onDataNotAvailable();
         }

         @Override
         public void onDataEmpty(int page) {
            // An empty page moves lastShownImage to the page the remote source reports and asks
            // again. This repeats for as long as the remote side keeps reporting empty, and it
            // changes the caller's lastShownImage object. Without one, the first page was empty
            // and the caller is told so.
            if (lastShownImage == null) {
               callback.onDataEmpty(page);
               return;
            }
            lastShownImage.setPage(page);
            getImagesFromRemoteDataSource(keyword, lastShownImage, callback);

         }
      });
   }

   /**
    * Unlike loadImages, this read forwards all three outcomes unchanged and never falls back to
    * the server.
    */
   private void loadImageLocal(Keyword keyword, ScreenImage lastImage, ScreenImageCallback callback) {
      mLockLocalDataSource.loadImages(keyword, lastImage, new ScreenImageCallback() {
         @Override
         public void onDataLoaded(ArrayList<ScreenImage> initImages) {

            callback.onDataLoaded(initImages);
         }

         @Override
         public void onDataNotAvailable() {
            callback.onDataNotAvailable();
         }

         @Override
         public void onDataEmpty(int page) {
            callback.onDataEmpty(page);
         }
      });
   }

   /**
    * Merges one image at a time in list order. An empty list writes nothing.
    */
   private void refreshLocalDataSource(List<ScreenImage> screenImages) {
      for (ScreenImage image : screenImages) {
         mLockLocalDataSource.mergeScreeImage(image);
      }
   }
}
