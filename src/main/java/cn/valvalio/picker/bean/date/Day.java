package cn.valvalio.picker.bean.date;

/**
 * 日: setId("8") 显示为 "8日"
 */
public class Day extends Item {

    @Override
    public void setId(String id) {
        super.setId(id);
        setName(id + "日");
    }
}
