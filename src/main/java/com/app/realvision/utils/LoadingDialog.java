/*
 * Builds and shows a small loader dialog from R.layout.loader_layout, sized to wrap its content.
 */
package com.app.realvision.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.app.realvision.R;

public class LoadingDialog {

    /**
     * The dialog argument is replaced at once and its value is never read. Callers must keep the
     * returned Dialog to dismiss it later, because reassigning a parameter does not change the
     * caller's variable.
     */
    public static Dialog ShowDialog(Context context, Boolean cancelable, Dialog dialog)
    {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.loader_layout);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * Behaves exactly like ShowDialog, including the call to show(), but needs a LoadingDialog
     * instance to call it.
     */
    public Dialog NoShowDialog(Context context, Boolean cancelable, Dialog dialog)
    {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.loader_layout);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
