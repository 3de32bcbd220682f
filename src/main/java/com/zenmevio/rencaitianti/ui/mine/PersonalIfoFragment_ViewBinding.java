/*
 * Looks up PersonalIfoFragment's five views by ID in the given root and assigns them to its
 * fields. Binding fails if any view is missing or has the wrong type. unbind clears those fields
 * and the stored target, leaving the fragment with no view references. A second call throws
 * IllegalStateException.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevio.rencaitianti.R;

public class PersonalIfoFragment_ViewBinding implements Unbinder {
    private PersonalIfoFragment target;

    public PersonalIfoFragment_ViewBinding(PersonalIfoFragment target, View source) {
        this.target = target;

        target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tvWorkName, "field 'tvWorkName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvAddWork = Utils.findRequiredViewAsType(source, R.id.tvAddWork, "field 'tvAddWork'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalIfoFragment target = this.target;
        // target serves as the bound flag: it is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWorkName = null;
        target.tvContactPhone = null;
        target.tvEmail = null;
        target.tvAddWork = null;
        target.recyclerView = null;
    }
}
