/*
 * Callbacks the edit-profile presenter uses to return the chosen sex, birth date and images, and
 * to reach the sex label.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.base.BaseView;

import java.util.List;

public interface EditPersonalInfoView extends BaseView {
    void setSex(int sex);
    TextView getTextSelectGen();

    void selectedDate(String year, String month, String day);

    void onSelectPicture(List<LocalMedia> result);
}
