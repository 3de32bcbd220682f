/*
 * Feedback view contract; it adds nothing beyond BaseView's methods.
 */
package com.zenmevio.rencaitianti.ui.mine;

import com.zenmevio.rencaitianti.base.BaseView;

public interface MyFeedbackView extends BaseView {
}
