package uk.co.samuelwall.materialtaptargetprompt;

import android.app.Activity;
import android.app.Dialog;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the tap-target prompt library: a plain prompt over the activity, themed by the
 * given style, showing the primary and secondary texts. A tap on it reports STATE_FOCAL_PRESSED
 * and closes it; Back, when allowed, closes it and reports STATE_DISMISSED.
 */
public class MaterialTapTargetPrompt {
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_DISMISSED = 6;

    /** Told of each state the prompt reaches. */
    public interface PromptStateChangeListener {
        void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state);
    }

    private final Dialog dialog;

    /**
     * No target view is highlighted, unlike the library: this is a plain themed Dialog that
     * reports only focal press and dismissal, never the revealing or finishing states.
     */
    MaterialTapTargetPrompt(Builder builder) {
        dialog = new Dialog(builder.activity, builder.themeId);
        LinearLayout content = new LinearLayout(dialog.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (int textId : new int[]{builder.primaryTextId, builder.secondaryTextId}) {
            TextView text = new TextView(dialog.getContext());
            text.setText(textId);
            content.addView(text);
        }
        // dismiss() skips the cancel listener, so no later state is reported after a focal press,
        // where the library goes on to finish.
        content.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onPromptStateChanged(this, STATE_FOCAL_PRESSED);
        });
        content.setAlpha(0f);
        content.animate().alpha(1f).setInterpolator(builder.interpolator);
        dialog.setContentView(content);
        dialog.setCancelable(builder.backDismisses);
        dialog.setOnCancelListener(d -> builder.listener.onPromptStateChanged(this, STATE_DISMISSED));
    }

    public static class Builder {
        final Activity activity;
        final int themeId;
        int primaryTextId;
        int secondaryTextId;
        boolean backDismisses;
        Interpolator interpolator;
        PromptStateChangeListener listener = (prompt, state) -> {
        };

        public Builder(Activity activity, int themeId) {
            this.activity = activity;
            this.themeId = themeId;
        }

        public Builder setPrimaryText(int textId) {
            primaryTextId = textId;
            return this;
        }

        public Builder setSecondaryText(int textId) {
            secondaryTextId = textId;
            return this;
        }

        public Builder setBackButtonDismissEnabled(boolean backDismisses) {
            this.backDismisses = backDismisses;
            return this;
        }

        public Builder setAnimationInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setPromptStateChangeListener(PromptStateChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public MaterialTapTargetPrompt show() {
            MaterialTapTargetPrompt prompt = new MaterialTapTargetPrompt(this);
            prompt.dialog.show();
            return prompt;
        }
    }
}
