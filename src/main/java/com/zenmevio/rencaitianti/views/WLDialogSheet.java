/*
 * Builder() inflates the sheet and creates a full-width dialog pinned to the bottom; the setters
 * then act on those views, so Builder() must run first. addSheetItem only stores items, and show
 * turns them into rows, clearing and rebuilding the list each time, so a later show includes items
 * added since. The title keeps the layout's state until setTitle is called.
 */
package com.zenmevio.rencaitianti.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom action sheet: an optional title, one row per added item and a "取消" row. Tapping an
 * item closes the sheet and calls its listener with the item's index (0 for the first added).
 * Use: new WLDialogSheet(context).Builder().addSheetItem(...).show().
 */
public class WLDialogSheet {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Each constant holds a hex colour string, read with Color.parseColor when the rows are built.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), ThemeColor("#458CFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private LinearLayout llItems;
    /**
     * Kept in the order added; a row's index in this list is the value passed to its listener.
     */
    private final List<SheetItem> items = new ArrayList<>();

    public WLDialogSheet(Context context) {
        this.context = context;
    }

    public WLDialogSheet Builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.wl_dialog_sheet, null);
        tvTitle = view.findViewById(R.id.sheet_title);
        llItems = view.findViewById(R.id.sheet_items);
        // Cancel only dismisses the sheet; no item listener runs.
        view.findViewById(R.id.sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.DialogSheetStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public WLDialogSheet setTitle(String title) {
        tvTitle.setText(title);
        // An empty or null title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public WLDialogSheet setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public WLDialogSheet setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public WLDialogSheet addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        llItems.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Each row is a white 48dp TextView at 16sp. Rows after the first get a top margin of half
        // a dp, but at least 1 px: density 1.5 gives 0, so the margin is 1 px, and density 3 gives
        // 1 px.
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int which = i;
            final SheetItem item = items.get(i);
            TextView tv = new TextView(context);
            tv.setText(item.name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // An item added with a null colour uses Blue.
            tv.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).color));
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed first, then the listener gets the row index; a null
                    // listener only closes the sheet.
                    dialog.dismiss();
                    if (item.listener != null)
                        item.listener.onClick(which);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            if (i > 0)
                lp.topMargin = Math.max(1, (int) (0.5f * density));
            llItems.addView(tv, lp);
        }
        dialog.show();
    }
}
