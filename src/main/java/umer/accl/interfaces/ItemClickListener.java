/*
 * Click callback giving the view, its position and whether it was long.
 */
package umer.accl.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
