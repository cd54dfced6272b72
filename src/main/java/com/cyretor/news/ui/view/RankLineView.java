/*
 * Horizontal RecyclerView strip that draws a level track from a list of LevelData items. LevelLine
 * items become line cells and LevelPoint items become point cells with two side lines, two circles
 * and a label. loadData hands the list to the adapter, which picks a view holder by instanceof and
 * binds each item by turning LevelStatus values into visibility and selected state, plus widths
 * taken from the item. List order is screen order, left to right.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.cyretor.news.R;

import java.util.List;

public class RankLineView extends FrameLayout {

    /**
     * Created in init and kept for loadData, which replaces its list.
     */
    RankLineAdapter mRankLineAdapter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    public RankLineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RankLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RankLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Binding must come before the RecyclerView setup, since rvContent is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_rank_line, this, true));
        mRankLineAdapter = new RankLineAdapter(getContext());
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays cells side by side, so each cell's width sets the spacing
        // along the track.
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContent.setLayoutManager(fullyLinearLayoutManager);
        rvContent.setAdapter(mRankLineAdapter);
    }

    /**
     * Entries that are not LevelLine are given the point view holder, which binds them as
     * LevelPoint.
     */
    public void loadData(List<RankLineView.LevelData> lineList) {
        mRankLineAdapter.getDataHolder().setList(lineList);
    }

    /**
     * Marker interface with no methods; it lets one list carry both kinds of item.
     */
    public interface LevelData {

    }

    /**
     * The effect depends on the helper: GONE and INVISIBLE set that visibility and clear
     * selection, VISIBLE_SELECTED shows and selects, and VISIBLE shows but unselects in the
     * two-argument helper while it selects in the width helpers.
     */
    public enum LevelStatus {
        GONE(), INVISIBLE(), VISIBLE(), VISIBLE_SELECTED()
    }

    /**
     * One line cell: width sizes the whole cell, selectedWidth sizes the foreground line inside
     * it, with -1 meaning MATCH_PARENT.
     */
    public static class LevelLine implements LevelData {
        private LevelStatus lineStatus;
        private int width;
        private int selectedWidth;

        /**
         * lineStatus stays null here and must be set before binding, because the status switch
         * needs a non-null value.
         */
        public LevelLine() {
        }

        public LevelLine(LevelStatus lineStatus, int width, int selectedWidth) {
            this.lineStatus = lineStatus;
            this.width = width;
            this.selectedWidth = selectedWidth;
        }

        public LevelStatus getLineStatus() {
            return lineStatus;
        }

        public void setLineStatus(LevelStatus lineStatus) {
            this.lineStatus = lineStatus;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getSelectedWidth() {
            return selectedWidth;
        }

        public void setSelectedWidth(int selectedWidth) {
            this.selectedWidth = selectedWidth;
        }
    }

    /**
     * One point cell; each LevelStatus drives one part, and leftWidth and rightWidth size the
     * foreground side lines, with -1 meaning MATCH_PARENT.
     */
    public static class LevelPoint implements LevelData {

        private LevelStatus leftLine;
        private LevelStatus circle;
        private LevelStatus rightLine;
        private LevelStatus levelText;
        private String text;
        private int leftWidth;
        private int rightWidth;

        public LevelPoint(LevelStatus leftLine, LevelStatus circle, LevelStatus rightLine, LevelStatus levelText, String text, int leftWidth, int rightWidth) {
            this.leftLine = leftLine;
            this.circle = circle;
            this.rightLine = rightLine;
            this.levelText = levelText;
            this.text = text;
            this.leftWidth = leftWidth;
            this.rightWidth = rightWidth;
        }

        public LevelStatus getLeftLine() {
            return leftLine;
        }

        public void setLeftLine(LevelStatus leftLine) {
            this.leftLine = leftLine;
        }

        public LevelStatus getCircle() {
            return circle;
        }

        public void setCircle(LevelStatus circle) {
            this.circle = circle;
        }

        public LevelStatus getRightLine() {
            return rightLine;
        }

        public void setRightLine(LevelStatus rightLine) {
            this.rightLine = rightLine;
        }

        public LevelStatus getLevelText() {
            return levelText;
        }

        public void setLevelText(LevelStatus levelText) {
            this.levelText = levelText;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getLeftWidth() {
            return leftWidth;
        }

        public void setLeftWidth(int leftWidth) {
            this.leftWidth = leftWidth;
        }

        public int getRightWidth() {
            return rightWidth;
        }

        public void setRightWidth(int rightWidth) {
            this.rightWidth = rightWidth;
        }
    }

    public static class RankLineAdapter extends BaseRecyclerViewAdapter<LevelData> {

        /**
         * Returned by loadItemViewType and checked in getViewHolder; any type other than LINE_TYPE
         * builds a point holder.
         */
        private static final int LINE_TYPE = 2;
        private static final int POINT_TYPE = 1;

        public RankLineAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == LINE_TYPE) {
                return new LineViewHolder(viewGroup);
            } else {
                return new PointViewHolder(viewGroup);
            }
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // The holder is raw, so the item reaches the typed bind without a compile-time check;
            // the pairing relies on loadItemViewType choosing the holder for the same position.
            holder.bind(getDataHolder().getList().get(position));
        }

        @Override
        public int loadItemViewType(int position) {
            if (getDataHolder().getList().get(position) instanceof LevelLine) {
                return LINE_TYPE;
            } else {
                return POINT_TYPE;
            }
        }

        /**
         * Applies status with no width change; used for the circles and the label. Example:
         * VISIBLE leaves the view visible and not selected.
         */
        public static void setLevelStatusView(View view, LevelStatus levelStatus) {
            switch (levelStatus) {
                case GONE:
                    view.setVisibility(View.GONE);
                    view.setSelected(false);
                    break;
                case INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                    break;
                case VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(false);
                    break;
                case VISIBLE_SELECTED:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                    break;
            }
        }

        public static void setLevelStatusView(View view, LevelStatus levelStatus, int width) {
            // The width is written before the switch: -1 becomes MATCH_PARENT, any other value is
            // taken as pixels. Example: width 40 with VISIBLE gives a visible, selected 40-pixel
            // line.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width == -1 ? LayoutParams.MATCH_PARENT : width;
            switch (levelStatus) {
                case GONE:
                    view.setVisibility(View.GONE);
                    view.setSelected(false);
                    break;
                case INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                    break;
                case VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                    break;
                case VISIBLE_SELECTED:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                    break;
            }
        }

        public static void setLevelStatusView(View view, LevelStatus levelStatus, int width, int selectedWidth) {
            // The width applied comes from selectedWidth, where -1 becomes MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = selectedWidth == -1 ? LayoutParams.MATCH_PARENT : selectedWidth;
            switch (levelStatus) {
                case GONE:
                    view.setVisibility(View.GONE);
                    view.setSelected(false);
                    break;
                case INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    view.setSelected(false);
                    break;
                case VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                    break;
                case VISIBLE_SELECTED:
                    view.setVisibility(View.VISIBLE);
                    view.setSelected(true);
                    break;
            }
        }

        /**
         * Background tracks get visibility only and their selected state is left as it was, so
         * VISIBLE and VISIBLE_SELECTED look the same here.
         */
        public static void setLevelStatusLineBgView(View view, LevelStatus levelStatus) {
            switch (levelStatus) {
                case GONE:
                    view.setVisibility(View.GONE);
                    break;
                case INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case VISIBLE_SELECTED:
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }

        public static class LineViewHolder extends BaseViewHolder<LevelLine> {

            @BindView(R.id.view_line_bg)
            View viewLineBg;
            @BindView(R.id.view_line)
            View viewLine;
            @BindView(R.id.ll_line)
            LinearLayout llLine;

            public LineViewHolder(ViewGroup viewGroup) {
                super(viewGroup, R.layout.viewholder_level_line);
            }

            @Override
            public void bind(LevelLine data) {
                // The cell takes data.width and keeps its current height, then the foreground line
                // inside is sized by selectedWidth. Example: width 100, selectedWidth 60 and
                // VISIBLE_SELECTED give a 100-pixel cell whose shown, selected line spans 60
                // pixels over a visible background.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(data.width, itemView.getLayoutParams().height));
                RankLineAdapter.setLevelStatusView(viewLine, data.lineStatus, data.width, data.selectedWidth);
                RankLineAdapter.setLevelStatusLineBgView(viewLineBg, data.lineStatus);
            }
        }

        public static class PointViewHolder extends BaseViewHolder<LevelPoint> {

            @BindView(R.id.view_left_line_bg)
            View viewLeftLineBg;
            @BindView(R.id.view_left_line)
            View viewLeftLine;
            @BindView(R.id.view_selected_circle)
            View viewSelectedCircle;
            @BindView(R.id.view_circle)
            View viewCircle;
            @BindView(R.id.view_right_line_bg)
            View viewRightLineBg;
            @BindView(R.id.view_right_line)
            View viewRightLine;
            @BindView(R.id.tv_text)
            TextView tvText;

            public PointViewHolder(ViewGroup viewGroup) {
                super(viewGroup, R.layout.viewholder_level_point);
            }

            @Override
            public void bind(LevelPoint data) {
                // Each side line takes its width from the point, while its background follows only
                // the same status value's visibility.
                RankLineAdapter.setLevelStatusView(viewLeftLine, data.leftLine, data.leftWidth);
                RankLineAdapter.setLevelStatusLineBgView(viewLeftLineBg, data.leftLine);
                // Both circle views receive the same status, so they are shown, hidden and
                // selected together.
                RankLineAdapter.setLevelStatusView(viewSelectedCircle, data.circle);
                RankLineAdapter.setLevelStatusView(viewCircle, data.circle);
                RankLineAdapter.setLevelStatusView(viewRightLine, data.rightLine, data.rightWidth);
                RankLineAdapter.setLevelStatusLineBgView(viewRightLineBg, data.rightLine);
                RankLineAdapter.setLevelStatusView(tvText, data.levelText);
                // The text is set even when levelText hides the label, so a later status change
                // shows current text.
                tvText.setText(data.text);
            }

        }
    }
}
