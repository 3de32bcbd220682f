/*
 * View contract for posting a work: it reports success and supplies the commit ID for edits.
 */
package com.zenmevio.rencaitianti.ui.post;

import com.zenmevio.rencaitianti.base.BaseView;

public interface WriteWorkView extends BaseView {

    void postSuccess(boolean edit);

    String getCommitJobId();
}
