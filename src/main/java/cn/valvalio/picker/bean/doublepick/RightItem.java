package cn.valvalio.picker.bean.doublepick;

/**
 * 右列的一项
 */
public class RightItem extends Item {
}
