/*
 * Downloads the update APK described by the view's UpdateEntity, checks it and opens the
 * installer, reporting progress in a dialog and, once that is hidden, in a notification.
 * showDownloadDialog first reuses a saved APK if it passes isBadAPK; otherwise it hides the
 * prompt, shows a non-cancelable progress dialog and starts downloadAPK. The download callbacks
 * then drive the dialog, the notification and the view, sharing mDownloadDialog, mProgressTv,
 * mProgressBar, manager and notification. start must be called before showDownloadDialog, and
 * release or cancelDownload ends the download subscription.
 */
package com.cyretor.news.more.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.king.common.data.constant.SystemConstant;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.ProgressCallBack;
import com.king.common.ui.utils.HandlerUtil;
import com.king.common.utils.FileUtil;
import com.king.common.utils.StringUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.UpdateEntity;
import com.cyretor.news.net.protocol.RequestProtocol;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;

class UpdateSelfPresenter implements UpdateSelfContract.Presenter {

    /**
     * One id shared by showNotification, updateProgress and the cancel in onCompleted, so all
     * three act on the same notification entry.
     */
    private static final int UPDATE_NOTIFY_ID = 100;
    private AppCompatActivity mActivity;
    private UpdateSelfContract.View mView;
    private UpdateEntity mUpdateEntity;
    private AlertDialog mDownloadDialog;
    private TextView mProgressTv;
    private NumberProgressBar mProgressBar;
    private RequestBusiness mBusiness;
    private Disposable mDisposable;
    private NotificationManager manager;
    private Notification notification;

    UpdateSelfPresenter(AppCompatActivity activity, UpdateSelfContract.View view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    public void start() {
        mUpdateEntity = mView.getUpdateEntity();
    }

    @Override
    public void showDownloadDialog() {
        // The name is the version plus a fixed suffix, so a version of 12 gives 12_Aries.apk;
        // downloadAPK saves to the same path, so a finished download is found here next time.
        final String filename = mUpdateEntity.getVersion() + "_Aries.apk";
        File file = FileUtil.getFile(SystemConstant.TEMP_APK_PATH, filename);
        // A file left by an earlier download is reused only when isBadAPK accepts it; otherwise
        // the code falls through to a fresh download to the same path.
        if (FileUtil.exist(file) && !isBadAPK(mActivity, SystemConstant.TEMP_APK_PATH + filename)) {
            ActivityUtil.gotoOpenInstall(mActivity, file);
            // For a required update (isupload 1) the prompt stays open behind the installer.
            if(mUpdateEntity.getIsupload() != 1){
                mView.finishActivity();
            }
            return;
        }
        // The prompt is hidden, not closed, so onError and a rejected download can show it again.
        mView.showDialogLayout(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View progressView = View.inflate(mActivity, R.layout.dialog_download, null);
        mProgressTv = progressView.findViewById(R.id.download_progress);
        mProgressBar = progressView.findViewById(R.id.download_bar);
        TextView mCancelTv = progressView.findViewById(R.id.download_cancel);
        TextView mHideTv = progressView.findViewById(R.id.download_hide);

        // Cancel is shown only for optional updates; for a required one the dialog stays up until
        // the download ends.
        mCancelTv.setVisibility(mUpdateEntity.getIsupload() == 1?View.GONE:View.VISIBLE);
        mHideTv.setVisibility(mUpdateEntity.getIsupload() == 1?View.GONE:View.VISIBLE);
        mHideTv.setVisibility(View.GONE);

        builder.setView(progressView);
        // Back and outside touches cannot dismiss the dialog while the download runs.
        builder.setCancelable(false);
        mDownloadDialog = builder.show();

        downloadAPK();

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the transfer first, then closes the dialog and the prompt.
                cancelDownload();
                mDownloadDialog.dismiss();
                mView.finishActivity();
            }
        });
        mHideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(NewsApplication.getContext(), R.string.update_hide_toast, Toast.LENGTH_SHORT).show();
                // After this call notification is non-null, so updateProgress starts pushing each
                // onProgress value to it.
                showNotification(UPDATE_NOTIFY_ID);
                mDownloadDialog.dismiss();
                mView.finishActivity();
            }
        });
    }

    @Override
    public void release() {
        // Only disposes the subscription; cancelDownload also calls cancelDownload on mBusiness.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void downloadAPK() {
        RequestProtocol protocol = new RequestProtocol(mUpdateEntity.getDownurl());
        protocol.putSavePath(SystemConstant.TEMP_APK_PATH + mUpdateEntity.getVersion() + "_Aries.apk");
        mBusiness = new RequestBusiness();
        mDisposable = mBusiness.download(mActivity, protocol, new ProgressCallBack() {

            @Override
            public void onError(Throwable e) {
                // Posted to the main thread because the handler dismisses the dialog, shows a
                // toast and changes the view.
                HandlerUtil.handleUiOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadDialog.dismiss();
                        ToastUtil.showToast(R.string.update_download_fail);
                        mView.showDialogLayout(true);
                    }
                });
            }

            @Override
            public void onCompleted(File file, long size) {
                // A non-null notification means the dialog was hidden, so the progress entry is
                // removed when the download ends.
                if (notification != null) {
                    manager.cancel(UPDATE_NOTIFY_ID);
                }
                if (file.exists()) {
                    // A rejected file is deleted so that showDownloadDialog will not reuse it, and
                    // the prompt comes back for another try.
                    if (isBadAPK(mActivity, file.getAbsolutePath())) {
                        file.delete();
                        mDownloadDialog.dismiss();
                        ToastUtil.showToast(R.string.update_download_fail);
                        mView.showDialogLayout(true);
                        return;
                    }
                    ActivityUtil.gotoOpenInstall(mActivity, file);
                }
                // Optional updates close the dialog and the prompt after the installer opens,
                // while a required update leaves both up.
                if(mUpdateEntity.getIsupload() != 1){
                    mDownloadDialog.dismiss();
                    mView.finishActivity();
                }
            }

            @Override
            public void onProgress(long total, long current) {
                // formatFileSize turns the byte counts into text for update_progress, which takes
                // the current size first and then the total.
                String cur_size = StringUtil.formatFileSize(current);
                String total_size = StringUtil.formatFileSize(total);

                if (mProgressTv != null) {
                    mProgressTv.setText(mActivity.getString(R.string.update_progress, cur_size, total_size));
                }

                if (mProgressBar != null) {
                    // The long sizes are cast to int, which holds byte counts up to
                    // Integer.MAX_VALUE, about 2 GiB.
                    mProgressBar.setMax((int) total);
                    mProgressBar.setProgress((int) current);
                }
                updateProgress(UPDATE_NOTIFY_ID, (int) total, (int) current);
            }
        });

    }

    /**
     * Returns true when either package lookup fails or throws, when the archive's package name
     * differs from this app's, when the archive has no signatures, or when its signature array
     * differs from the installed one in length, order or any element. For example, a file from
     * another package or signed with another key returns true, so it is neither opened nor reused.
     */
    private boolean isBadAPK(Context context, String apkPath) {
        PackageInfo packageInfo = null;
        PackageInfo installedInfo = null;
        try {
            PackageManager pManager = context.getPackageManager();
            packageInfo = pManager.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            installedInfo = pManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo == null || installedInfo == null
                || !context.getPackageName().equals(packageInfo.packageName)
                || packageInfo.signatures == null || packageInfo.signatures.length == 0
                || !Arrays.equals(packageInfo.signatures, installedInfo.signatures);
    }

    private void cancelDownload(){
        // Cancels the transfer in mBusiness and also disposes the subscription so its callbacks
        // stop.
        if(mBusiness != null){
            mBusiness.cancelDownload();
        }
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    private void showNotification(int id) {
        // Keeps the manager and the notification in fields; after this, updateProgress redraws the
        // notification and onCompleted cancels it, and FLAG_AUTO_CANCEL removes it when tapped.
        manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.tickerText = "正在下载更新包";//通知栏滚动的文字
        notification.when = System.currentTimeMillis();
        notification.icon = R.mipmap.ic_launcher;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        //自定义布局
        RemoteViews views = new RemoteViews(mActivity.getPackageName(), R.layout.notification_update_progress);
        notification.contentView = views;
        //启动通知
        manager.notify(id, notification);
    }

    //下载过程实时更新进度到notification中
    private void updateProgress(int id, int max, int current) {
        // Does nothing until showNotification has run; each progress call posts the whole
        // notification again under the same id, replacing the previous entry.
        if (notification != null) {
            notification.contentView.setProgressBar(R.id.pBar, max, current,
                    false);
            manager.notify(id, notification);
        }
    }
}
