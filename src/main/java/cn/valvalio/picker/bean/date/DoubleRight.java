/*
 * A month for the right column: setting its id also sets the shown name with 月 appended.
 */
package cn.valvalio.picker.bean.date;

import cn.valvalio.picker.bean.doublepick.RightItem;

/**
 * 年月选择的右列: setId("3") 显示为 "3月"
 */
public class DoubleRight extends RightItem {

    @Override
    public void setId(String id) {
        super.setId(id);
        setName(id + "月");
    }
}
