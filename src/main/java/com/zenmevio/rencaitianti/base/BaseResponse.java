/*
 * Generic envelope for a server reply: paging counts, an error number, the server time, a success
 * flag, a message and a typed payload, each with a getter and setter. The field names match the
 * keys listed in the comment inside the class. Serializing it works only when T is itself
 * serializable.
 */
package com.zenmevio.rencaitianti.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * ItemsPerPage : 0
     * CurrentPage : 0
     * RowCount : 0
     * PageSize : 0
     * ErrNum : 0
     * ServerTime : String
     * Status : true/false
     * Msg : string
     * Data : T
     */


    private int ItemsPerPage;
    private int CurrentPage;
    private int RowCount;
    private int PageSize;
    private int ErrNum;
    private String ServerTime;
    private boolean Status;
    private String Msg;

    private T Data;



    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItemsPerPage(int ItemsPerPage) {
        this.ItemsPerPage = ItemsPerPage;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String ServerTime) {
        this.ServerTime = ServerTime;
    }

    /**
     * Returns the Status field; BaseObserver treats this flag alone as success, whatever ErrNum
     * holds.
     */
    public boolean isSuccess() {
        return Status;
    }

    public void setSuccess(boolean Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Returns the Data payload, typed as T, or null when none was set.
     */
    public T getResultData() {
        return Data;
    }

    public void setResultData(T Data) {
        this.Data = Data;
    }




    public static class ResultDataBean {
    }
}
