/*
 * Every public factory makes a title-less Dialog through newDialog and sets either a layout
 * resource or a ready-made view as its content. It then passes the dialog to show, which displays
 * it first and sizes the window afterwards. The five-argument createDialog and CommonDialog both
 * make a cancelable dialog. Ratios are applied to the display metrics of the context that is
 * passed in.
 */
package com.zenvedex.sunk.wifi.twmanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds plain layout dialogs. Each dialog is returned already shown. A width or height ratio of 0
 * means wrap content; otherwise it is that share of the screen width or height.
 */
public class DialogUtil {

    public static Dialog createDialog(Context context, int layoutRes, float widthRatio, float heightRatio, int gravity) {
        return createDialog(context, layoutRes, widthRatio, heightRatio, gravity, true);
    }

    public static Dialog createDialog(Context context, int layoutRes, float widthRatio, float heightRatio, int gravity, boolean cancelable) {
        Dialog dialog = newDialog(context, cancelable);
        dialog.setContentView(layoutRes);
        return show(context, dialog, widthRatio, heightRatio, gravity);
    }

    public static Dialog CommonDialog(Context context, View view, float widthRatio, float heightRatio, int gravity) {
        Dialog dialog = newDialog(context, true);
        dialog.setContentView(view);
        return show(context, dialog, widthRatio, heightRatio, gravity);
    }

    private static Dialog newDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before content is set, which is why this runs before
        // setContentView in both factories.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    private static Dialog show(Context context, Dialog dialog, float widthRatio, float heightRatio, int gravity) {
        // Shown before its attributes change; setAttributes then updates the live window. The
        // transparent background lets the layout's own shape show through.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A 1080 px wide display with ratio 0.8 gives 864 px. A negative ratio also falls back to
        // WRAP_CONTENT, and the cast truncates fractions.
        lp.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
        return dialog;
    }
}
