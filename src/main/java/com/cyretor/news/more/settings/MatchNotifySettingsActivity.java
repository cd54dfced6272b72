/*
 * Edits the per-sport match notification switches. start passes a setting key and a JSON list of
 * notice entries, and init turns that list into selectable rows shown in a RecyclerView while
 * recording the original on/off statuses as a comma string. When the screen stops with a network
 * available, saveSettings rebuilds the status string from the rows. Only when that string differs
 * from the original does it post a MatchNotifySettingsEvent with the updated JSON and the enabled
 * count, and then send the new value to the server with updUserSet.
 */
package com.cyretor.news.more.settings;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.TelephoneUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.bean.UpdUserSetBean;
import com.cyretor.news.bean.UserSetNoticeListBean;
import com.cyretor.news.event.MatchNotifySettingsEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchNotifySettingsActivity extends BaseActivity {

    /**
     * Intent extra names read back in init: the setting key and the JSON list of notice entries.
     */
    public static final String EXTRA_STRING_KEY = "extra_string_key";
    public static final String EXTRA_STRING_EXTRA = "extra_string_extra";

    /**
     * mValue holds the comma-joined statuses built at save time, and mOriginalValue holds those
     * seen on open. Comparing the two decides whether anything is sent.
     */
    String mKey;
    String mValue;
    String mOriginalValue;
    List<AccountSettingsBean> mSettingsBeans;
    AccountSettingsAdapter mSettingsAdapter;

    /**
     * Parsed entries shared by convert and saveSettings; saveSettings pairs entry i with row i by
     * index.
     */
    List<UserSetNoticeListBean> mUserSetNoticeListBeans;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    public static void start(Activity activity, String key, String extra) {
        Intent intent = new Intent(activity, MatchNotifySettingsActivity.class);
        intent.putExtra(EXTRA_STRING_KEY, key);
        intent.putExtra(EXTRA_STRING_EXTRA, extra);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_match_notify_settings;
    }

    @Override
    protected void init() {
        String title = "";
        if(getIntent()!=null){
            mKey = getIntent().getStringExtra(EXTRA_STRING_KEY);
            mSettingsBeans = convert(getIntent().getStringExtra(EXTRA_STRING_EXTRA));
        }
        // A missing key or list leaves the toolbar and the list unset. convert never returns null,
        // so the list check only matters when there is no intent.
        if(mKey==null||mSettingsBeans==null){
            return;
        }

        // Any key other than these two leaves the title empty.
        if("fb_notice_list".equals(mKey)){
            title = "足球通知范围";
        }else if("bb_notice_list".equals(mKey)){
            title = "篮球通知范围";
        }

        ToolbarUtility.initBackTitle(this,title);

        mSettingsAdapter = new AccountSettingsAdapter(this);
        mSettingsAdapter.setDataList(mSettingsBeans);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mSettingsAdapter);

    }

    /**
     * Parses the JSON into entries and a failed parse counts as an empty list. Each non-null entry
     * becomes a selectable row that is open when n_status is 1, and its status is appended to the
     * original string. For example, statuses 1,0,1 give rows open/closed/open and mOriginalValue
     * "1,0,1". A null string gives no rows and an empty original.
     */
    public List<AccountSettingsBean> convert(String typeString){
        List<AccountSettingsBean> list = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        if(typeString!=null){
            try {
                mUserSetNoticeListBeans = MGson.newGson().fromJson(typeString, new TypeToken<List<UserSetNoticeListBean>>() {
                }.getType());
            }catch (Exception e){
                mUserSetNoticeListBeans = new ArrayList<>();
                e.printStackTrace();
            }
            for (int i = 0; i < mUserSetNoticeListBeans.size(); i++) {
                if(mUserSetNoticeListBeans.get(i)!=null){
                    list.add(AccountSettingsBean.ContentType.genSelectableStyleContentType(i,mUserSetNoticeListBeans.get(i).getN_name(),mUserSetNoticeListBeans.get(i).getN_status()==1));
                    builder.append(mUserSetNoticeListBeans.get(i).getN_status()+",");
                }
            }
        }
        mOriginalValue = builder.toString();
        // Strips the trailing comma the loop leaves, so "1,0,1," becomes "1,0,1"; an empty string
        // stays empty.
        if(mOriginalValue.length()>0){
            mOriginalValue = mOriginalValue.substring(0,mOriginalValue.length()-1);
        }
        return list;
    }

    @Override
    protected void setViews() {

    }

    /**
     * With no network, changes made on this screen are not sent or posted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())){
            return;
        }
        saveSettings();

    }

    private void saveSettings(){
        StringBuilder builder = new StringBuilder();
        int matchCount = 0;
        // Rows and entries are matched by index, so the statuses are collected only when both
        // lists have the same size. Otherwise mValue stays empty and nothing is sent.
        if(mSettingsBeans!=null&&mUserSetNoticeListBeans!=null&&mSettingsBeans.size()==mUserSetNoticeListBeans.size()){
            for (int i = 0; i < mSettingsBeans.size(); i++) {
                if(mSettingsBeans.get(i) instanceof AccountSettingsBean.ContentType){
                    // An open switch maps to 1 and a closed one to 0. Rows open, open, closed give
                    // "1,1,0," and a matchCount of 2.
                    int status = ((AccountSettingsBean.ContentType) mSettingsBeans.get(i)).isOpen()?1:0;
                    if(status==1){
                        matchCount++;
                    }
                    builder.append(status+",");
                    // Writes the status back into the entry so the JSON carried by the event
                    // reflects the edits.
                    mUserSetNoticeListBeans.get(i).setN_status(status);
                }
            }
        }
        mValue = builder.toString();
        if(mValue.length()>0){
            mValue = mValue.substring(0,mValue.length()-1);
            // Unchanged statuses skip both the event and the request.
            if(!mValue.equals(mOriginalValue)){
                EventBus.getDefault().post(new MatchNotifySettingsEvent(mKey,MGson.newGson().toJson(mUserSetNoticeListBeans),matchCount));
                // The update is sent with the setting key and the comma string. Neither callback
                // acts on the result.
                new NewsRequestBusiness().updUserSet(mKey, mValue, new BaseSubscriber<BaseResponse<UpdUserSetBean>>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponse<UpdUserSetBean> response, boolean isEmptyData) {

                    }

                    @Override
                    public void onError(ExceptionHandle.RespondThrowable throwable) {

                    }
                });
            }
        }
    }

}
