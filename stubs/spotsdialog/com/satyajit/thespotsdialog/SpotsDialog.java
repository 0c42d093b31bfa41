/*
 * Stand-in for the SpotsDialog progress dialog library, whose Builder no registry here serves: a
 * plain Dialog that shows a progress spinner. Only the members that the app calls are here.
 */
package com.satyajit.thespotsdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog extends Dialog {

    SpotsDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SpotsDialog build() {
            return new SpotsDialog(context);
        }
    }
}
