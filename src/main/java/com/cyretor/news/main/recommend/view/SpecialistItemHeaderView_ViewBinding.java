/*
 * Connects the header's twelve child views to its fields and clears them again. The one-argument
 * constructor searches the header itself, while the two-argument one searches a given view. Each
 * field is looked up by id and checked against its class. unbind nulls every field and refuses a
 * second call.
 */
package com.cyretor.news.main.recommend.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class SpecialistItemHeaderView_ViewBinding implements Unbinder {
    private SpecialistItemHeaderView target;

    @UiThread
    public SpecialistItemHeaderView_ViewBinding(SpecialistItemHeaderView target) {
        // Using the header as both target and source works because init inflates the layout
        // directly into it.
        this(target, target);
    }

    @UiThread
    public SpecialistItemHeaderView_ViewBinding(SpecialistItemHeaderView target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises an exception that names the field given
        // in the quoted string.
        target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
        target.tvGainTitle = Utils.findRequiredViewAsType(source, R.id.tv_gain_title, "field 'tvGainTitle'", TextView.class);
        target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
        target.tvHitTitle = Utils.findRequiredViewAsType(source, R.id.tv_hit_title, "field 'tvHitTitle'", TextView.class);
        target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
        target.tvComboTitle = Utils.findRequiredViewAsType(source, R.id.tv_combo_title, "field 'tvComboTitle'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.llSkilledMatch = Utils.findRequiredViewAsType(source, R.id.ll_skilled_match, "field 'llSkilledMatch'", LinearLayout.class);
        target.tvRecordScheme = Utils.findRequiredViewAsType(source, R.id.tv_record_scheme, "field 'tvRecordScheme'", TextView.class);
        target.llSchemeRecord = Utils.findRequiredViewAsType(source, R.id.ll_scheme_record, "field 'llSchemeRecord'", LinearLayout.class);
        target.tvLatestScheme = Utils.findRequiredViewAsType(source, R.id.tv_latest_scheme, "field 'tvLatestScheme'", TextView.class);
        target.rvLatestScheme = Utils.findRequiredViewAsType(source, R.id.rv_latest_scheme, "field 'rvLatestScheme'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialistItemHeaderView target = this.target;
        // Because target is nulled on the first call, any later call lands here and throws instead
        // of clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the header's references to its child views once the binding is
        // released.
        target.tvGain = null;
        target.tvGainTitle = null;
        target.tvHit = null;
        target.tvHitTitle = null;
        target.tvCombo = null;
        target.tvComboTitle = null;
        target.llData = null;
        target.llSkilledMatch = null;
        target.tvRecordScheme = null;
        target.llSchemeRecord = null;
        target.tvLatestScheme = null;
        target.rvLatestScheme = null;
    }
}
