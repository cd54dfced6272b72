/*
 * Collects a feedback submission, optionally uploads its pictures to Qiniu storage, then posts the
 * feedback with the stored upload keys. commitFeedback keeps the type, content and contact in
 * fields and shows a loading dialog. With pictures, uploadImage first compresses the large ones
 * and fetches an upload token, then uploadFiles puts each file. The upload callbacks count
 * completions, and the last one sends message 10086 to mHandler, which joins the keys and calls
 * feedback. Independently, requestData loads the list of feedback types for the view.
 */
package com.cyretor.news.user.feedback.content;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemConstant;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.BitmapUtil;
import com.king.common.utils.LogUtil;
import com.king.common.utils.StringUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.QiNiuUploadTokenEntity;
import com.cyretor.news.net.ApiServiceWrapper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.FeedTypeEntity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class FeedContentPresenter extends BaseLoadPresenter<FeedContentContract.View> implements FeedContentContract.Presenter {
    /**
     * The submission fields are kept here because feedback() runs later, from the handler or
     * directly, and reads them instead of taking parameters.
     */
    String mFeedType = "";
    String mFeedContent = "";
    String mContact = "";
    String mUploadPath = "";
    NewsRequestBusiness mRequestBusiness;
    int uploadTaskCount = 0;
    int allTaskCount = 0;
    /**
     * Keys of successfully uploaded files, in completion order; cleared at the start of each
     * uploadImage call.
     */
    ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Expected and finished upload counts; the completion callback compares them to detect that
     * the last file has finished.
     */
    private int mUploadFileCount;
    private int mUploadFileCompleteCount;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * the join and feedback() run there, not on the upload callback thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //所有图片上传完成后拼接路径并提交反馈
            if (msg.what == 10086) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String path : uploadPaths) {
                    stringBuffer.append(path).append(",");
                }
                // Joins the keys and drops the trailing comma: keys a and b give "a,b," then
                // "a,b"; with no keys the result is the empty string.
                mUploadPath = stringBuffer.length() > 0 ? stringBuffer.toString().substring(0, stringBuffer.length() - 1) : stringBuffer.toString();
                feedback();
            }
        }
    };

    public FeedContentPresenter(AppCompatActivity activity, @NonNull FeedContentContract.View view) {
        super(activity, view);
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        // On error the loading view is set to state 2; on success it is set to state 6 and the
        // parsed type list is handed to the view.
        mRequestBusiness.getFeedType(new BaseSubscriber<BaseResponse<FeedTypeEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<FeedTypeEntity> baseResponse, boolean isFromCach) {
                mLoadingView.setCurState(6);
                FeedTypeEntity feedTypeEntity = baseResponse.getData(FeedTypeEntity.class);
                mView.onRefreshView(feedTypeEntity);
            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void commitFeedback(String feedtype, String feedContent, String contact, ArrayList<String> pics) {
        this.mFeedContent = feedContent;
        this.mFeedType = feedtype;
        this.mContact = contact;
        // Every path that follows must end in cannelLoadingDialog, either through feedback's
        // callbacks or through an upload-token failure.
        mView.showLoadingDialog();
        // pics must be non-null; an empty list skips uploading entirely.
        if (pics.size() > 0) {
            uploadImage(pics);
        } else {
            // Cleared so a path left from an earlier submission on this presenter is not sent
            // again.
            mUploadPath = "";
            feedback();
        }
    }

    @Override
    public void feedback() {
        // On success the server message is toasted, the dialog is closed and the view moves on via
        // onNext; on error only the dialog is closed and the error toasted.
        mRequestBusiness.feedBack(mFeedType, mFeedContent, mContact, mUploadPath, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean isFromCach) {
                ToastUtil.showToast(response.getMsg());
                mView.cannelLoadingDialog();
                mView.onNext();
            }
        });
    }

    @Override
    public void uploadImage(ArrayList<String> pics) {
        //大于1M的图片先压缩，只保留存在的文件
        ArrayList<File> fileList = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {

            String sourcePath = pics.get(i);
            File f = new File(sourcePath);
            // Files over 1,048,576 bytes are recompressed to temp<i>.png under the temp image
            // directory, passing 30 to BitmapUtil; for example the third picture becomes
            // temp2.png.
            if (f.length() > 1024 * 1024) {
                String filePath = SystemConstant.TEMP_IMAGE_PATH + "temp" + i + ".png";
                String compressImage = BitmapUtil.compressImage(sourcePath, filePath, 30);
                f = new File(compressImage);
            }
            // A path that does not exist reports length 0, skips compression and is dropped here,
            // so fileList can be shorter than pics.
            if (f.exists()) {
                fileList.add(f);
            }
        }
        uploadPaths.clear();
        uploadTaskCount = 0;
        // uploadTaskCount and allTaskCount are reset here alongside uploadPaths.
        allTaskCount = fileList.size();
        ApiService.wrap(NewsApplication.getServiceInterface().uploadToken(), QiNiuUploadTokenEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<QiNiuUploadTokenEntity>>(mActivity) {
            @Override
            protected void onError(ApiServiceException e) {
                // A failed token request closes the dialog without sending the feedback.
                mView.cannelLoadingDialog();
            }

            @Override
            protected void onSuccess(ApiBaseResponse<QiNiuUploadTokenEntity> data, boolean fromCache) {
                String uploadToken = data.getEntity().getUpload_token();
                if (!TextUtils.isEmpty(uploadToken)) {
                    // The token is stored globally because uploadFiles reads
                    // SystemValue.uploadToken rather than taking it as a parameter; it is also
                    // saved to preferences.
                    SystemValue.uploadToken = uploadToken;
                    PreferenceUtil.putString(NewsApplication.getContext(), "UPLOAD_TOKEN", uploadToken);
                    uploadFiles(fileList);
                } else {
                    mView.cannelLoadingDialog();
                }
            }
        });
    }

    private void uploadFiles(ArrayList<File> fileList) {
        mUploadFileCount = fileList.size();
        mUploadFileCompleteCount = 0;
        // When every picture was dropped, the message is still sent so the feedback is submitted
        // with an empty path.
        if (fileList.isEmpty()) {
            mHandler.sendEmptyMessage(10086);
            return;
        }
        for (File file : fileList) {
            // A new UploadManager is built for each file, with dns set to null.
            Configuration config = new Configuration.Builder()
                    .dns(null)
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            // The storage key is five random characters plus the current time in milliseconds plus
            // ".jpg"; this key is what ends up in the submitted path.
            uploadManager.put(file, StringUtil.getRandomString(5) + System.currentTimeMillis() + ".jpg", SystemValue.uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // Failed uploads are counted too, so the feedback still goes out with
                            // only the successful keys: with three files and one failure, the
                            // third completion makes 3 == 3 and two keys are joined.
                            mUploadFileCompleteCount++;
                            if (info.isOK()) {
                                uploadPaths.add(key);
                            } else {
                                // The failure toast and logging are posted to mHandler so they run
                                // on its thread rather than the upload callback's.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("图片上传失败");
                                        LogUtil.e("qiniu", "上传失败 Upload Fail:" + info.error);
                                        ApiServiceWrapper.errorLog(mActivity, "上传失败 QiNiu Upload Fail:" + info.error);
                                    }
                                });
                            }
                            if (mUploadFileCount == mUploadFileCompleteCount) {
                                mHandler.sendEmptyMessage(10086);
                            }
                        }
                    }, null);
        }
    }
}
