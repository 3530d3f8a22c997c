/*
 * Shows a message-only alert built from fragment arguments and reports an OK click to the host
 * activity when that activity implements AlertDialogListener. AlertDialogBuilder collects the
 * arguments in a Bundle and build hands them to a new fragment, so the message survives the
 * fragment being recreated.
 */
package com.elsanor.mobifitnessdemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    public interface AlertDialogListener {
        void onPositiveButtonClicked(int requestCode, Bundle params);

        void onNegativeButtonClicked(int requestCode, Bundle params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws when no arguments were set; build always sets them.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Hosts that do not implement the listener get no callback, though the dialog
                    // still closes.
                    if (getActivity() instanceof AlertDialogListener) {
                        ((AlertDialogListener) getActivity()).onPositiveButtonClicked(args.getInt("requestCode"), null);
                    }
                })
                .create();
    }

    public static class AlertDialogBuilder {

        private final Bundle args = new Bundle();

        public AlertDialogBuilder(Context context) {
        }

        public AlertDialogBuilder setMessage(String message) {
            args.putString("message", message);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
