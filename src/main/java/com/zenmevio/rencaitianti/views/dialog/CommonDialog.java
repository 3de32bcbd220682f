/*
 * A dialog whose content view, size, cancel behaviour and placement are collected by the nested
 * Builder, copied into fields by the constructor, and applied to the window only when onCreate
 * runs. The Builder inflates the layout and can fill it in before build(). After build, chained
 * setters on the dialog look up children of that same view by id, and their listeners also receive
 * the dialog. MATCH_PARENT in the stored width or height serves as the marker for "no explicit
 * size".
 */
package com.zenmevio.rencaitianti.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;

public class CommonDialog extends Dialog {

    //宽度比例
    public static final double WIDTH_RATIO = 0.752;
    /**
     * Sizes are in pixels, or MATCH_PARENT when no explicit size was chosen.
     */
    private int mHeight;
    private int mWidth;
    private boolean mCanceledOnTouchOutside;
    private boolean mCancelable;
    private boolean mUseDefaultWidth;
    private boolean mFromBottom;
    private View mView;
    private Context mContext;


    public CommonDialog(Builder builder) {
        this(builder, R.style.CommonDialog);
    }

    /**
     * Copies the builder's values but not resStyle, which build() has already turned into styleID.
     * The builder's view must be set, because onCreate hands it to setContentView.
     */
    public CommonDialog(Builder builder, int styleID) {
        super(builder.context, styleID);
        this.mContext = builder.context;
        this.mHeight = builder.height;
        this.mWidth = builder.width;
        this.mCanceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.mCancelable = builder.cancelable;
        this.mView = builder.view;
        this.mUseDefaultWidth = builder.useDefaultWidth;
        this.mFromBottom = builder.fromBottom;
    }

    public View getView() {
        return mView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        setCancelable(mCancelable);
        // Runs after setContentView so the window attributes set here apply to the window that now
        // holds the content.
        initWidth();
    }

    /**
     * Bottom mode uses BOTTOM gravity, the screen width for MATCH_PARENT or the explicit width
     * otherwise, and the bottom animation. Centered mode uses an explicit width as is. With
     * MATCH_PARENT and useDefaultWidth it uses the ratio width. With MATCH_PARENT and no default
     * width, params.width keeps whatever the window already had.
     */
    private void initWidth() {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置位置
        params.gravity = Gravity.CENTER;
        //从底部过度
        if (mFromBottom) {
            params.gravity = Gravity.BOTTOM;
            //设置宽度
            params.width = this.mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? UIUtils.getScreenWidth() : this.mWidth;
            window.setWindowAnimations(R.style.BottomDialogAnim);
        } else {
            if (this.mWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.gravity = Gravity.CENTER;
                params.width = this.mWidth;
            } else {
                if (mUseDefaultWidth) {
                    params.gravity = Gravity.CENTER;
                    //默认宽度
                    params.width = (int) (UIUtils.getScreenWidth() * WIDTH_RATIO);
                }
            }
        }
        // A MATCH_PARENT height leaves the window's height untouched, so heightpx(MATCH_PARENT)
        // has the same effect as not setting a height.
        if (this.mHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            params.height = this.mHeight;
        }
        window.setAttributes(params);
    }


    /**
     * The id must exist in the content view. The wrapper passes the dialog along, so the callback
     * can, for example, dismiss it. Returns this for chaining.
     */
    public CommonDialog addChildViewOnClick(int id, final OnClickListener onClickListener) {
        View childView = mView.findViewById(id);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v, CommonDialog.this);
            }
        });
        return this;
    }

    public CommonDialog addChildCheckedChangedListener(int id, final OnChangeListener onChangeListener) {
        // The id must refer to a CheckBox, since the result is cast without a check.
        CheckBox childView = (CheckBox) mView.findViewById(id);
        childView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onChangeListener.onChange(compoundButton, CommonDialog.this, isChecked);
            }
        });
        return this;
    }

    public CommonDialog setOnDissmissListenerInner(DialogInterface.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * 设置控件是否可用
     *
     * @param id
     */
    public CommonDialog setEnable(int id, boolean enable) {
        View view = mView.findViewById(id);
        view.setEnabled(enable);
        return this;
    }


    /**
     * 设置imageview的图片
     *
     * @param id
     * @param drawableId
     */
    public CommonDialog setImageResource(int id, int drawableId) {
        ImageView view = (ImageView) mView.findViewById(id);
        view.setImageResource(drawableId);
        return this;

    }

    /**
     * 设置view的背景
     *
     * @param id
     * @param drawableId
     */
    public CommonDialog setBackgroundResource(int id, int drawableId) {
        // setBackground needs API 16. On older versions the call changes nothing and still returns
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View viewById = mView.findViewById(id);
            viewById.setBackground(mView.getContext().getResources().getDrawable(drawableId));
        }
        return this;
    }

    /**
     * Unlike View.OnClickListener, the callback also receives the dialog that owns the clicked
     * view.
     */
    public interface OnClickListener {
        void onClick(View view, CommonDialog commonDialog);
    }

    public interface OnChangeListener {
        void onChange(View view, CommonDialog commoDialog, boolean isChecked);
    }

    /**
     * The defaults are both sizes MATCH_PARENT (no explicit size), both cancel flags true,
     * resStyle -1 (use the CommonDialog style), the ratio width enabled, and centred placement.
     */
    public static final class Builder {
        private Context context;
        private int height = ViewGroup.LayoutParams.MATCH_PARENT;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private int resStyle = -1;
        private boolean useDefaultWidth = true;
        private boolean fromBottom;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resViewId) {
            // Must run before the other builder methods that touch view. With a null parent, the
            // root's layout_ attributes are not resolved, so the dialog's size comes from
            // initWidth instead.
            view = LayoutInflater.from(context).inflate(resViewId, null);
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        /**
         * The value is converted to pixels by UIUtils.dp2px when it is set, not when the dialog is
         * shown.
         */
        public Builder heightdp(int height) {
            this.height = UIUtils.dp2px(height);
            return this;
        }


        public Builder widthdp(int width) {
            this.width = UIUtils.dp2px(width);
            return this;
        }

        /**
         * getDimensionPixelOffset truncates the dimension to a whole pixel count.
         */
        public Builder heightDimenRes(int heightDimenRes) {
            this.height = context.getResources().getDimensionPixelOffset(heightDimenRes);
            return this;
        }

        public Builder widthDimenRes(int widthDimenRes) {
            this.width = context.getResources().getDimensionPixelOffset(widthDimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Takes effect only for centred dialogs whose width is still MATCH_PARENT.
         */
        public Builder useDefaultWidth(boolean useDefaultWidth) {
            this.useDefaultWidth = useDefaultWidth;
            return this;
        }

        /**
         * When true, placement and width follow the bottom branch of initWidth, and
         * useDefaultWidth is ignored.
         */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * Sets a plain View listener, which does not receive the dialog. Requires view(int) to
         * have been called.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            TextView tv = view.findViewById(viewId);
            tv.setText(text);
            return this;
        }


        public Builder setVisibility(int viewId, boolean visible) {
            View viewById = view.findViewById(viewId);
            // false gives INVISIBLE rather than GONE, so the hidden view still takes up layout
            // space.
            viewById.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public Builder setImageResources(int viewId, int resId) {
            View viewById = view.findViewById(viewId);
            ((ImageView) viewById).setImageResource(resId);
            return this;
        }

        public Builder setImageUrl(int viewId, String url) {
            ImageView view1 = view.findViewById(viewId);
            // Loading is delegated to GlideUtil.displayEspImage, with R.mipmap.icon_head passed as
            // its third argument.
            GlideUtil.displayEspImage(url, view1, R.mipmap.icon_head);
            return this;
        }

        //建造产品
        public CommonDialog build() {
            // -1 is the "not set" marker, so style(-1) behaves like never calling style(). Any
            // other value becomes the dialog's theme.
            if (resStyle != -1) {
                return new CommonDialog(this, resStyle);
            } else {
                return new CommonDialog(this);
            }
        }


    }


}
