/*
 * Shows or hides the text of a password field. Each click flips a shared BooleanRef, sets the
 * matching input type, restores the cursor and swaps an icon. The two branches do the same work
 * and differ only in which PermissionRequester view gets the icon: extra for type 0, payload
 * otherwise.
 */
package app.dispatch;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.db.queries.PermissionRequester;
import kotlin.jvm.internal.Ref;

public final class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * The BooleanRef is held by reference, so its value persists across clicks and is visible to
     * any other code holding the same ref.
     */
    public final Ref.BooleanRef visibility;
    public final AppCompatEditText editText;
    public final PermissionRequester requester;
    public final int type;


    public PasswordVisibilityListener(final Ref.BooleanRef visibility, final AppCompatEditText editText, final PermissionRequester requester,int type) {
        this.type=type;
        this.visibility = visibility;
        this.editText = editText;
        this.requester = requester;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // Input type 144 shows the password, 129 hides it
        switch (this.type) {
            case 0:
                final Ref.BooleanRef d = this.visibility;
                final boolean flag = !d.element;
                d.element = flag;
                final int n = (flag ? 144 : 129);
                this.editText.setInputType(n);
                // Puts the cursor after the last character once the input type has changed, e.g. a
                // six-character entry gets selection 6.
                this.editText.setSelection(String.valueOf((Object)this.editText.getText()).length());
                ((AppCompatImageView)this.requester.extra).setImageResource(d.element ? 2131231492 : 2131231238);
                break;
            default:
                final Ref.BooleanRef visibility = this.visibility;
                final boolean b = !visibility.element;
                visibility.element = b;
                final int inputType = (b ? 144 : 129) ;
                this.editText.setInputType(inputType);
                this.editText.setSelection(String.valueOf((Object)this.editText.getText()).length());
                ((AppCompatImageView)this.requester.payload).setImageResource(visibility.element ? 2131231492 : 2131231238);
                break;
        }

    }
}
