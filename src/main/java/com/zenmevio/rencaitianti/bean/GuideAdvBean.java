/*
 * Holds four strings for one advertisement entry, an id, a name, an icon URL and a target URL,
 * each set and returned unchanged; the id is a String here, unlike the int Id in
 * Test.DataBean.AdvInfosBean.
 */
package com.zenmevio.rencaitianti.bean;

public class GuideAdvBean {
    private String Id;
    private String Name;
    private String IconURL;
    private String AdvUrl;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIconURL() {
        return IconURL;
    }

    public void setIconURL(String IconURL) {
        this.IconURL = IconURL;
    }

    public String getAdvUrl() {
        return AdvUrl;
    }

    public void setAdvUrl(String AdvUrl) {
        this.AdvUrl = AdvUrl;
    }
}
