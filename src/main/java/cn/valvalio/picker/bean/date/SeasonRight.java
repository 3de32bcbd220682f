package cn.valvalio.picker.bean.date;

import cn.valvalio.picker.bean.doublepick.RightItem;

/**
 * 年度季度选择的右列(全年或某季度), 名称由调用方设置
 */
public class SeasonRight extends RightItem {
}
