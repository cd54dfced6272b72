/*
 * Lists menu entries as rows of one layout, each showing the entry's name and an icon. The icon is
 * found at run time by drawable name: "ic_" plus the entry's icon name, resolved in the app
 * package, with a fixed tips drawable when no such name exists. If loading the drawable throws,
 * Glide is asked for an empty path, so its error image is shown instead.
 */
package com.cyretor.news.main.me;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.application.BaseApplication;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.MenuDataEntity;

import java.util.List;

public class MeNavUpAdapter extends BaseAdapter<MenuDataEntity> {

    public MeNavUpAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position) {
        // Every position reports the same type, so all rows share one layout and holder class.
        return 1000;
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {

        // The row is not attached here, because the list attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_nav_up, parent, false);
        return new ItemViewHolder(mActivity, view);

    }

    class ItemViewHolder extends BaseViewHolder<MenuDataEntity> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_name)
        TextView ivName;

        public ItemViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<MenuDataEntity> datas) {
            // A position past the end leaves the row as it was; with 3 entries, position 3 returns
            // at once.
            if(position>datas.size()-1){
                return;
            }
            MenuDataEntity moduleEntity = datas.get(position);//获取
            ivName.setText(moduleEntity.getMenu_name());
            try {
                // For an icon name "home" this resolves the drawable named "ic_home".
                Drawable drawable = BaseApplication.getContext().getResources().getDrawable(getResource("ic_" + moduleEntity.getMenu_ico_name()));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ivIcon.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                // The empty path cannot load, so the team icon error drawable fills the image
                // view.
                Glide.with(mActivity).load("").error(R.drawable.team_icon).into(ivIcon);
            }

        }

        public int getResource(String imageName) {
            Context ctx = BaseApplication.getContext();
            //如果没有在"drawable"下找到imageName,将会返回0
            int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
            if (resId == 0) {
                // The fallback keeps getDrawable from being handed an ID of 0.
                resId = R.drawable.faxq_tips;
            }
            return resId;
        }

    }

}
