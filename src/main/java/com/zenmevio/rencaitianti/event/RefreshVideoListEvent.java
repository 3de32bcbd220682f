/*
 * Holds a list of VideoInfoListBean items, given at construction and replaceable through the
 * setter; the list reference is stored as passed, not copied.
 */
package com.zenmevio.rencaitianti.event;

import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;

import java.util.List;

public class RefreshVideoListEvent {
    private List<VideoInfoListBean> list;

    public RefreshVideoListEvent(List<VideoInfoListBean> list) {
        this.list = list;
    }

    public List<VideoInfoListBean> getList() {
        return list;
    }

    public void setList(List<VideoInfoListBean> list) {
        this.list = list;
    }
}
