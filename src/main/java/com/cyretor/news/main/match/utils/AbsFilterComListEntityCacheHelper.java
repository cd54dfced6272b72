/*
 * Base for helpers that deliver a parsed entity to an RxJava observer and cache its raw JSON in a
 * file, with subclasses supplying the file path and the version storage.
 */
package com.cyretor.news.main.match.utils;

import android.content.Context;

import com.cyretor.news.NewsApplication;

import io.reactivex.Observer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public abstract class AbsFilterComListEntityCacheHelper<T> {
  protected static Context sContext;

  public AbsFilterComListEntityCacheHelper() {
    sContext = NewsApplication.getContext();
  }

  abstract int getVersion();

  abstract void saveVersion(int version);

  public abstract void getEntity(Observer<T> observer);


  abstract String getSavePath();

  /**
   * Replaces the whole file at getSavePath() and closes the writer even when writing fails; the
   * IOException still reaches the caller.
   */
  protected void saveDataToLocal(String dataJson) throws IOException {
    FileWriter fileWriter = null;
    try {
      fileWriter = new FileWriter(new File(getSavePath()));
      fileWriter.write(dataJson);
      fileWriter.flush();
    } finally {
      if (null != fileWriter) {
        fileWriter.close();
      }
    }
  }
}
