/*
 * Runs the feedback form. The presenter loads feedback types, and onRefreshView shows them in a
 * three-column grid whose selection state lives on the entity items. The user writes content, can
 * edit the contact field, which is prefilled with the logged-in user's mobile number, and attaches
 * up to PHOTO_COUNT images from the camera or gallery once storage and camera permissions are
 * granted. commit validates the three fields, marks each empty one with its tip text and, when all
 * are filled, asks for confirmation before handing everything to the presenter. onNext resets the
 * form and posts a FeedbackEvent. Image results come back through the host activity, which
 * forwards them here.
 */
package com.cyretor.news.user.feedback.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.data.constant.SystemConstant;
import com.king.common.event.RxBus;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.FileUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.FeedbackEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.entity.FeedTypeEntity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.ui.dialog.BottomMenuDialog;
import com.cyretor.news.ui.view.upload.UploadPictureAdapter;
import com.cyretor.news.ui.view.upload.UploadPictureRecyclerView;
import com.cyretor.news.util.ImageSelectorUtils;
import com.cyretor.news.util.PermissionUtil;
import com.cyretor.news.util.UriUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <p/>
 * 问题类型:>1<
 * 问题描述>2<
 * 上传图片>3<
 * 联系方式>4<
 */
public class FeedContentFragment extends BaseLoadFragment<FeedContentPresenter>
        implements FeedContentContract.View {

    /**
     * Both codes go to the activity's startActivityForResult and return through its forwarding to
     * onActivityResult here.
     */
    final static int REQUEST_CAMERA_CODE = 16;
    final static int REQUEST_CODE = 17;

    @BindView(R.id.feedback_type_tip)
    TextView mTypeTip;
    @BindView(R.id.feedback_content_tip)
    TextView mContentTip;
    @BindView(R.id.feedback_contact_tip)
    TextView mContactTip;

    @BindView(R.id.feedback_type)
    RecyclerView mTypeRecycleView;
    @BindView(R.id.feedback_content)
    EditText mContentView;
    @BindView(R.id.feedback_addpic)
    UploadPictureRecyclerView mUploadPicView;
    @BindView(R.id.feedback_contact)
    EditText mContactView;
    @BindView(R.id.feedback_commit)
    TextView mCommitView;
    FeedTypeAdapter mAdapter;
    FeedTypeEntity mEntity;

    /**
     * This one list instance is shared with the upload view and passed to commitFeedback, so it is
     * changed in place and never replaced.
     */
    ArrayList<String> mPath = new ArrayList<>();

    BottomMenuDialog mBottomMenuDialog;
    CommonDialog mCommitDialog;
    /**
     * Chosen just before the camera starts and read when its result returns to rebuild the saved
     * file's path.
     */
    String mCameraTempFileName;
    final static int PHOTO_COUNT = 5;   // 最多照片数量
    /**
     * Replaced in initPresenter with a value derived from the package name.
     */
    String APP_AUTHORITY = "com.news.project.fileprovider";

    /**
     * These hold the values from the latest commit; the confirm dialog's listener reads them when
     * clicked.
     */
    String mFeedType = "";
    String mFeedContent = "";
    String mContact = "";

    CLoadingDialog mCLoadingDialog;

    @Override
    protected void initPresenter() {
        // For example, package "a.b" gives the authority "a.b.fileprovider", which the camera Uri
        // in showImagePickDialog needs.
        APP_AUTHORITY = getActivity().getApplicationContext().getPackageName() + ".fileprovider";

        mPresenter = new FeedContentPresenter((AppCompatActivity) getActivity(), this);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        UserEntity user = UserHelper.getInstance().getUserEntity();
        if (user != null && user.mobile != null) {
            mContactView.setText(user.mobile);
        }

        // Tapping add requests permissions first; the picker opens only after they are granted.
        mUploadPicView.setDealListener(new UploadPictureAdapter.OnDealClickListener() {
            @Override
            public void onAddClick() {
                checkAndRequestPermission();
            }

            @Override
            public void onDeleteClick(String path) {

            }
        });
        mUploadPicView.setMaxCount(PHOTO_COUNT);
        mUploadPicView.setPath(mPath);
    }

    @Override
    public void onRefreshView(FeedTypeEntity entity) {
        mEntity = entity;

        mAdapter = new FeedTypeAdapter(getActivity());
        // The grid shows entity.feedbacktype directly, so selections the adapter makes land on the
        // isSelelct flags that getFeedType reads.
        mAdapter.setDataList(entity.feedbacktype);
        mTypeRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        mTypeRecycleView.setAdapter(mAdapter);
    }

    @OnClick(R.id.feedback_commit)
    public void commit() {
        // getFeedType reads mEntity, so this relies on onRefreshView having delivered the types
        // first.
        mFeedType = getFeedType();

        // All three fields are checked before deciding, so every empty one shows its warning tip
        // at once.
        mTypeTip.setText(TextUtils.isEmpty(mFeedType) ? R.string.feedback_type_tip : R.string.feedback_type_tip_normal);
        mFeedContent = mContentView.getText().toString();
        mContentTip.setText(TextUtils.isEmpty(mFeedContent) ? R.string.feedback_content_tip : R.string.feedback_content_tip_normal);
        mContact = mContactView.getText().toString();
        mContactTip.setText(TextUtils.isEmpty(mContact) ? R.string.feedback_contact_tip : R.string.feedback_contact_tip_normal);

        // The dialog is built once; its listener reads the fields when clicked, so it submits the
        // values captured by the latest commit.
        if (mCommitDialog == null) {
            mCommitDialog = new CommonDialog(getActivity(), "确定提交反馈？", new CommonDialog.onSubmitListener() {
                @Override
                public void onClickSubmit(Dialog dialog) {
                    mPresenter.commitFeedback(mFeedType, mFeedContent, mContact, mPath);
                    dialog.dismiss();
                }
            }, new CommonDialog.onCancelListener() {
                @Override
                public void onClickCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Images are optional; only type, content and contact must be non-empty.
        if (!TextUtils.isEmpty(mFeedType) && !TextUtils.isEmpty(mContact) && !TextUtils.isEmpty(mFeedContent)) {
            mCommitDialog.show();
        }
    }

    /**
     * Builds a comma-joined list of selected type ids: selected ids 2 and 5 give "2,5," and the
     * last comma is cut to give "2,5"; with nothing selected it returns "".
     */
    private String getFeedType() {
        StringBuffer result = new StringBuffer();
        for (FeedTypeEntity.FeedDataEntity entity : mEntity.feedbacktype) {
            if (entity.isSelelct) {
                result.append(entity.feedback_type_id);
                result.append(",");
            }
        }
        return result.length() > 0 ? result.toString().substring(0, result.length()-1) : result.toString();
    }

    @Override
    public void showLoadingDialog() {
        if (mCLoadingDialog == null) {
            mCLoadingDialog = new CLoadingDialog(getActivity());
        }
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null)
            mCLoadingDialog.dismiss();
    }

    @Override
    public void onNext() {
        //成功提交之后，刷新反馈列表界面
        //初始化 列表
        RxBus.getDefault().post(FeedContentFragment.class, new FeedbackEvent());
        //初始化 类型
        for (FeedTypeEntity.FeedDataEntity entity : mEntity.feedbacktype) {
            // Clears the selections on the shared entity items, then redraws the grid.
            entity.isSelelct = false;
        }
        mAdapter.notifyDataSetChanged();

        mContentView.setText("");

        UserEntity user = UserHelper.getInstance().getUserEntity();
        if (user != null && user.mobile != null) {
            mContactView.setText(user.mobile);
        }

        // The list is cleared in place because the upload view holds the same instance.
        mPath.clear();
        mUploadPicView.setPath(mPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A camera capture returns no path in data; the path is rebuilt from the temp
            // directory and the name chosen before launch. Any result other than cancel counts as
            // a capture.
            case REQUEST_CAMERA_CODE:
                //照相的跟选择图片的不一样
                if (resultCode != Activity.RESULT_CANCELED)
                    mPath.add(SystemConstant.TEMP_IMAGE_PATH + mCameraTempFileName);
                break;
            case REQUEST_CODE:
                // Gallery picks arrive as a string list under "select_result" and are appended
                // after any existing images.
                if (data != null) {
                    List<String> select = data.getStringArrayListExtra("select_result");
                    mPath.addAll(select);
                }
                break;
        }

        mPath.size();
        // The upload view is refreshed for every request code, including ones this fragment did
        // not start.
        mUploadPicView.setPath(mPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 1024 is the code used by checkAndRequestPermission; the picker opens only if every
            // requested permission was granted.
            case 1024:
                if (PermissionUtil.hasAllPermissionsGranted(grantResults))
                    showImagePickDialog();
                else
                    ToastUtil.showToast("请前往权限管理允许读写手机存储及拍照权限");
                break;
        }
    }

    /**
     * 添加图片
     */
    private void showImagePickDialog() {
        // The menu is built once and reused; its listeners read mPath and fields at click time.
        if (mBottomMenuDialog == null) {
            mBottomMenuDialog = new BottomMenuDialog.Builder(getActivity())
                    .addMenu("拍照", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A random name such as "<uuid>.png" keeps each capture in its own
                            // file.
                            mCameraTempFileName = UUID.randomUUID() + ".png";

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes to a content Uri built with the FileProvider
                            // authority set in initPresenter.
                            Uri uri = UriUtil.getUriWithPath(getActivity(), FileUtil.getFile(SystemConstant.TEMP_IMAGE_PATH, mCameraTempFileName).getPath(), APP_AUTHORITY);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            getActivity().startActivityForResult(intent, REQUEST_CAMERA_CODE);

                            mBottomMenuDialog.dismiss();
                        }
                    })
                    .addMenu("从相册选择", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Limits the gallery to the free slots: with PHOTO_COUNT 5 and 2
                            // images already added, at most 3 more can be chosen.
                            ImageSelectorUtils.openPhoto(getActivity(), REQUEST_CODE, false, PHOTO_COUNT - mPath.size());
                            mBottomMenuDialog.dismiss();
                        }
                    }).create();
        }
        mBottomMenuDialog.show();
    }

    private void checkAndRequestPermission() {
        // Runtime permission checks apply from API 23; below that, install-time grants are assumed
        // and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测所需要的权限
            List<String> mPermissionList = new ArrayList<>();
            if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (getActivity().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add("android.permission.CAMERA");
            }

            // An empty list means both storage and camera are already granted.
            if (mPermissionList.size() == 0) {
                //已授权
                showImagePickDialog();
            } else {//请求权限方法
                String[] permissions = new String[mPermissionList.size()];//将List转为数组
                mPermissionList.toArray(permissions);
                //这个触发下面onRequestPermissionsResult这个回调
                requestPermissions(permissions, 1024);
            }
        } else {
            //API 版本在23以下
            showImagePickDialog();
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_feedback_conent;
    }

}
