/*
 * Video category record with public fields, plus an isChecked flag that nothing in this class
 * sets.
 */
package com.zenmevio.rencaitianti.bean.video;

public class VideoClassifyBean {

    public String CategoryId;
    public String CategoryName;
    public boolean ShowIndex;
    public int Sort;
    public boolean Status;

    public boolean isChecked;
}
