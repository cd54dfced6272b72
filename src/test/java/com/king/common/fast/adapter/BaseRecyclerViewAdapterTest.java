/*
 * Runs a String adapter built on BaseRecyclerViewAdapter inside a real RecyclerView under
 * Robolectric. The data holder's setList and addAll supply the rows, and each row is
 * view_adapter_empty with its item written into common_empty_tip. The click callback reports
 * position and item, and a set empty view fills the only row while there is no data.
 */
package com.king.common.fast.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private final TextAdapter adapter = new TextAdapter(activity);

    /**
     * RecyclerView creates view holders only during measure and layout, so the tests force a pass
     * at a fixed 480 by 800 pixels before looking rows up; the pass has to run again after the
     * data changes.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String textAt(int position) {
        // Gives null for a position without a laid-out holder, so layout() must run first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.common_empty_tip)).getText().toString();
    }

    @Test
    public void rowsShowTheItemsAtTheirPositionsAndClicksReportThem() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<String> clicked = new ArrayList<>();
        // Records each click as position:item, so a click on the second row, holding b, adds 1:b.
        adapter.setItemClickCallback((itemView, data, position) -> clicked.add(position + ":" + data));

        adapter.getDataHolder().setList(Arrays.asList("a", "b"));
        // addAll appends after the list set above, giving a, b and then c, three items.
        adapter.getDataHolder().addAll(Arrays.asList("c"));
        layout();

        assertEquals(3, adapter.getItemCount());
        assertEquals("a", textAt(0));
        assertEquals("c", textAt(2));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("1:b"), clicked);
    }

    @Test
    public void anEmptyListShowsTheEmptyViewUntilItemsArrive() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        View empty = new View(activity);
        adapter.setEmptyView(empty);
        layout();

        // With no data and an empty view set, the adapter reports one item, the row holding that
        // view.
        assertEquals(1, adapter.getItemCount());
        assertSame(empty, list.findViewHolderForAdapterPosition(0).itemView);

        // Setting data replaces the empty row with an item row, which shows only after another
        // layout pass.
        adapter.getDataHolder().setList(Arrays.asList("x"));
        layout();
        assertEquals("x", textAt(0));
    }

    static class TextAdapter extends BaseRecyclerViewAdapter<String> {
        TextAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new TextHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // Passes the item at the row's position in the data holder to the holder's bind.
            holder.bind(getDataHolder().getList().get(position));
        }
    }

    static class TextHolder extends BaseRecyclerViewAdapter.BaseViewHolder<String> {
        TextHolder(ViewGroup parent) {
            super(parent, R.layout.view_adapter_empty);
        }

        @Override
        public void bind(String data) {
            ((TextView) itemView.findViewById(R.id.common_empty_tip)).setText(data);
        }
    }
}
