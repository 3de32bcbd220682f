/*
 * Holds a city's name, stored by Region, together with the list of its district names as passed
 * in.
 */
package cn.valvalio.picker.bean;

import java.util.List;

/**
 * 市及其下的区县名
 */
public class City extends Region {

    private List<String> area;

    public City(String name, List<String> area) {
        super(name);
        this.area = area;
    }

    public List<String> getArea() {
        return area;
    }
}
