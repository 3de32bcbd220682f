/*
 * Holds the name shared by Province and City, set only in the constructor.
 */
package cn.valvalio.picker.bean;

/**
 * 省、市的公共部分: 名称
 */
public class Region {

    private String name;

    public Region(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
