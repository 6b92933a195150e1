/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.mobile.custom;

import android.app.ProgressDialog;
import android.content.Context;

public class GrProgressDialog extends ProgressDialog {
    public GrProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        setMessage(message);
    }
}
