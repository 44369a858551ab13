// Stands in for kennyc BottomSheet's BottomSheetListener (com.kennyc:bottomsheet), which no registry serves.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item);

    void onSheetDismissed(BottomSheet bottomSheet, int dismissEvent);
}
