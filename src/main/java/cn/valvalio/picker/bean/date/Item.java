/*
 * Base wheel entry with a separate id and display name; Year, Month and Day override setId so the
 * name follows the id.
 */
package cn.valvalio.picker.bean.date;

/**
 * 日期、时间轮上的一项: id 是数值, name 是轮上显示的文字
 */
public class Item {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
