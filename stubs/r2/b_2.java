package r2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the material dialog builder: the framework AlertDialog.Builder does the work.
 */
public class b_2 extends AlertDialog.Builder {
    public b_2(Context context) {
        super(context);
    }

    public b_2 C(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 v(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b_2 A(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b_2 w(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b_2 x(int textId, DialogInterface.OnClickListener listener) {
        setNeutralButton(textId, listener);
        return this;
    }

    public b_2 y(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
        return this;
    }

    public AlertDialog o() {
        return show();
    }
}
