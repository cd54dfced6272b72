/* Stand-in for Android-PickerView 3.2.7 (com.contrarywind:Android-PickerView), which is not served. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A picker in a dialog at the bottom of the screen: a top bar (id rv_topbar) with cancel, title
 * and submit, over a row of wheels. Submit hands the choice to the subclass's listener and closes
 * the dialog; cancel only closes it. The wheels are NumberPickers, so the builder's divider,
 * line spacing and label placement settings are taken and not used.
 */
public abstract class BasePickerView {

    private final Dialog mDialog;
    private final LinearLayout mRoot;
    protected final RelativeLayout topBar;
    protected final LinearLayout wheels;
    private final int mContentTextSize;
    private final int mTextColorCenter;

    protected BasePickerView(BaseBuilder<?> builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        topBar = new RelativeLayout(context);
        topBar.setId(R.id.rv_topbar);
        topBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barButton(context, builder.cancelText, builder.cancelColor, builder.titleSize, padding,
                RelativeLayout.ALIGN_PARENT_LEFT);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton(context, builder.submitText, builder.submitColor, builder.titleSize, padding,
                RelativeLayout.ALIGN_PARENT_RIGHT);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        barButton(context, builder.titleText, builder.titleColor, builder.titleSize, padding, RelativeLayout.CENTER_IN_PARENT);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(builder.bgColor);
        mContentTextSize = builder.contentTextSize;
        mTextColorCenter = builder.textColorCenter;

        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barButton(Context context, String text, int color, int sizeSp, int padding, int rule) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        topBar.addView(view, params);
        return view;
    }

    /** Adds one wheel to the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextSize and setTextColor only from API 29, so below that the wheels
        // keep the platform's text size and colour; the library's own wheels take the builder's
        // content size and centre colour on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentTextSize,
                    wheel.getResources().getDisplayMetrics()));
            wheel.setTextColor(mTextColorCenter);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the wheels' choice to the listener; the submit button is passed as the view. */
    protected abstract void returnData(View submitButton);

    public View findViewById(int id) {
        return mRoot.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** The settings both pickers take. */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {

        final Context context;
        String cancelText = "取消";
        String submitText = "确定";
        String titleText = "";
        int titleSize = 18;
        int contentTextSize = 18;
        int titleColor = 0xff000000;
        int submitColor = 0xff057dff;
        int cancelColor = 0xff057dff;
        int titleBgColor = 0xfff5f5f5;
        int bgColor = 0xffffffff;
        int textColorCenter = 0xff2a2a2a;
        boolean outSideCancelable = true;

        protected BaseBuilder(Context context) {
            this.context = context;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setSubmitText(String text) {
            submitText = text;
            return (B) this;
        }

        public B setTitleText(String text) {
            titleText = text;
            return (B) this;
        }

        public B setTitleSize(int sizeSp) {
            titleSize = sizeSp;
            return (B) this;
        }

        public B setTitleColor(int color) {
            titleColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            titleBgColor = color;
            return (B) this;
        }

        public B setBgColor(int color) {
            bgColor = color;
            return (B) this;
        }

        public B setLineSpacingMultiplier(float multiplier) {
            return (B) this;
        }
    }
}
