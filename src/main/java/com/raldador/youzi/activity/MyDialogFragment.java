package com.raldador.youzi.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Message dialog with one action button, for example "网络异常" with "重试".
 */
public class MyDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String positiveText;
    private View.OnClickListener positiveListener;

    /**
     * @param style dialog theme id, -1 for the default
     */
    public static MyDialogFragment newInstance(int style) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putInt("style", style);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveListener(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Text and listener are not restored after recreation; the recreated host loads again and
        // shows a new dialog if that fails.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = requireArguments().getInt("style", -1);
        AlertDialog.Builder builder = style == -1 ? new AlertDialog.Builder(requireContext()) : new AlertDialog.Builder(requireContext(), style);
        AlertDialog dialog = builder.setTitle(title).setMessage(message).setPositiveButton(positiveText, null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (positiveListener != null) positiveListener.onClick(v);
        }));
        return dialog;
    }

    /**
     * Shows the dialog even after the host saved its state.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
