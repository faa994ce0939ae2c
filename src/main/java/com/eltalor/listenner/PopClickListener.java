/*
 * Callback for a click on a view, optionally carrying an extra string.
 */
package com.eltalor.listenner;

import android.view.View;

public interface PopClickListener
{
    void popClick(View v);
    void popClick(View v, String longStr);
}
