/*
 * Base entry for the two-column picker: id and shown name are set separately and both stay null
 * until their setters run.
 */
package cn.valvalio.picker.bean.doublepick;

/**
 * DoublePicker 轮上的一项: id 交给调用方, name 显示在轮上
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
