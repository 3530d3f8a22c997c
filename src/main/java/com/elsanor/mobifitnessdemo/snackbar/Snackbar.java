/*
 * Builds a transient message bar in code: a dark horizontal LinearLayout whose white TextView
 * takes all width left over by any action buttons. Builder calls fill the text and add buttons,
 * then show attaches the bar to the parent of the activity's activityFrame view. The bar leaves
 * after four seconds, or earlier when an action button is clicked, which runs its Runnable first.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elsanor.mobifitnessdemo.R;

public class Snackbar {

    private final Activity activity;
    private final LinearLayout bar;
    private final TextView text;

    private Snackbar(Activity activity) {
        this.activity = activity;
        bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.DKGRAY);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        // Zero width with weight 1 lets the text absorb the leftover width, so buttons added later
        // keep their natural size.
        bar.addView(text, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        // Prepends, so either call order gives title, newline, message: message("See you") then
        // title("Booked") yields "Booked\nSee you".
        text.setText(title + "\n" + text.getText());
        return this;
    }

    public Snackbar message(String message) {
        text.append(message);
        return this;
    }

    public Snackbar action(@StringRes int actionText, Runnable action) {
        Button button = new Button(activity);
        button.setText(actionText);
        button.setOnClickListener(v -> {
            action.run();
            ((ViewGroup) bar.getParent()).removeView(bar);
        });
        bar.addView(button);
        return this;
    }

    public void show() {
        // The activity must contain a view with id activityFrame whose parent is a ViewGroup; the
        // bar becomes that group's last child.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.activityFrame).getParent();
        screen.addView(bar);
        // The timed removal still runs after a button has removed the bar; ViewGroup.removeView
        // ignores a view that is no longer its child.
        bar.postDelayed(() -> screen.removeView(bar), 4000);
    }
}
