/*
 * Presents four lottery-type tabs whose labels and icons depend on whether the shared match
 * parameters currently select football or basketball, and reports a chosen tab to a Callback as a
 * type key plus a display name. The constructor inflates the layout and binds the views, bindData
 * fills the tabs from MatchParamConst, and setCallback both registers the listener and fires an
 * initial "all" selection. selectedItem only records the chosen key in mType; the tab views are
 * not restyled here.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyretor.news.R;
import com.cyretor.news.main.match.data.MatchParamConst;

public class LotteryTypeContentView extends FrameLayout {
    /**
     * Receives the initial selection in setCallback and each handled tap; it is null until
     * setCallback runs, which the click handler checks before notifying.
     */
    Callback mCallback;
    public static final String TYPE_ALL = "all";
    public static final String TYPE_JC = "jc";//竞彩（足球
    public static final String TYPE_BD = "bd";//北单
    public static final String TYPE_ZC = "zc";//足彩
    public static final String TYPE_ALL_NAME = "默认";
    public static final String TYPE_JC_NAME = "竞彩";//竞彩（足球
    public static final String TYPE_BD_NAME = "北单";//北单
    public static final String TYPE_ZC_NAME = "足彩";//足彩

    public static final String TYPE_BB_ALL_NAME = "默认";
    public static final String TYPE_BB_JC_NAME = "竞彩";//竞彩（篮球
    public static final String TYPE_BB_NBA_NAME = "NBA";
    public static final String TYPE_BB_CBA_NAME = "CBA";

    /**
     * Key most recently passed to selectedItem, one of the TYPE_ constants.
     */
    String mType;
    /**
     * Starts true and is overwritten from MatchParamConst each time bindData runs.
     */
    boolean mIsFootballType = true;


    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;

    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;


    public LotteryTypeContentView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The callback must be non-null, since it is invoked right away with the default type so the
     * listener starts from a known selection without waiting for a tap.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
        mCallback.onSelected(TYPE_ALL, TYPE_ALL_NAME);
        selectedItem(TYPE_ALL);
    }

    public LotteryTypeContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.view_lottery_type_content, this);
        // Binding runs after inflation so every bound id already exists under this view.
        ButterKnife.bind(this, this);
    }

    /**
     * Slot 1 always shows the default label and icon; football fills slots 2 to 4 with the JC, BD
     * and ZC names and the bs_ icons, basketball with NBA, CBA, then JC and the xpz_ icons, so the
     * JC label moves from slot 2 to slot 4.
     */
    public void bindData() {
        mIsFootballType = MatchParamConst.getInstance().isFootballType();

        String tv1Str = TYPE_ALL_NAME;
        String tv2Str = "";
        String tv3Str = "";
        String tv4Str = "";

        int iv1ResId = R.drawable.bs_default;
        int iv2ResId = R.drawable.bs_ao;
        int iv3ResId = R.drawable.bs_da;
        int iv4ResId = R.drawable.bs_more;


        if (mIsFootballType) {//足球标签
            tv2Str = TYPE_JC_NAME;
            tv3Str = TYPE_BD_NAME;
            tv4Str = TYPE_ZC_NAME;

        } else {//篮球标签
            tv2Str = TYPE_BB_NBA_NAME;
            tv3Str = TYPE_BB_CBA_NAME;
            tv4Str = TYPE_BB_JC_NAME;

            iv2ResId = R.drawable.xpz_nba;
            iv3ResId = R.drawable.xpz_cba;
            iv4ResId = R.drawable.xpz_color;

        }
        tv1.setText(tv1Str);
        tv2.setText(tv2Str);
        tv3.setText(tv3Str);
        tv4.setText(tv4Str);

        iv1.setImageResource(iv1ResId);
        iv2.setImageResource(iv2ResId);
        iv3.setImageResource(iv3ResId);
        iv4.setImageResource(iv4ResId);
    }

    @OnClick(R.id.ll_1)
    public void onViewClicked(View view) {
        // Each branch records the type key first, then notifies the callback with the same key and
        // its matching _NAME constant.
        switch (view.getId()) {
            case R.id.ll_1:
                selectedItem(TYPE_ALL);
                if (mCallback != null)
                    mCallback.onSelected(TYPE_ALL, TYPE_ALL_NAME);
                break;
            case R.id.ll_2:
                selectedItem(TYPE_JC);
                if (mCallback != null)
                    mCallback.onSelected(TYPE_JC, TYPE_JC_NAME);
                break;
            case R.id.ll_3:
                selectedItem(TYPE_BD);
                if (mCallback != null)
                    mCallback.onSelected(TYPE_BD, TYPE_BD_NAME);
                break;
            case R.id.ll_4:
                selectedItem(TYPE_ZC);
                if (mCallback != null)
                    mCallback.onSelected(TYPE_ZC, TYPE_ZC_NAME);
                break;
        }
    }

    public void selectedItem(String type) {
        mType = type;
    }

    /**
     * Implemented by the owner to receive the type key, one of TYPE_ALL, TYPE_JC, TYPE_BD or
     * TYPE_ZC as sent by this view, together with the label to show.
     */
    public interface Callback {
        void onSelected(String type, String name);
    }
}
