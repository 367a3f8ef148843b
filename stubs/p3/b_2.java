package p3;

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
public class b_2 {
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_DISMISSED = 6;

    /** Told of each state the prompt reaches. */
    public interface n_2 {
        void a(b_2 prompt, int state);
    }

    private final Dialog dialog;

    b_2(m_2 builder) {
        dialog = new Dialog(builder.activity, builder.themeId);
        LinearLayout content = new LinearLayout(dialog.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (int textId : new int[]{builder.primaryTextId, builder.secondaryTextId}) {
            TextView text = new TextView(dialog.getContext());
            text.setText(textId);
            content.addView(text);
        }
        content.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.a(this, STATE_FOCAL_PRESSED);
        });
        content.setAlpha(0f);
        content.animate().alpha(1f).setInterpolator(builder.interpolator);
        dialog.setContentView(content);
        dialog.setCancelable(builder.backDismisses);
        dialog.setOnCancelListener(d -> builder.listener.a(this, STATE_DISMISSED));
    }

    public static class m_2 {
        final Activity activity;
        final int themeId;
        int primaryTextId;
        int secondaryTextId;
        boolean backDismisses;
        Interpolator interpolator;
        n_2 listener = (prompt, state) -> {
        };

        public m_2(Activity activity, int themeId) {
            this.activity = activity;
            this.themeId = themeId;
        }

        public m_2 P(int textId) {
            primaryTextId = textId;
            return this;
        }

        public m_2 R(int textId) {
            secondaryTextId = textId;
            return this;
        }

        public m_2 O(boolean backDismisses) {
            this.backDismisses = backDismisses;
            return this;
        }

        public m_2 N(m0.b_2 interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public m_2 Q(n_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 S() {
            b_2 prompt = new b_2(this);
            prompt.dialog.show();
            return prompt;
        }
    }
}
