package cn.valvalio.picker.wheel;

/**
 * 轮的当前项改变时回调
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    当前项改变的轮
     * @param oldValue 原来的当前项
     * @param newValue 新的当前项
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
