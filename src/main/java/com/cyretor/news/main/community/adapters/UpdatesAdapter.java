/*
 * Binds community posts to list rows and supplies the picture entries for the image preview. A row
 * shows the author, time, text, at most the first picture, and formatted like and comment counts.
 * UserViewInfo carries one picture address and its thumbnail bounds. It writes to and reads from a
 * Parcel in the same field order.
 */
package com.cyretor.news.main.community.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.cyretor.news.R;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A list of community posts: author, time, text, the first picture and the like and comment
 * counts. A row opens the post; the avatar opens the author's page.
 */
public class UpdatesAdapter extends BaseRecyclerViewAdapter<SquareListsEntity.PostListBean> {

    public UpdatesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent);
    }

    @Override
    public void loadViewHolder(BaseViewHolder holder, int position) {
        // Rows follow the data holder's list by position.
        holder.bind(getDataHolder().getList().get(position));
    }

    static class PostViewHolder extends BaseViewHolder<SquareListsEntity.PostListBean> {
        final CircleImageView civAvatar;
        final TextView tvName;
        final TextView tvTime;
        final TextView tvContent;
        final ImageView ivImage;
        final TextView tvZanNum;
        final TextView tvCommentNum;

        PostViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_update_post);
            civAvatar = itemView.findViewById(R.id.civ_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvZanNum = itemView.findViewById(R.id.tv_zan_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
        }

        @Override
        public void bind(SquareListsEntity.PostListBean post) {
            Glide.with(civAvatar.getContext()).load(post.getUser_avatar())
                    .placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civAvatar);
            tvName.setText(post.getUser_nickname());
            tvTime.setText(post.getTime());
            tvContent.setText(post.getContent());
            // Only the first picture is shown. A null or empty list hides the picture view, so a
            // recycled row does not show the previous post's picture.
            if (post.getImages() != null && !post.getImages().isEmpty()) {
                ivImage.setVisibility(View.VISIBLE);
                Glide.with(ivImage.getContext()).load(post.getImages().get(0)).into(ivImage);
            } else {
                ivImage.setVisibility(View.GONE);
            }
            // Both counts go through the shared formatter, after a fixed label.
            tvZanNum.setText("赞 " + ApiViewUtil.convertZanComment(post.getZan_num()));
            tvCommentNum.setText("评论 " + ApiViewUtil.convertZanComment(post.getComment_num()));
            // Listeners are set again on every bind, so a recycled row always opens the post it
            // now shows.
            itemView.setOnClickListener(v -> ActivityUtil.gotoUpdateDetailActivity(v.getContext(), post.getPost_id(), post.getUser_id(), 0));
            civAvatar.setOnClickListener(v -> ActivityUtil.gotoPersonalPageActivity(v.getContext(), post.getUser_id()));
        }
    }

    /**
     * One picture for the image preview: its address and where its thumbnail sits on screen.
     * These pictures have no video.
     */
    public static class UserViewInfo implements IThumbViewInfo {
        private final String url;
        private final Rect mBounds;

        public UserViewInfo(String url, Rect bounds) {
            this.url = url;
            this.mBounds = bounds;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: url, then bounds. Changing one
         * order without the other breaks unparcelling.
         */
        protected UserViewInfo(Parcel in) {
            url = in.readString();
            mBounds = in.readParcelable(Rect.class.getClassLoader());
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Rect getBounds() {
            return mBounds;
        }

        @Override
        public String getVideoUrl() {
            // Always null: these entries are pictures only.
            return null;
        }

        @Override
        public int describeContents() {
            // Returns 0, so no flags are declared for the parcelled content.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeParcelable(mBounds, flags);
        }

        /**
         * Android uses CREATOR to rebuild entries from a Parcel, for example when the list is
         * passed on through a Parcel.
         */
        public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
            @Override
            public UserViewInfo createFromParcel(Parcel source) {
                return new UserViewInfo(source);
            }

            @Override
            public UserViewInfo[] newArray(int size) {
                return new UserViewInfo[size];
            }
        };
    }
}
