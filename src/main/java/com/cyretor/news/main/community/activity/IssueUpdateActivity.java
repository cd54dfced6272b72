/*
 * Lets the user write a post and attach pictures, then publishes it with at most two requests. The
 * picker's result arrives in onActivityResult and is appended to mPhotos. The grid adapter reads
 * mPhotos directly and changes it when a picture is deleted. issue checks the input and the login,
 * then disables the button and shows loading. It either posts at once or uploads the files first
 * and posts their addresses joined with commas. Either request failing goes through onIssueFailed,
 * which turns the button back on. Success sets RESULT_OK and finishes the screen.
 */
package com.cyretor.news.main.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.BaseActivity;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UploadImageEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ImageSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态: text of at most 500 characters and up to nine pictures. The pictures are uploaded
 * first, then the post is sent with their addresses.
 */
public class IssueUpdateActivity extends BaseActivity {

    /**
     * Used here only in the character counter text.
     */
    private static final int MAX_LENGTH = 500;
    /**
     * Caps both mPhotos and the grid; the add cell disappears once the cap is reached.
     */
    private static final int MAX_PHOTOS = 9;
    /**
     * Lets onActivityResult recognise the picker's answer.
     */
    private static final int REQUEST_PHOTO = 18;

    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.btn_issue)
    Button btnIssue;
    @BindView(R.id.edit_issue_content)
    EditText editIssueContent;
    @BindView(R.id.txt_issue_num)
    TextView txtIssueNum;
    @BindView(R.id.gv_photos)
    GridView gvPhotos;

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private PhotoAdapter mPhotoAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IssueUpdateActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_issue_update;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setViews() {
        txtIssueNum.setText("0/" + MAX_LENGTH);
        editIssueContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters show "12/500".
                txtIssueNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mPhotoAdapter = new PhotoAdapter();
        gvPhotos.setAdapter(mPhotoAdapter);
        txtCancel.setOnClickListener(v -> finish());
        btnIssue.setOnClickListener(v -> issue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its chosen paths as the string list "select_result".
        if (requestCode == REQUEST_PHOTO && data != null) {
            List<String> selected = data.getStringArrayListExtra("select_result");
            if (selected != null) {
                for (String path : selected) {
                    // Paths past the cap are dropped. With 7 pictures already chosen and 4 picked,
                    // only the first 2 are added.
                    if (mPhotos.size() < MAX_PHOTOS) {
                        mPhotos.add(path);
                    }
                }
                // Needed so the grid re-reads getCount and redraws, including the add cell.
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void issue() {
        // Because of the trim, a text of only spaces counts as empty.
        final String content = editIssueContent.getText().toString().trim();
        // A post needs text, pictures, or both.
        if (TextUtils.isEmpty(content) && mPhotos.isEmpty()) {
            ToastUtil.showToast("请输入内容或添加图片");
            return;
        }
        // Without a token the login screen opens, nothing is sent, and the button stays enabled.
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(this);
            return;
        }
        // Keeps a second tap from sending the post again while a request is running; only
        // onIssueFailed enables the button again.
        btnIssue.setEnabled(false);
        showLoading();
        if (mPhotos.isEmpty()) {
            // Without pictures, the upload step is skipped and the images field is sent as an
            // empty string.
            sendPost(content, "");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (String path : mPhotos) {
            files.add(new File(path));
        }
        new NewsRequestBusiness().uploadFile(files, new BaseSubscriber<BaseResponse<UploadImageEntity>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                onIssueFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse<UploadImageEntity> response, boolean fromCache) {
                UploadImageEntity entity = response.getData(UploadImageEntity.class);
                // Two returned addresses a and b become "a,b". A missing entity or address list
                // still sends the post, with an empty images string.
                String images = entity == null || entity.image_url == null ? "" : TextUtils.join(",", entity.image_url);
                sendPost(content, images);
            }
        });
    }

    private void sendPost(String content, String images) {
        new CommunityBusiness().issuePost(content, images, new BaseSubscriber<BaseResponse<String>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                onIssueFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                dismissLoading();
                ToastUtil.showToast("发布成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Shared by the upload and post requests, so a failure at either step puts the screen back in
     * a state where the user can retry.
     */
    private void onIssueFailed(ExceptionHandle.RespondThrowable e) {
        dismissLoading();
        btnIssue.setEnabled(true);
        ToastUtil.showToast(e);
    }

    /**
     * The chosen pictures, each with a delete mark, then an "add" cell while fewer than nine.
     */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The extra cell is the add button. Three pictures give 4 cells, while nine give 9
            // cells and no add cell.
            return mPhotos.size() < MAX_PHOTOS ? mPhotos.size() + 1 : mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no path, so it yields null.
            return position < mPhotos.size() ? mPhotos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue_photo, parent, false);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            ImageView ivDelete = view.findViewById(R.id.iv_photo_delete);
            // Cells below mPhotos.size() show a picture; the last cell, when present, is the add
            // button.
            if (position < mPhotos.size()) {
                Glide.with(ivPhoto).load(new File(mPhotos.get(position))).into(ivPhoto);
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(v -> {
                    // Removes the picture by the position this cell was bound with.
                    // notifyDataSetChanged then rebinds every cell, so later positions shift down.
                    mPhotos.remove(position);
                    notifyDataSetChanged();
                });
                // A recycled view may still carry the add cell's listener, so it is cleared here.
                ivPhoto.setOnClickListener(null);
            } else {
                // Cancels any picture load still aimed at this recycled view, so it cannot cover
                // the add icon later.
                Glide.with(ivPhoto).clear(ivPhoto);
                ivPhoto.setImageResource(R.drawable.icon_common_addpic);
                ivDelete.setVisibility(View.GONE);
                // The picker is limited to the free slots; with 6 pictures chosen it allows 3
                // more.
                ivPhoto.setOnClickListener(v -> ImageSelectorUtils.openPhoto(IssueUpdateActivity.this,
                        REQUEST_PHOTO, false, MAX_PHOTOS - mPhotos.size()));
            }
            return view;
        }
    }
}
