/*
 * Shows an update prompt for the update data passed in the launching intent, and hands the
 * download and install work to UpdateSelfPresenter through the UpdateSelfContract.View methods.
 * The base class hooks supply the layout, read the intent in getData, create and start the
 * presenter in init, and fill the views in setViews. setViews dereferences mUpdateEntity, which
 * only getData sets, so the extra must be present. When getIsupload() returns 1 the update is
 * treated as required and the wait button is hidden.
 */
package com.cyretor.news.more.update;

import android.Manifest;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.king.common.base.ui.OBaseActivity;
import com.king.common.fast.utils.StatusBarUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.UpdateEntity;

public class UpdateSelfActivityI extends OBaseActivity<UpdateSelfPresenter> implements UpdateSelfContract.View{

    /**
     * Intent extra key for the update data; getData casts its value to UpdateEntity, so any other
     * Serializable stored under this key throws ClassCastException.
     */
    public static final String EXTRA_UPDATE_DATA = "EXTRA_UPDATE_DATA";

    @BindView(R.id.update_dialog_layout)
    RelativeLayout mDialogLayout;
    @BindView(R.id.update_tile)
    TextView title;
    @BindView(R.id.update_content)
    TextView content;
    @BindView(R.id.update_now)
    TextView confirmBtn;
    @BindView(R.id.update_wait)
    RelativeLayout cancelBtn;

    /**
     * Stays null when the extra is absent; setViews and the presenter's start both read it.
     */
    UpdateEntity mUpdateEntity;

    @Override
    public void setPresenter(UpdateSelfContract.Presenter presenter) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update;
    }

    @Override
    protected void getData() {
        if(getIntent() != null){
            mUpdateEntity = (UpdateEntity) getIntent().getSerializableExtra(EXTRA_UPDATE_DATA);
        }
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarTranslucentStatus(this);
        // The presenter gets this activity twice, as the Activity it uses for dialogs and installs
        // and as the contract view; start must run before any download because it copies
        // mUpdateEntity from this view.
        mPresenter = new UpdateSelfPresenter(this, this);
        mPresenter.start();
    }

    @Override
    protected void setViews() {
        // update_title takes the version string as its format argument, while the remark is
        // rendered as HTML and made scrollable inside the content view.
        title.setText(getString(R.string.update_title, mUpdateEntity.getVersion_str()));
        content.setText(Html.fromHtml(mUpdateEntity.getRemark()));
        content.setMovementMethod(ScrollingMovementMethod.getInstance());

        // An isupload value of 1 hides the wait button, the prompt's only close control; any other
        // value shows it.
        cancelBtn.setVisibility(mUpdateEntity.getIsupload() == 1?View.GONE:View.VISIBLE);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage read and write permissions are requested first because the presenter
                // saves the APK under the temporary APK path; on denial nothing happens and the
                // prompt stays open.
                requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                }, new OnRequestPermissionListen() {
                    @Override
                    public void succeed() {
                        mPresenter.showDownloadDialog();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations closes the prompt with no exit transition.
                overridePendingTransition(0,0);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in every case, returning true before the superclass is asked, so the
        // prompt can only be left through its buttons; other keys get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public UpdateEntity getUpdateEntity() {
        return mUpdateEntity;
    }

    @Override
    public void finishActivity() {
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void showDialogLayout(boolean isShow) {
        // The presenter calls this to hide the prompt while the download dialog is up and to show
        // it again after a failed download; the null check skips the call once the field has been
        // cleared.
        if(mDialogLayout != null){
            mDialogLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected void release() {
        // Disposes any running download subscription through the presenter.
        super.release();
        mPresenter.release();
    }
}
