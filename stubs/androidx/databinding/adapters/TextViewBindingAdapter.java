// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters is not
// served here): android:text binding as the generated *BindingImpl classes call it. The view keeps
// its text when the bound text reads the same, so a re-bind does not disturb it.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        CharSequence wanted = text == null ? "" : text;
        if (TextUtils.equals(current, wanted)) {
            return;
        }
        view.setText(text);
    }
}
