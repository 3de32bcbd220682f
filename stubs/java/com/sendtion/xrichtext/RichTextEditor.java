// Stand-in for XRichText's RichTextEditor: a scrolling column of text boxes and images; an image is
// inserted after the focused text box, followed by a new text box.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    /** One block of the content: text (inputStr) or an image (imagePath). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout mContainer;
    private EditText mLastFocused;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLastFocused = addText(0);
        mLastFocused.setHint("请输入内容");
    }

    private EditText addText(int index) {
        EditText text = new EditText(getContext());
        text.setBackground(null);
        text.setGravity(Gravity.TOP);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLastFocused = (EditText) v;
            }
        });
        mContainer.addView(text, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** Inserts the image at the given path, scaled to the given width, after the focused text box. */
    public void insertImage(String imagePath, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        int height = LayoutParams.WRAP_CONTENT;
        if (width > 0 && bounds.outWidth > 0) {
            height = (int) ((long) bounds.outHeight * width / bounds.outWidth);
        } else {
            width = LayoutParams.MATCH_PARENT;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ImageView image = new ImageView(getContext());
        image.setTag(imagePath);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        int index = mContainer.indexOfChild(mLastFocused) + 1;
        mContainer.addView(image, index, new LinearLayout.LayoutParams(width, height));
        EditText next = addText(index + 1);
        next.requestFocus();
        mLastFocused = next;
    }

    /** The content in order; text blocks come with their text, image blocks with their path. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }
}
