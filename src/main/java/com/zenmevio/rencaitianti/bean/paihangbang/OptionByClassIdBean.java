/*
 * Serializable record for one option, with an id, a ClassId, text, a double value and two flags,
 * plus an optional list of spec entries. Java serialization writes the whole object graph, so the
 * nested spec class and the concrete list object must also be Serializable for the outer object to
 * serialize.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

import java.io.Serializable;
import java.util.List;

public class OptionByClassIdBean implements Serializable {

    private int Id;
    private int ClassId;
    private String OptionVal;
    /**
     * A double here, whereas other beans in this package keep a field of the same name as a
     * String, so values cannot be copied between them without converting.
     */
    private double IntegralValue;
    private boolean IsSingleElectionText;
    private boolean IsSpec;
    /**
     * Null until set; serialization writes whatever List object is stored here, so a
     * non-serializable list implementation would make writing the outer bean fail.
     */
    private List<OptionSpecListBean> OptionSpecList;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getOptionVal() {
        return OptionVal;
    }

    public void setOptionVal(String OptionVal) {
        this.OptionVal = OptionVal;
    }

    public double getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(double IntegralValue) {
        this.IntegralValue = IntegralValue;
    }

    public boolean isIsSingleElectionText() {
        return IsSingleElectionText;
    }

    public void setIsSingleElectionText(boolean IsSingleElectionText) {
        this.IsSingleElectionText = IsSingleElectionText;
    }

    public boolean isIsSpec() {
        return IsSpec;
    }

    public void setIsSpec(boolean IsSpec) {
        this.IsSpec = IsSpec;
    }

    public List<OptionSpecListBean> getOptionSpecList() {
        return OptionSpecList;
    }

    public void setOptionSpecList(List<OptionSpecListBean> OptionSpecList) {
        this.OptionSpecList = OptionSpecList;
    }

    /**
     * Implements Serializable because its instances are reached through OptionSpecList; without
     * it, serializing the outer bean throws NotSerializableException as soon as the list is not
     * empty.
     */
    public static class OptionSpecListBean implements Serializable{

        private int SpecId;
        private int ClassOptionId;
        private String SpecName;
        /**
         * A double, like the outer IntegralValue, so the two can be combined without parsing.
         */
        private double SpecIntegralValue;

        public int getSpecId() {
            return SpecId;
        }

        public void setSpecId(int SpecId) {
            this.SpecId = SpecId;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public double getSpecIntegralValue() {
            return SpecIntegralValue;
        }

        public void setSpecIntegralValue(double SpecIntegralValue) {
            this.SpecIntegralValue = SpecIntegralValue;
        }

        public int getClassOptionId() {
            return ClassOptionId;
        }

        /**
         * Assigns without "this." because the parameter name differs in case from the field.
         */
        public void setClassOptionId(int classOptionId) {
            ClassOptionId = classOptionId;
        }
    }
}
