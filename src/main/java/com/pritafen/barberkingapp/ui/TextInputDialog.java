/*
 * Asks a two-choice question. The constructor sets the prompt and both button labels, and either
 * button dismisses the dialog. Callers read isContinueClicked after dismissal: the noButton (field
 * right) sets it true and the yesButton (field left) sets it false.
 */
package com.pritafen.barberkingapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;

@SuppressWarnings("unused")
public class TextInputDialog extends Dialog {
    @BindView(R.id.dialogText)
    TextView textDialog;
    @BindView(R.id.yesButton)
    Button left;
    @BindView(R.id.noButton)
    Button right;
    public boolean isContinueClicked = false;


    public TextInputDialog(Context context, String string, String left, String right) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.window_rounded);
        setContentView(R.layout.text_input_dialog);
        // The texts are set after bind, because left, right and textDialog stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        textDialog.setText(string);
        this.left.setText(left);
        this.right.setText(right);
    }


    @OnClick(R.id.yesButton)
    public void yesClick() {
        isContinueClicked = false;
        this.dismiss();
    }

    @OnClick(R.id.noButton)
    public void noButton() {
        // true means the right-hand button was chosen, whatever label the caller gave it.
        isContinueClicked = true;
        this.dismiss();
    }
}
