/*
 * Bottom-anchored, full-width dialog that shows one customer-service contact from an AppCsBean:
 * the number, the online hours, and a title and button label chosen by the type field. Callers
 * must assign bean and type before the first show, because onCreate reads them once when it builds
 * the views. Tapping the contact button calls contactServiceClickListener when one is set and then
 * dismisses. The close icon only dismisses.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.AppCsBean;
import com.zenvedex.sunk.wifi.utils.Util;

public class ContactServiceDialog extends Dialog {
    public Context mContext;

    /**
     * Selects the variant. 1 shows a QQ icon with a contact label, while 2 and 3 use copy labels
     * with different titles. Any other value keeps the layout's own texts.
     */
    public int type;
    /**
     * Supplies the number and the online start and end times. It is dereferenced in onCreate, so
     * it must be non-null by the first show.
     */
    public AppCsBean bean;

    public ContactServiceDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width equals the screen width, so the bottom sheet spans edge to edge.
        wl.width = Util.getScreenWidth(mContext);
        window.setAttributes(wl);
        setContentView(R.layout.dialog_contact_service);

        TextView tvTitle = findViewById(R.id.title);
        TextView tvContact = findViewById(R.id.tvContact);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v-> dismiss());

        TextView tvNumber = findViewById(R.id.tvNumber);
        // Appending an empty string turns whatever getVal returns into text, so a null value would
        // show as "null".
        tvNumber.setText(bean.getVal() + "");

        TextView tvTime = findViewById(R.id.tvTime);
        String time = "客服在线时间：" + bean.getStartTime() + "~" + bean.getEndTime();
        tvTime.setText(time);

        Drawable qqIcon = mContext.getResources().getDrawable(R.drawable.ic_qq);
        // A drawable passed to setCompoundDrawables draws nothing without bounds, so the icon is
        // sized to its minimum dimensions before it is attached.
        qqIcon.setBounds(0, 0, qqIcon.getMinimumWidth(), qqIcon.getMinimumHeight());

        if (type == 3){//复制
            tvTitle.setText("官方客服电话");
            tvContact.setText("复制");
            // Clearing all four compound drawables keeps the QQ icon off the non-QQ variants.
            tvNumber.setCompoundDrawables(null, null, null, null);
        } else if (type == 2){//电话
            tvTitle.setText("官方客服手机号");
            tvContact.setText("复制");
            tvNumber.setCompoundDrawables(null, null, null, null);
        } else if (type == 1){//QQ
            tvTitle.setText("官方客服QQ号");
            tvContact.setText("联系");
            tvNumber.setCompoundDrawables(qqIcon, null, null, null);
        }

        tvContact.setOnClickListener(v -> {
            if (contactServiceClickListener != null){
                contactServiceClickListener.contactService();
            }
            dismiss();
        });
    }

    /**
     * The listener is read only when the button is tapped, so it may be assigned before or after
     * show.
     */
    public ContactServiceClickListener contactServiceClickListener;

    public interface ContactServiceClickListener{
        void contactService();
    }

}
