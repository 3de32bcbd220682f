/*
 * Holds a province's name, stored by Region, together with its City entries, each carrying its own
 * districts.
 */
package cn.valvalio.picker.bean;

import java.util.List;

/**
 * 省及其下的市
 */
public class Province extends Region {

    private List<City> city;

    public Province(String name, List<City> city) {
        super(name);
        this.city = city;
    }

    public List<City> getCity() {
        return city;
    }
}
