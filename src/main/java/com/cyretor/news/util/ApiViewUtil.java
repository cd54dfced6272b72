/*
 * Static helpers that map status codes, counts and cached settings onto Android views, resolving
 * colors, drawables and assets through NewsApplication.getContext(). The CJStatusType codes pick
 * badge backgrounds, stamp images and text colors, and the isSchemeStatus and isSpecialist checks
 * test against the same codes. isShowRecharge reads a JSON menu cache from preferences and reduces
 * it to one flag. getLevelData turns a level and a progress percent into the alternating point and
 * line entries that RankLineView draws, with the current level in the middle for levels 0 to 6.
 * The only shared state is three public color arrays; each method otherwise works from its
 * arguments alone.
 */
package com.cyretor.news.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.fast.utils.SystemUtil;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.RankLineView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApiViewUtil {

    /**
     * Integer codes used by the status and tag helpers below: 1 to 8 are plan and purchase states
     * as the inline comments note, 9 to 12 are the result codes isSchemeStatus accepts, and 13 to
     * 15 are the tags the isSpecialist checks test. The values must stay distinct, because the
     * switch statements below use several of them as case labels and duplicate constant labels do
     * not compile.
     */
    public static class CJStatusType {
        // 方案状态
        public static final int PLAN_FREE_SALE = 1; // 免费方案
        public static final int PLAN_UN_SALE = 2; // 未售
        public static final int PLAN_ON_SALE = 3; // 在售
        public static final int PLAN_OFF_SALE= 4; // 停售
        public static final int PLAN_CLOSE_SALE = 5; // 关售
        public static final int PLAN_ROTARY= 6;
        public static final int USER_HAS_BUY = 7; // 已购买
        public static final int USER_REFVND = 8;

        /**
         * Codes 9 to 12 are the set isSchemeStatus returns true for; showSchemeStatus gives 10 the
         * 4c4c4c background and 12 the ffb700 one, while 9 and 11 keep its ff4c44 default.
         */
        public static final int PLAN_STATUS_RED = 9;
        public static final int PLAN_STATUS_BLACK = 10;
        public static final int PLAN_STATUS_FRACTION = 11;
        public static final int PLAN_STATUS_WATER = 12;
        /**
         * Codes 13 to 15 are each matched by one isSpecialist...Tag method through plain equality.
         */
        public static final int USER_BEGOOD = 13;
        public static final int USER_COMBO = 14;
        public static final int USER_RIGHT_NM = 15;

    }

    /**
     * Seven base colors; the two arrays after this one hold the same RGB values in the same order,
     * so one index picks a matching set of three.
     */
    @ColorInt
    public static int[] LevelIndexColor = new int[]{
            Color.parseColor("#333333"), Color.parseColor("#663A2B"),
            Color.parseColor("#25374D"), Color.parseColor("#804417"),
            Color.parseColor("#153C66"), Color.parseColor("#803425"),
            Color.parseColor("#8D2226")
    };
    /**
     * Same colors as LevelIndexColor with an alpha byte of 0x80 in front, which is 128 of 255,
     * about half opacity.
     */
    @ColorInt
    public static int[] ShadowLevelIndexColor = new int[]{
            Color.parseColor("#80333333"), Color.parseColor("#80663A2B"),
            Color.parseColor("#8025374D"), Color.parseColor("#80804417"),
            Color.parseColor("#80153C66"), Color.parseColor("#80803425"),
            Color.parseColor("#808D2226")
    };
    /**
     * Same colors again with alpha 0x4C, which is 76 of 255, about 30% opacity, so more
     * transparent than ShadowLevelIndexColor.
     */
    @ColorInt
    public static int[] TagShadowLevelIndexColor = new int[]{
            Color.parseColor("#4C333333"), Color.parseColor("#4C663A2B"),
            Color.parseColor("#4C25374D"), Color.parseColor("#4C804417"),
            Color.parseColor("#4C153C66"), Color.parseColor("#4C803425"),
            Color.parseColor("#4C8D2226")
    };

    /**
     * Returns true only when the cached JSON has a "menus" entry whose own JSON holds red_status
     * equal to 1. An empty cache, a missing "menus" key or any parse failure gives false; for
     * example {"menus":"{\"red_status\":1}"} yields true, while a menus value without red_status
     * throws inside the try and ends in false.
     */
    public static boolean isShowRecharge(){

        String info = PreferenceUtil.getString(NewsApplication.getContext(), "SP_CJ_CENTER_MENU_CACHE");
        if(!TextUtils.isEmpty(info)){
            try {
                JSONObject jsonObject = new JSONObject(info);
                if(jsonObject.has("menus")){
                    // getString returns the text of the nested value whether it was stored as a
                    // JSON string or as an object, so it can be reparsed as an object in both
                    // cases.
                    String menus = jsonObject.getString("menus");
                    JSONObject jsonObjectMenus = new JSONObject(menus);
                    // getInt throws when red_status is absent or not numeric; the catch below
                    // turns that into a false result.
                    if(jsonObjectMenus.getInt("red_status") == 1){
                        return true;
                    }else {
                        return false;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void showZanComment(TextView textView, int target){
        // Plain "%s" shows the capped count with no surrounding text.
        showZanComment(textView, "%s", target);
    }

    /**
     * Formats the capped count into the given pattern, for example "(%s)" with target 150 gives
     * "(99+)". A null format leaves the view untouched, and a pattern that String.format rejects
     * is printed and leaves the old text in place.
     */
    public static void showZanComment(TextView textView, String format, int target){
        if(format != null){
            try {
                textView.setText(String.format(format, convertZanComment(target)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts up to 99 are shown as digits and anything larger becomes "99+": 99 gives "99", 100
     * gives "99+", and negative numbers pass through unchanged since they are also <= 99.
     */
    public static String convertZanComment(int target){
        return target <= 99 ? target + "" : "99+";
    }

    /**
     * Loads the BebasNeue font from the app assets on every call; createFromAsset throws if the
     * file is not in assets. A single TextView argument selects this overload rather than the
     * varargs one.
     */
    public static void showTypeFace(TextView textView){
        Typeface typeface = Typeface.createFromAsset(NewsApplication.getContext().getAssets(),"BebasNeue-Regular.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * Loads the font once and applies the same Typeface to every view passed; with no arguments
     * the font is still loaded but no view changes.
     */
    public static void showTypeFace(TextView... textViews){
        Typeface typeface = Typeface.createFromAsset(NewsApplication.getContext().getAssets(),"BebasNeue-Regular.ttf");
        for (TextView textView : textViews){
            textView.setTypeface(typeface);
        }
    }

    /**
     * EditText is a TextView subclass, so for an EditText argument Java picks this more specific
     * overload; the effect matches the TextView version.
     */
    public static void showTypeFace(EditText editText){
        Typeface typeface = Typeface.createFromAsset(NewsApplication.getContext().getAssets(),"BebasNeue-Regular.ttf");
        editText.setTypeface(typeface);
    }

    /**
     * Picks a wallet log icon by type: 1 uses the recharge icon, 2 the purchase icon with black
     * text, and every other value the return icon. The label is typeName as given.
     */
    public static void showMyWalletLogType(Activity activity, ImageView imageView, TextView textView, String typeName, int type) {
        int icon;
        // Text color stays common_main unless type 2 replaces it.
        int fontColor = R.color.common_main;
        switch (type) {
            case 1:
                icon = R.drawable.qdqb_recharge;
                break;
            case 2:
                icon = R.drawable.qdqb_purchase;
                fontColor = R.color.black;
                break;
            default:
                icon = R.drawable.qdqb_return;
                break;
        }
        // setTextColor needs a resolved color value rather than a resource id, so the id is looked
        // up through the application resources first.
        textView.setTextColor(NewsApplication.getContext().getResources().getColor(fontColor));
        textView.setText(typeName);
        // Glide loads the drawable resource into the ImageView under the activity's lifecycle;
        // Glide refuses to start a load for an activity that is already destroyed.
        GlideApp.with(activity).load(icon).into(imageView);
    }

    /**
     * Sets a round status badge: 2 and 10 get the 4c4c4c background, 3 and 12 the ffb700 one, and
     * every other status, including 9 and 11, keeps the ff4c44 default. The text is always white.
     */
    public static void showSchemeStatus(TextView textView, int status, String text){
        int bg = R.drawable.bg_circle_ff4c44_15dp;
        switch (status){
            case ApiViewUtil.CJStatusType.PLAN_STATUS_BLACK:
            case ApiViewUtil.CJStatusType.PLAN_UN_SALE:
                 bg = R.drawable.bg_circle_4c4c4c_15dp;
                break;
            case ApiViewUtil.CJStatusType.PLAN_ON_SALE:
            case ApiViewUtil.CJStatusType.PLAN_STATUS_WATER:
                bg = R.drawable.bg_circle_ffb700_15dp;
                break;
        }
        textView.setBackground(NewsApplication.getContext().getResources().getDrawable(bg));
        textView.setTextColor(NewsApplication.getContext().getResources().getColor(R.color.white));
        textView.setText(text);
    }

    /**
     * Shows a stamp image with colored text on it: 3 selects the yellow stamp with yellow_FFA200
     * text, 2 the black stamp with common_gray text, and any other status the red stamp with
     * common_red text.
     */
    public static void showSchemeIndexStatus(FrameLayout frameLayout, ImageView imageView, TextView textView, int status, String text){
        int icon = R.drawable.faxq_cover_printing_red;
        int fontColor = R.color.common_red;
        switch (status){
            case ApiViewUtil.CJStatusType.PLAN_ON_SALE:
                icon = R.drawable.faxq_cover_printing_yellow;
                fontColor = R.color.yellow_FFA200;
                break;
            case ApiViewUtil.CJStatusType.PLAN_UN_SALE:
                icon = R.drawable.faxq_cover_printing_black;
                fontColor = R.color.common_gray;
        }

        // setRotation sets an absolute angle in degrees, so repeated calls keep the frame at -30,
        // tilted counterclockwise, instead of adding up.
        frameLayout.setRotation(-30);
        imageView.setImageResource(icon);
        textView.setTextColor(NewsApplication.getContext().getResources().getColor(fontColor));
        textView.setText(text);
    }

    /**
     * Builds what RankLineView draws for a level from 0 to 6: five points alternating with four
     * lines, nine entries, with the given level as the third point at index 4, two lower levels
     * before it and two higher after it. Slots below Lv.0 or above Lv.6 are INVISIBLE entries
     * labeled "". percent is read as a fraction of 100 and splits progress across the current
     * point, the line after it and the next point.
     */
    public static List<RankLineView.LevelData> getLevelData(Context context, int level, int percent) {
        List<RankLineView.LevelData> list = new ArrayList<RankLineView.LevelData>();
        int screenWidth = SystemUtil.screenWidth(context);
        // 12dp is the share of progress given to a point before the line after it starts to fill.
        int centerDeviationMargin = ScreenUtil.dip2px(12);
        // Lines share what is left of the screen width after 170dp is reserved. Example: a 1080px
        // screen at 3x density reserves 510px, leaving 570px, and 12dp is 36px.
        int targetWidth = screenWidth - SystemUtil.dp2px(context, 170);
        // Integer division: 570 / 4 gives a line width of 142 in that example.
        int width = targetWidth / 4;

        // Full progress spans the line width plus 12dp on each side, scaled by percent and
        // truncated by the cast; with width 142 and 12dp as 36, percent 50 gives (142 + 72) * 0.5
        // = 107.
        int realMargin = (int) ((width + ScreenUtil.dip2px(12) * 2) * ((float) percent / (float) 100));
        // The first 12dp of progress goes to the current point: min(107, 36) = 36, while percent
        // 10 (realMargin 21) gives 21.
        int remainLevelVisibleSelectedPoint = Math.min(realMargin, centerDeviationMargin);
        // Progress past that point fills the following line, clamped to 0..width: 107 - 36 = 71 at
        // percent 50, and at percent 100, where realMargin is 214, min(178, 142) gives the full
        // 142.
        int currentLevelVisibleSelectedLR = Math.max(0, Math.min((realMargin - centerDeviationMargin), width));
        // Only progress beyond the point and the whole line reaches the next point: 0 at percent
        // 50, and 214 - 142 - 36 = 36 at percent 100, so full progress splits into 36, 142 and 36.
        int nextLevelVisibleLR = Math.max(0, realMargin - width - centerDeviationMargin);

        switch (level) {
            // Level 0: two blank slots come first because no lower level exists; Lv.0 is the
            // middle point.
            case 0:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        0,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        0,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.0",
                        0,
                        remainLevelVisibleSelectedPoint
                ));
                // At level 0 the line after the middle point is VISIBLE_SELECTED, where levels 1
                // to 5 use VISIBLE for it.
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, currentLevelVisibleSelectedLR));

                // The point after the current level takes the overflow value as its first number,
                // here and in levels 1 to 5.
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.1",
                        nextLevelVisibleLR,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.2",
                        0,
                        0
                ));
                break;

            // Level 1: one blank slot, then Lv.0 and the line after it carrying -1, Lv.1 in the
            // middle, and Lv.2 and Lv.3 ahead.
            case 1:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        0,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.0",
                        0,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.1",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, currentLevelVisibleSelectedLR));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.2",
                        nextLevelVisibleLR,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.3",
                        0,
                        0
                ));
                break;

            // Level 2 is the first level with no blank slots: Lv.0, Lv.1 and both lines before
            // Lv.2 carry -1.
            case 2:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.0",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.1",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.2",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, currentLevelVisibleSelectedLR));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.3",
                        nextLevelVisibleLR,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.4",
                        0,
                        0
                ));
                break;

            // Levels 3 and 4 keep the shape of level 2 with the labels shifted up by one and two.
            case 3:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.1",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.2",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.3",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, currentLevelVisibleSelectedLR));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.4",
                        nextLevelVisibleLR,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.5",
                        0,
                        0
                ));
                break;

            case 4:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.2",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.3",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.4",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, currentLevelVisibleSelectedLR));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.5",
                        nextLevelVisibleLR,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, 0));

                // Lv.6 is the last point here and its third status is INVISIBLE while the other
                // three are VISIBLE.
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.6",
                        0,
                        0
                ));
                break;

            // Level 5: Lv.6 follows the middle point with the overflow value, -1 as its second
            // number and an INVISIBLE third status; the final line and point are blank because no
            // level comes after 6.
            case 5:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.3",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.4",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.5",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE, width, currentLevelVisibleSelectedLR));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE,
                        "Lv.6",
                        nextLevelVisibleLR,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        0,
                        0
                ));
                break;

            // Level 6 is the top: Lv.6 is the middle point with its third status INVISIBLE, and
            // the two slots after it are blank.
            case 6:
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.4",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.5",
                        -1,
                        -1
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.VISIBLE_SELECTED, width, -1));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.VISIBLE_SELECTED,
                        "Lv.6",
                        -1,
                        remainLevelVisibleSelectedPoint
                ));
                // This line is INVISIBLE yet still receives the line progress value.
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, currentLevelVisibleSelectedLR));

                // This blank slot receives remainLevelVisibleSelectedPoint as its first number,
                // where the point after the current level in levels 0 to 5 receives
                // nextLevelVisibleLR.
                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        remainLevelVisibleSelectedPoint,
                        0
                ));
                list.add(new RankLineView.LevelLine(RankLineView.LevelStatus.INVISIBLE, width, 0));

                list.add(new RankLineView.LevelPoint(
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        RankLineView.LevelStatus.INVISIBLE,
                        "",
                        0,
                        0
                ));
                break;
        }
        // A level outside 0 to 6 matches no case and returns the empty list rather than null.
        return list;
    }

    /**
     * 查方案状态
     */
    public static boolean isSchemeStatus(int schemeStatus) {
        // True only for the four result codes 9 to 12; sale states, purchase states and tag codes
        // all return false.
        switch (schemeStatus) {
            case CJStatusType.PLAN_STATUS_RED:
            case CJStatusType.PLAN_STATUS_BLACK:
            case CJStatusType.PLAN_STATUS_FRACTION:
            case CJStatusType.PLAN_STATUS_WATER:
                    return true;
        }
        return false;
    }

    /**
     * Each tag check is a plain equality test, so any other value, including another tag code,
     * returns false.
     */
    public static boolean isSpecialistBegoodTag(int schemeTag){
        return schemeTag == CJStatusType.USER_BEGOOD;
    }

    public static boolean isSpecialistComboTag(int schemeTag){
        return schemeTag == CJStatusType.USER_COMBO;
    }

    public static boolean isSpecialistRightTag(int schemeTag){
        return schemeTag == CJStatusType.USER_RIGHT_NM;
    }
}
