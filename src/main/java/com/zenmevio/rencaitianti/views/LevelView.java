/*
 * Builds its two children in code instead of from a layout: a 16dp square medal image, then a 10sp
 * white label with 4dp side padding, 2dp to its right, centred vertically in a horizontal row. The
 * level id picks one entry from two parallel drawable tables, and the name is set on its own, so
 * callers set both the id and the name.
 */
package com.zenmevio.rencaitianti.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;

/**
 * A user's level: the medal of levels 1–7 followed by the level name on that level's label
 * background. Unknown levels, and a view whose level was never set, look like level 1.
 */
public class LevelView extends LinearLayout {

    /**
     * ICONS and LABELS must keep the same length and order, because setLevelId indexes both with
     * one index bounded by ICONS.length.
     */
    private static final int[] ICONS = {R.drawable.icon_level1, R.drawable.icon_level2, R.drawable.icon_level3,
            R.drawable.icon_level4, R.drawable.icon_level5, R.drawable.icon_level6, R.drawable.icon_level7};
    private static final int[] LABELS = {R.drawable.shape_level1, R.drawable.shape_level2, R.drawable.shape_level3,
            R.drawable.shape_level4, R.drawable.shape_level5, R.drawable.shape_level6, R.drawable.shape_level7};

    private final ImageView ivLevel;
    private final TextView tvLevelName;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The sizes below are dp values turned into pixels by hand; at density 2 the medal is
        // 32×32 px.
        float density = getResources().getDisplayMetrics().density;
        ivLevel = new ImageView(context);
        addView(ivLevel, new LayoutParams((int) (16 * density), (int) (16 * density)));
        tvLevelName = new TextView(context);
        tvLevelName.setTextColor(0xFFFFFFFF);
        tvLevelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvLevelName.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (2 * density);
        addView(tvLevelName, lp);
        setLevelId(1);
    }

    public void setLevelId(int levelId) {
        // Maps ids 1–7 to indexes 0–6, and 0, 8 or a negative id all fall back to index 0. For
        // example, levelId 3 gives index 2.
        int index = levelId >= 1 && levelId <= ICONS.length ? levelId - 1 : 0;
        ivLevel.setImageResource(ICONS[index]);
        tvLevelName.setBackgroundResource(LABELS[index]);
    }

    public void setLevelName(String levelName) {
        tvLevelName.setText(levelName);
    }
}
