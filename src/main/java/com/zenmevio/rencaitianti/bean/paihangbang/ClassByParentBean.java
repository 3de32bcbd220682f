/*
 * Mutable holder for one record that carries its own ClassId plus a ParentId and Depth, along with
 * display text, an ordering number and icon strings. There is no logic beyond plain accessors:
 * each setter stores its argument unchanged and each getter returns the stored value. Until set,
 * int fields read 0, booleans false and Strings null.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

public class ClassByParentBean {

    private int ClassId;
    private String ClassName;
    private int ParentId;
    private int Depth;
    private boolean IsRepeatedly;
    private int OptionType;
    /**
     * Kept as a String rather than a number, so any caller doing arithmetic with it must parse it
     * and handle null or non-numeric text itself.
     */
    private String IntegralValue;
    private boolean IsChildNode;
    private int CSort;
    /**
     * Unlike its neighbours this field starts lower-case; its accessors are still isIsParent and
     * setIsParent, following the same pattern as the other booleans.
     */
    private boolean isParent;
    private String ClassNameTree;
    private String Explain;
    private String icon;
    private String iconClose;
    private String iconOpen;
    /**
     * Read through isNoR and written through setNoR; nothing else in this class touches it.
     */
    private boolean noR;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int Depth) {
        this.Depth = Depth;
    }

    /**
     * Boolean getters put "is" in front of the field name, which is why this reads isIsRepeatedly
     * rather than isRepeatedly.
     */
    public boolean isIsRepeatedly() {
        return IsRepeatedly;
    }

    public void setIsRepeatedly(boolean IsRepeatedly) {
        this.IsRepeatedly = IsRepeatedly;
    }

    public int getOptionType() {
        return OptionType;
    }

    public void setOptionType(int OptionType) {
        this.OptionType = OptionType;
    }

    public String getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(String IntegralValue) {
        this.IntegralValue = IntegralValue;
    }

    public boolean isIsChildNode() {
        return IsChildNode;
    }

    public void setIsChildNode(boolean IsChildNode) {
        this.IsChildNode = IsChildNode;
    }

    public int getCSort() {
        return CSort;
    }

    public void setCSort(int CSort) {
        this.CSort = CSort;
    }

    public boolean isIsParent() {
        return isParent;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public String getClassNameTree() {
        return ClassNameTree;
    }

    public void setClassNameTree(String ClassNameTree) {
        this.ClassNameTree = ClassNameTree;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconClose() {
        return iconClose;
    }

    public void setIconClose(String iconClose) {
        this.iconClose = iconClose;
    }

    public String getIconOpen() {
        return iconOpen;
    }

    public void setIconOpen(String iconOpen) {
        this.iconOpen = iconOpen;
    }

    public boolean isNoR() {
        return noR;
    }

    public void setNoR(boolean noR) {
        this.noR = noR;
    }
}
