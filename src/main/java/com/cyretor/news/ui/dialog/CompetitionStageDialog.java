/*
 * Shows a two-level wheel picker for choosing a competition and a stage. The items and the current
 * selection both come from a wrapper that must be set before show. The picker is built on the
 * first show and reused afterwards; every show first restores the wrapper's current positions.
 * Confirming a choice writes the picked positions back into the wrapper, along with a flag saying
 * whether they changed. Release dismisses the picker and drops it together with the activity.
 */
package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cyretor.news.R;
import com.cyretor.news.data.match.CompetitionStageEntityWrapper;

import java.lang.reflect.Field;

public class CompetitionStageDialog {
    private Activity mActivity;
    private OptionsPickerView mOptionsPickerView;

    private CompetitionStageEntityWrapper mStageEntityWrapper;

    public CompetitionStageDialog( Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setStageEntityWrapper(CompetitionStageEntityWrapper wrapper) {
        mStageEntityWrapper = wrapper;
    }

    public void show(){
        // With no wrapper, or a wrapper whose first-level list is null, show returns without
        // building or showing anything.
        if(!isExistData()){
            return;
        }

        if(mOptionsPickerView == null){
            mOptionsPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The flag is true if either level moved. With (1, 0) selected, picking (1, 2)
                    // gives true and picking (1, 0) gives false.
                    boolean isGroupStageChanged = mStageEntityWrapper.getCurSelected1() != options1 || mStageEntityWrapper.getCurSelected2() != options2;
                    mStageEntityWrapper.setCurSelectedPosition(options1, options2, isGroupStageChanged);
                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText("")
                    .setTitleSize(18)
                    .setTitleColor(0xff43cd80)
                    .setSubmitColor(0xff333333)
                    .setCancelColor(0xff333333)
                    .setTitleBgColor(0xffffffff)
                    .setBgColor(0xffffffff)
                    .setDividerColor(0x00000000)
                    .setTextColorCenter(0xff333333)
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2.0f)
                    .build();

            // rounded top corners on the picker's private title bar
            try {
                // Reaches the picker's private rv_top_bar field by reflection. If the field is
                // absent or inaccessible, the exception is caught and printed and the bar keeps
                // the picker's own background.
                Field field = mOptionsPickerView.getClass().getDeclaredField("rv_top_bar");
                field.setAccessible(true);
                // The cast assumes the field holds a RelativeLayout; any other type throws a
                // ClassCastException, which the same catch handles.
                RelativeLayout linearLayout = (RelativeLayout) field.get(mOptionsPickerView);
                linearLayout.setBackgroundResource(R.drawable.bg_circle_ffffff_tl_tr_8dp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lists are passed only when the picker is first built. A wrapper set later
            // changes where the selection is read and written, but not the items shown.
            mOptionsPickerView.setPicker(mStageEntityWrapper.getListBeans(), mStageEntityWrapper.getStagesBeans());
        }

        // Runs on every show, so the wheels reopen on the wrapper's stored positions, including
        // those saved by the last confirm.
        mOptionsPickerView.setSelectOptions(mStageEntityWrapper.getCurSelected1(), mStageEntityWrapper.getCurSelected2());
        mOptionsPickerView.show();
    }

    public void release(){
        if(mOptionsPickerView != null){
            mOptionsPickerView.dismiss();
            mOptionsPickerView = null;
        }

        mActivity = null;
    }

    private boolean isExistData(){
        // Only the first-level list is checked; the stage list is passed to the picker as is.
        return mStageEntityWrapper != null && mStageEntityWrapper.getListBeans() != null;
    }
}
