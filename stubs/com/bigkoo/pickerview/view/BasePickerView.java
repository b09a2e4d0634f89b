// Stand-in for Android-PickerView (UI widget, not served): only the members this app calls.
// A picker shown at the bottom of a full-screen dialog. Its layout is the one given to setLayoutRes, whose
// wheels carry the ids the picker names, or else a bar (cancel, title, confirm) over a row of wheels.
// With outSideCancelable, a tap outside the layout closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    /** The picker's layout; passed to the select listener as its view. */
    protected final View contentView;
    /** One per wheel name; null where the given layout has no such wheel. */
    protected final WheelView[] wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options, String... wheelIds) {
        this.options = options;
        Context context = options.context;
        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        wheels = new WheelView[wheelIds.length];
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, overlay, false);
            for (int i = 0; i < wheelIds.length; i++) {
                int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
                wheels[i] = id == 0 ? null : contentView.findViewById(id);
            }
        } else {
            contentView = defaultLayout(context);
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setTextSize(options.textSizeContent);
                wheels[i].setTextColorCenter(options.textColorCenter);
                wheels[i].setDividerColor(options.dividerColor);
                wheels[i].setItemsVisibleCount(options.itemsVisibleCount);
                wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
                wheels[i].setTextXOffset(options.xOffsets[i]);
                wheels[i].setLabel(options.labels[i]);
                wheels[i].isCenterLabel(options.isCenterLabel);
            }
        }
        overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(overlay);
    }

    private View defaultLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, options.textContentCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, options.textContentTitle);
        TextView confirm = barText(context, options.textContentConfirm);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        layout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        return layout;
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Hands the given layout to the CustomListener; subclasses call it once their wheels are set up. */
    protected void bindCustomLayout() {
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    protected int currentItem(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getCurrentItem();
    }

    /** Tells the select listener what the wheels show now. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
