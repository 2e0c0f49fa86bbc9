/*
 * Shows one message and one button in an untitled dialog with a rounded background. The
 * constructor inflates the layout, lets ButterKnife wire textDialog and the button click, then
 * sets the text. Pressing the button leaves isContinueClicked false and dismisses the dialog.
 */
package com.pritafen.barberkingapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;

@SuppressWarnings("unused")
public class MessageDialog extends Dialog {
    @BindView(R.id.dialogText2)
    TextView textDialog;
    public boolean isContinueClicked = false;


    public MessageDialog(Context context, String string) {
        super(context);
        // Must come before setContentView, because Android rejects window features that are
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_message_dialog);
        ButterKnife.bind(this);
        // Runs only after bind, because textDialog stays null until ButterKnife assigns it.
        textDialog.setText(string);
        getWindow().setBackgroundDrawableResource(R.drawable.window_rounded2);

    }


    @OnClick(R.id.yesButton)
    public void yesClick() {
        isContinueClicked = false;
        this.dismiss();
    }
}
