/*
 * Shows msg as a long toast centred on screen, in a view freshly inflated from the custom_toast
 * layout on every call.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.solrinor.office.databinding.CustomToastBinding;

/**
 * The app's own toast: the custom_toast layout in the middle of the screen.
 */
public class ToastU {

    public static void toast(Context context, String msg) {
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        // The toast shows this custom view instead of its default text view.
        toast.setView(binding.getRoot());
        toast.show();
    }
}
