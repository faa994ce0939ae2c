/*
 * Builds a row of numeric EditText boxes, one per code digit, sized and styled from styled
 * attributes. Every box's text watcher goes through onBoxChanged, which spreads multi-character
 * input over the following boxes, moves focus forward and assembles the code once all boxes are
 * filled. Each box's key listener handles backspace on an empty box by clearing and focusing the
 * previous box. The listeners capture their box's position in the boxes array when the view is
 * built.
 */
package com.eltalor.view.verificationcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltalor.lib.R;
import com.eltalor.view.textWatcher.TextWatcherTools;

/**
 * 验证码输入框：一排 vciv_et_number 个单字符输入格，输入后自动跳到下一格，删除时退回上一格；
 * 一次粘贴/输入多位时依次填入后面的格子。每次输入回调 onInput()，填满后回调 onComplete(code)。
 */
public class VerificationCodeInputView extends LinearLayout {
    /**
     * Holds one box per digit, fixed at construction; entry i is also the i-th child view.
     */
    private final EditText[] boxes;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        int number = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 4);
        int width = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, (int) (48 * density));
        int height = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, (int) (48 * density));
        int spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, (int) (12 * density));
        int textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, 0xFF333333);
        float textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, 20 * density);
        int background = a.getResourceId(R.styleable.VerificationCodeInputView_vciv_et_background, 0);
        a.recycle();
        boxes = new EditText[number];
        for (int i = 0; i < number; i++) {
            // Copied into a final local so that the watcher and the key listener of each box refer
            // to that box's own position.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (background != 0) {
                box.setBackgroundResource(background);
            }
            box.addTextChangedListener(new TextWatcherTools() {
                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 空格子按删除键：清空并回到上一格
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box also runs its watcher, so the listener hears
                        // onInput for the deletion.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        // Consuming the event keeps the EditText from handling the delete itself.
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(width, height);
            params.leftMargin = i == 0 ? 0 : spacing;
            addView(box, params);
            boxes[i] = box;
        }
    }

    private void onBoxChanged(int index, Editable s) {
        // Example with 4 boxes: pasting "1234" into box 0 keeps "1" there and sets "234" on box 1,
        // whose watcher keeps "2" and passes "34" on, and so on. Digits beyond the last box are
        // dropped.
        if (s.length() > 1) {
            // 多位输入：本格留第一位，其余交给下一格
            String text = s.toString();
            // Replacing the editable re-enters this method for the same box with one character,
            // and that inner call moves focus and notifies the listener. This outer call then
            // returns without notifying again.
            s.replace(0, s.length(), text.substring(0, 1));
            if (index + 1 < boxes.length) {
                boxes[index + 1].setText(text.substring(1));
            }
            return;
        }
        // Focus advances only when a box holds exactly one character, so clearing a box leaves
        // focus where it is.
        if (s.length() == 1 && index + 1 < boxes.length) {
            boxes[index + 1].requestFocus();
        }
        if (onInputListener == null) {
            return;
        }
        onInputListener.onInput();
        StringBuilder code = new StringBuilder();
        // The loop stops at the first empty box, so onComplete fires only when every box holds a
        // character.
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        onInputListener.onComplete(code.toString());
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    /**
     * 清空全部格子，光标回到第一格
     */
    public void clearCode() {
        for (int i = boxes.length - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }
}
