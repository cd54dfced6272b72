/*
 * A FrameLayout that inflates a one-picture layout and shows either an editable upload slot or a
 * read-only image, chosen once from an XML flag at construction. In upload mode, clicking the slot
 * is forwarded to an external listener. Calling setUrl stores the address and loads it through
 * GlideUtil into whichever image view the mode uses. Clicking the close mark puts the slot back to
 * the add icon and clears the stored address, and getUrl reads back that shared field.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;

/*
* 上传单张图片 组件
*/
public class UploadPictureSingleView extends FrameLayout {

    private Context mContext;
    @BindView(R.id.view_image)
    ImageView mImage;
    @BindView(R.id.view_result_layout)
    RelativeLayout mResultLayout;
    @BindView(R.id.view_result_image)
    ImageView mResultImage;
    @BindView(R.id.view_result_close)
    ImageView mCloseImage;
    @BindView(R.id.view_title)
    TextView mTitleTv;

    // 是否能够上传
    private boolean isUpload;
    // 添加逻辑
    private OnAddClickListener mAddListener;
    // 图片的网络地址
    private String mUrl;

    public UploadPictureSingleView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public UploadPictureSingleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UploadPictureSingleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Inflates and binds the layout before reading attributes, because mTitleTv and the other
     * bound fields stay null until ButterKnife has run. The defStyleAttr argument is accepted here
     * but not passed on to obtainStyledAttributes.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.UploadPictureSingleView);

        View view = View.inflate(context, R.layout.view_upload_single_picture, null);

        // Looks up the annotated IDs inside the inflated child rather than this view, since the
        // child is only attached on the next line.
        ButterKnife.bind(this, view);

        addView(view);

        // 索引 0：标题
        if(a.hasValue(0)) {
            // Index 0 is positional: it refers to the first attribute in the
            // UploadPictureSingleView styleable, so reordering that declaration changes what is
            // read here.
            mTitleTv.setText(a.getString(0));
        }

        // 索引 1：是否能够上传
        if(a.hasValue(1)) {
            // If the attribute is absent, isUpload keeps its field default of false, so the view
            // starts in read-only mode.
            isUpload = a.getBoolean(1, false);
        }

        // Sets the empty-slot state: the close mark is hidden and the add icon is centered without
        // scaling.
        mCloseImage.setVisibility(View.GONE);
        mResultImage.setScaleType(ImageView.ScaleType.CENTER);
        if(isUpload) {
            // 可以上传
            mImage.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
        } else {
            // 不可以上传
            mImage.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
        }

        // Recycled only after the last read, because a TypedArray must not be used once it has
        // been recycled.
        a.recycle();
    }

    @OnClick(R.id.view_result_close)
    public void onCloseClick(){
        // 单击叉号
        mCloseImage.setVisibility(View.GONE);
        mResultImage.setScaleType(ImageView.ScaleType.CENTER);
        mResultImage.setImageResource(R.drawable.icon_common_addpic);
        // Clears to an empty string rather than null, so getUrl returns "" after a close but null
        // if setUrl was never called.
        mUrl = "";
    }

    @OnClick(R.id.view_result_image)
    public void onAddClick() {
        // 单击添加图片
        if(mAddListener != null) {
            mAddListener.onAddClick();
        }
    }


    // 由外部调用
    public void setUrl(String url) {
        mUrl = url;
        // CENTER_CROP fills the frame with the loaded photo, while CENTER is used for the small
        // add icon.
        mResultImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // In read-only mode the picture goes to mImage and the close mark stays hidden, but mUrl
        // is still updated.
        if(isUpload) {
            // 可以上传
            GlideUtil.loadImageDiskCache(mContext, url, mResultImage);
            mCloseImage.setVisibility(View.VISIBLE);
        } else {
            // 不可以上传
            GlideUtil.loadImageDiskCache(mContext, url, mImage);
        }
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public String getUrl() {
        return mUrl;
    }

    // 设置添加逻辑
    public void setAddListener(OnAddClickListener addListener) {
        mAddListener = addListener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
