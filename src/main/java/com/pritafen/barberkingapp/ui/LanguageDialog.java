/*
 * Shows the language_dialog layout in an untitled dialog with a rounded background. ButterKnife
 * binding runs, but no bound fields or click handlers are declared, and isContinueClicked is never
 * changed.
 */
package com.pritafen.barberkingapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import butterknife.ButterKnife;

import com.pritafen.barberkingapp.R;

@SuppressWarnings("unused")
public class LanguageDialog extends Dialog {
    public boolean isContinueClicked = false;


    public LanguageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_dialog);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.drawable.window_rounded2);

    }




}
