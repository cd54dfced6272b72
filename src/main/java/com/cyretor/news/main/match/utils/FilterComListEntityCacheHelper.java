/*
 * Loads a competition filter list for an observer, preferring a copy cached on disk and falling
 * back to a CDN download. getEntity creates an Observable on the IO scheduler that reads
 * getDataFromLocal, then downloads the JSON in every case, and rewrites the file and the stored
 * version only when the downloaded version exceeds getVersion. The observer receives the value or
 * the error on the Android main thread. State lives in the cache file, one preference key, the
 * eager singleton and the base class's static context.
 */
package com.cyretor.news.main.match.utils;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.RequestBusiness;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.entity.NewFilterComListEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.Request;

public class FilterComListEntityCacheHelper extends AbsFilterComListEntityCacheHelper<FilterComListEntity> {

    /**
     * Created when the class loads; its construction runs the base constructor, which sets the
     * shared static context.
     */
    private static FilterComListEntityCacheHelper mHelper = new FilterComListEntityCacheHelper();
    private static final String FILENAME = "filter_com.json";

    private FilterComListEntityCacheHelper() {
    }

    public static FilterComListEntityCacheHelper getInstance() {
        return mHelper;
    }

    /**
     * At most one value is emitted. If a cached list exists, the stream completes with it right
     * away, and the download afterwards only updates the file and version for the next call.
     * Without a cache, the observer gets either the downloaded list or the download error.
     */
    public void getEntity(Observer<FilterComListEntity> observer) {
        Observable.create(new ObservableOnSubscribe<FilterComListEntity>() {
            @Override
            public void subscribe(ObservableEmitter<FilterComListEntity> emitter) {
                // Only the network result is emitted when no cached copy was delivered
                boolean canNotify = true;

                NewFilterComListEntity entity = getDataFromLocal();
                if (entity != null) {
                    emitter.onNext(new FilterComListEntity(entity.getFilter_list()));
                    emitter.onComplete();
                    canNotify = false;
                }

                try {

                    Request request = new Request.Builder()
                            .url(UrlConst.CDN_URL + "/competition_filter_list.json")
                            .get().build();
                    String json = RequestBusiness.getOkHttpClient().newCall(request).execute().body().string();
                    entity = MGson.newGson().fromJson(json, NewFilterComListEntity.class);

                    if (canNotify) {
                        emitter.onNext(new FilterComListEntity(entity.getFilter_list()));
                        emitter.onComplete();
                    }

                    // With nothing stored, getVersion returns -1, so a downloaded version of 0 or
                    // more is saved. For example, stored 5 with downloaded 5 writes nothing, while
                    // downloaded 6 saves the file and then 6.
                    int version = getVersion();
                    if (entity.getVersion() > version) {
                        // Saving the file before the version means a failed write leaves the old
                        // version stored, so the next call's download retries the write.
                        saveDataToLocal(json);
                        saveVersion(entity.getVersion());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (canNotify) {
                        emitter.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns null when no file exists or its contents fail to parse; if reading stops partway
     * with an error, the partial text is still handed to the parser.
     */
    private NewFilterComListEntity getDataFromLocal() {
        File file = new File(getSavePath());
        StringBuilder stringBuilder = new StringBuilder();
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                return MGson.newGson().fromJson(stringBuilder.toString(), NewFilterComListEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Override
    String getSavePath() {
        String path = sContext.getFilesDir().getAbsolutePath() + FILENAME;
        return path;
    }

    @Override
    int getVersion() {
        // This preference key is separate from the other helper's key, so each list keeps its own
        // version.
        return PreferenceUtil.getInteger(sContext, "SP_FILTER_COMPETITION_LIST_VERSION_CACHE", -1);
    }

    @Override
    void saveVersion(int version) {
        PreferenceUtil.putInteger(sContext, "SP_FILTER_COMPETITION_LIST_VERSION_CACHE", version);
    }
}
