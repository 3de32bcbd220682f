package cn.valvalio.picker.bean;

/**
 * SinglePicker 的一项: 轮上显示 getSingleName()
 */
public abstract class Single {

    public abstract String getSingleId();

    public abstract String getSingleName();
}
