/*
 * Runs the app init request and exposes its outcome as two LiveData streams: one carries the
 * InitAppEntity on success, the other the error message on failure. Each initApp call issues a
 * fresh request, and SplashActivityI observes both streams and calls initApp again on errors.
 */
package com.cyretor.news.splash;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiServiceException;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.net.ApiServiceWrapper;
import com.cyretor.news.splash.entity.InitAppEntity;

public class SplashViewModel extends ViewModel {
    private MutableLiveData<InitAppEntity> mInitAppEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mErrorMutableLiveData = new MutableLiveData<>();


    public void initApp(Activity activity) {
        ApiServiceWrapper.wrap(NewsApplication.getServiceInterface().initApp(), InitAppEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<InitAppEntity>>(activity) {
            @Override
            protected void onSuccess(ApiBaseResponse<InitAppEntity> response, boolean isEmpty) {
                // postValue allows delivery from any thread; observers receive the value on the
                // main thread, and several quick posts may collapse into the last one.
                mInitAppEntityMutableLiveData.postValue(response.getEntity());
            }

            @Override
            protected void onError(ApiServiceException exception) {
                // Only the message text is passed on, so observers cannot tell one kind of failure
                // from another.
                mErrorMutableLiveData.postValue(exception.message);
            }
        });
    }

    public MutableLiveData<String> getErrorMutableLiveData() {
        return mErrorMutableLiveData;
    }

    public MutableLiveData<InitAppEntity> getInitAppEntityMutableLiveData() {
        return mInitAppEntityMutableLiveData;
    }
}
