/*
 * Base for wheel data: subclasses give the count and texts, while WheelView reads the color, the
 * sp size and the pixel padding here to size and draw its rows.
 */
package cn.valvalio.picker.wheel.adapter;

import android.content.Context;

/**
 * 文字轮的数据适配器: 子类给出项数和每项的文字, 这里保存文字的颜色、大小(sp)和上下内边距(px)
 */
public abstract class AbstractWheelTextAdapter {

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int padding;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * 第 index 项的文字, 越界时为 null
     */
    public CharSequence getItem(int index) {
        // Out-of-range indices return null without calling getItemText, and WheelView skips null
        // rows when drawing.
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
