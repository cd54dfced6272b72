/*
 * setViews fills the form from the stored user and looks up the user's city in the city list. init
 * links the city card to the province picker, listens on the bus for the chosen city, and links
 * the birthday card to a date picker built on first use. Picking an avatar only records a file
 * path. onCommitClick uploads that file, if there is one, then saveUserInfo sends nickname, sex,
 * city ids, birthday and avatar URL in one request. mCityData, mFacePath and the day card's text
 * are the state the save reads.
 */
package com.cyretor.news.user.info;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.king.common.base.ui.BaseActivity;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.bean.CityBean;
import com.cyretor.news.helper.CityHelper;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UploadImageEntity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.ui.view.ChoseCardView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ImageSelectorUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * Edits the profile: avatar (picked from the album and uploaded first), nickname, sex, city (from
 * the province and city pickers, which deliver the city on the bus under this class's key) and
 * birthday, shown first as the user has them stored. Saving sends them to the server and stores the user it answers.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Request code of the album pick; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_CODE_FACE = 18;

    /**
     * The sex values sent to the server.
     */
    public static final int SEX_NONE = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.user_info_face)
    ImageView mFace;
    @BindView(R.id.user_info_nick)
    EditText mNick;
    @BindView(R.id.user_info_sex)
    RadioGroup mSexGroup;
    @BindView(R.id.user_info_sex_m)
    RadioButton mSexM;
    @BindView(R.id.user_info_sex_w)
    RadioButton mSexW;
    @BindView(R.id.user_info_sex_none)
    RadioButton mSexNoe;
    @BindView(R.id.user_info_city)
    ChoseCardView mCityCard;
    @BindView(R.id.user_info_day)
    ChoseCardView mDayCard;
    @BindView(R.id.user_info_next)
    TextView mNext;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * The picked avatar file, not yet uploaded; null keeps the present avatar.
     */
    String mFacePath;
    /**
     * The chosen city, from the stored user or from the bus; saveUserInfo sends its provinceid and
     * cityid, or nulls while it is null.
     */
    CityBean.CityData mCityData;
    /**
     * Built on first use and kept, so later opens reuse the same picker and its date range.
     */
    TimePickerView mTimePickerView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, "个人资料");
        // CityActivityI posts the picked city here, with its province id filled in.
        RxBus.getDefault().register(UserInfoActivity.class, new Consumer<CityBean.CityData>() {
            @Override
            public void accept(CityBean.CityData cityData) throws Exception {
                mCityData = cityData;
                mCityCard.setContent(cityData.city);
            }
        });
        mCityCard.setOnCardViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLocationClick();
            }
        });
        mDayCard.setOnCardViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBirthdayPicker();
            }
        });
    }

    @Override
    protected void setViews() {
        // No sex is checked by default, which is also what remains when no user is stored.
        mSexNoe.setChecked(true);
        UserEntity user = UserHelper.getInstance().getUserEntity();
        if (user != null) {
            mNick.setText(user.nickname);
            GlideUtil.loadImage(mActivity, user.avatar, mFace, R.drawable.me_face, R.drawable.me_face);
            (user.sex == SEX_MALE ? mSexM : user.sex == SEX_FEMALE ? mSexW : mSexNoe).setChecked(true);
            // A city id missing from the loaded city list leaves the card empty and mCityData
            // null, so a save then sends no city.
            mCityData = storedCity(user.city_id);
            mCityCard.setContent(mCityData == null ? null : mCityData.city);
            mDayCard.setContent(user.birthday);
        } else {
            mFace.setImageResource(R.drawable.me_face);
        }
    }

    /**
     * The stored city in the city list, or null.
     */
    private static CityBean.CityData storedCity(String cityId) {
        // CityHelper's list can be missing; then no lookup is attempted.
        CityBean cities = CityHelper.getInstance().getCityBean();
        if (cities == null || TextUtils.isEmpty(cityId)) {
            return null;
        }
        // A linear scan over every province's cities; the first city whose cityid equals the id is
        // returned.
        for (CityBean.ProvinceData province : cities.item) {
            for (CityBean.CityData city : province.cities.item) {
                if (cityId.equals(city.cityid)) {
                    return city;
                }
            }
        }
        return null;
    }

    @OnClick(R.id.user_info_face)
    public void onFaceClick() {
        // The chosen image comes back through onActivityResult under REQUEST_CODE_FACE.
        ImageSelectorUtils.openPhoto(mActivity, REQUEST_CODE_FACE, true, 1);
    }

    @OnClick(R.id.ll_location)
    public void onLocationClick() {
        // The province and city screens deliver the chosen city through the bus consumer
        // registered in init, not as an activity result.
        ActivityUtil.gotoProvinceActivity(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data or an empty selection keeps any earlier pick.
        if (requestCode == REQUEST_CODE_FACE && data != null) {
            List<String> select = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            if (select != null && !select.isEmpty()) {
                // Only the first path is used; the preview shows the local file, and the upload
                // waits until the save.
                mFacePath = select.get(0);
                GlideUtil.loadImage(mActivity, mFacePath, mFace, R.drawable.me_face, R.drawable.me_face);
            }
        }
    }

    private void showBirthdayPicker() {
        if (mTimePickerView == null) {
            Calendar start = Calendar.getInstance();
            // The range runs from 1 January 1900 to the moment the picker is first built, so a
            // future birthday cannot be picked.
            start.set(1900, Calendar.JANUARY, 1);
            mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The card shows the date as yyyy-MM-dd (5 March 1990 becomes 1990-03-05), and
                    // this text is what saveUserInfo later sends.
                    mDayCard.setContent(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setRangDate(start, Calendar.getInstance())
                    .setTitleText("选择生日")
                    .build();
        }
        mTimePickerView.show();
    }

    @OnClick(R.id.user_info_next)
    public void onCommitClick() {
        final String nickname = mNick.getText().toString().trim();
        // An empty or all-blank nickname stops the save before any request is sent or the loading
        // view appears.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        showLoading();
        // With a new avatar, the upload runs first and its first returned URL is saved. Without
        // one, the stored avatar URL is sent again, or null when no user is stored.
        if (!TextUtils.isEmpty(mFacePath)) {
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(mFacePath));
            new NewsRequestBusiness().uploadFile(files, new BaseSubscriber<BaseResponse<UploadImageEntity>>(mActivity) {
                @Override
                public void onSuccess(BaseResponse<UploadImageEntity> response, boolean fromCache) {
                    UploadImageEntity entity = response.getData(UploadImageEntity.class);
                    // An answer without any URL ends the save here with a toast, and saveUserInfo
                    // is not called.
                    if (entity == null || entity.image_url == null || entity.image_url.isEmpty()) {
                        dismissLoading();
                        ToastUtil.showToast("头像上传失败");
                        return;
                    }
                    saveUserInfo(nickname, entity.image_url.get(0));
                }

                @Override
                public void onError(ExceptionHandle.RespondThrowable e) {
                    dismissLoading();
                    ToastUtil.showToast(e);
                }
            });
        } else {
            UserEntity user = UserHelper.getInstance().getUserEntity();
            saveUserInfo(nickname, user == null ? null : user.avatar);
        }
    }

    private int checkedSex() {
        // An unchecked group gives -1, which maps to SEX_NONE just as the 'none' button does.
        int checkedId = mSexGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.user_info_sex_m) {
            return SEX_MALE;
        } else if (checkedId == R.id.user_info_sex_w) {
            return SEX_FEMALE;
        }
        return SEX_NONE;
    }

    private void saveUserInfo(String nickname, String avatar) {
        // Takes whatever text the day card returns; an empty text is sent as null.
        String birthday = mDayCard.getCount();
        ApiService.wrap(NewsApplication.getServiceInterface().updUserInfo(nickname, checkedSex(),
                mCityData == null ? null : mCityData.provinceid,
                mCityData == null ? null : mCityData.cityid,
                TextUtils.isEmpty(birthday) ? null : birthday,
                avatar), UserEntity.class)
                .subscribe(new ApiBaseSubscribe<ApiBaseResponse<UserEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(ApiBaseResponse<UserEntity> response, boolean hasErr) {
                        dismissLoading();
                        // hasErr ends the flow here with only the loading view closed, so the
                        // screen stays open for another try.
                        if (hasErr) {
                            return;
                        }
                        UserEntity entity = response.getEntity();
                        if (entity != null) {
                            // The answer may leave the token out; the session keeps the present one.
                            if (TextUtils.isEmpty(entity.token)) {
                                entity.token = SystemValue.token;
                            }
                            // The server's answer replaces the stored user, so the next setViews
                            // fills the form from it.
                            UserHelper.getInstance().setUserEntity(entity, mActivity);
                        }
                        ToastUtil.showToast("保存成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiServiceException e) {
                        dismissLoading();
                        ToastUtil.showToast(e.message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Drops the city consumer registered in init under this class's key.
        RxBus.getDefault().unregister(UserInfoActivity.class);
        // Closes the birthday picker if it is still showing as the screen goes away.
        if (mTimePickerView != null && mTimePickerView.isShowing()) {
            mTimePickerView.dismiss();
        }
        super.onDestroy();
    }
}
