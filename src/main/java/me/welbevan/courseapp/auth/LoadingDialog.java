/*
 * Builds a modal loading dialog from the common_loading layout, with the given text in its
 * describe view; the method only builds it, so callers show and dismiss the returned Dialog
 * themselves.
 */
package me.welbevan.courseapp.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.welbevan.courseapp.R;

public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_loading, null);
        TextView tipTextView = v.findViewById(R.id.describe);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.CustomDialogStyle);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true for Back with a repeat count of zero consumes the event, so Back
                // does not cancel the dialog; other keys get default handling.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        // Wrap-content sizing keeps the dialog window only as large as the inflated layout.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return loadingDialog;
    }
}
