package com.albera.xiaomai.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {

    BackKeyListener(LoadingDialog loadingdialog) {
        dialog = loadingdialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent) {
        if(keyCode == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.getRepeatCount() == 0)
        {
            dialog.callback.onCancel();
            dialog.activity.finish();
            return true;
        } else
        {
            return true;
        }
    }

    private LoadingDialog dialog;
}
