/*
 * Left-column entry whose subclass supplies the right-column entries belonging to it.
 */
package cn.valvalio.picker.bean.doublepick;

import java.util.List;

/**
 * 左列的一项, 带着选中它时右列显示的项
 */
public abstract class LeftItem extends Item {

    public abstract List<? extends RightItem> getRightItems();
}
